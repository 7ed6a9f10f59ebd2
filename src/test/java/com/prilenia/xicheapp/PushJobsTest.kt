/*
 * Checks how the app reacts to JPush callbacks by calling JPushReceiver's methods directly with
 * built NotificationMessage and CustomMessage objects, and how the push switch screen keeps its
 * state. Spoken text is read from Robolectric's TextToSpeech shadow. engineReady is called only
 * after a msgtype 1 notification has arrived, because it works on the last TextToSpeech instance
 * created. The switch test reaches PushSetActivity from the mine tab's more grid by finding the
 * row through its text, then relaunches the screen with the same intent to see the stored value.
 */
package com.prilenia.xicheapp

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.databinding.ActivityMainBinding
import com.prilenia.xicheapp.databinding.ActivityPushSetBinding
import com.prilenia.xicheapp.receiver.JPushReceiver
import com.prilenia.xicheapp.ui.main.activity.MainActivity
import com.prilenia.xicheapp.ui.main.activity.PushSetActivity
import com.prilenia.xicheapp.utils.AppCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Push, as the push service hands it to JPushReceiver, and the push switch. */
class PushJobsTest : AppTest() {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * The title is fixed; extras is the JSON in which msgtype decides whether the content is
     * spoken, and null gives a push with no extras at all.
     */
    private fun notification(content: String, extras: String?) = NotificationMessage().apply {
        notificationTitle = "收款"
        notificationContent = content
        notificationExtras = extras
    }

    /** The device's speech engine: it speaks Chinese and reports itself ready. */
    private fun engineReady(): ShadowTextToSpeech {
        // Marks Chinese as available, then fires the init callback with SUCCESS on the newest
        // TextToSpeech instance, so queued speech can be read from spokenTextList.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINESE)
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).also {
            it.onInitListener.onInit(TextToSpeech.SUCCESS)
        }
    }

    @Test
    fun openedNotificationOpensMainAndOnlyMsgtypeOneIsSpoken() {
        val manager = context.getSystemService(NotificationManager::class.java)
        // A notification is posted first so the zero count afterwards proves that opening a push
        // clears the app's shown notifications.
        manager.notify(1, Notification.Builder(context, "push").setSmallIcon(R.mipmap.ic_logo).build())
        JPushReceiver().onNotifyMessageOpened(context, notification("到账", null))
        assertEquals(0, shadowOf(manager).size())
        val main = nextStarted()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        JPushReceiver().onNotifyMessageArrived(context, notification("微信收款12.00元", """{"msgtype":"1"}"""))
        val engine = engineReady()
        // Only the msgtype 1 content is spoken; every later push below leaves this list unchanged
        // and starts nothing.
        assertEquals(listOf("微信收款12.00元"), engine.spokenTextList)

        // Other pushes are only shown; a custom message is only logged.
        JPushReceiver().onNotifyMessageArrived(context, notification("新订单", """{"msgtype":"2"}"""))
        JPushReceiver().onNotifyMessageArrived(context, notification("新订单", null))
        JPushReceiver().onMessage(context, CustomMessage())
        assertEquals(listOf("微信收款12.00元"), engine.spokenTextList)
        assertNull(nextStarted())
    }

    @Test
    fun registrationIdGoesWithTheLoginAsPushId() {
        openMain()
        login()
        // The pushId the server holds after login must equal the device's JPush registration id.
        val pushId = runBlocking { UserRepository.getUserInfo().await() }.pushId
        assertEquals(JPushInterface.getRegistrationID(context), pushId)
    }

    @Test
    fun pushSwitchIsStoredAndShownAgain() {
        val main = openMain()
        login()
        (main.getMDataBind() as ActivityMainBinding).mainNavigation.selectedItemId = R.id.navigationMine
        settle()
        val more = main.findViewById<RecyclerView>(R.id.rc_more)
        // Measuring with unspecified specs and laying out at 1080×1920 binds the rows, so
        // findViewHolderForAdapterPosition has a holder for each position searched.
        more.measure(0, 0)
        more.layout(0, 0, 1080, 1920)
        val row = (0 until more.adapter!!.itemCount).map { more.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.shows("推送设置") }
        click(row)
        val intent = nextStarted()!!
        assertEquals(PushSetActivity::class.java.name, intent.component!!.className)

        val set = launch(PushSetActivity::class.java, intent)
        val switch = (set.getMDataBind() as ActivityPushSetBinding).sbPush
        assertTrue(switch.isChecked)
        switch.toggle()
        // Advances the looper one second, so delayed work after the toggle also runs before the
        // stored value is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(switch.isChecked)
        assertFalse(AppCache.getPushSwitch())

        // Relaunching with the same intent must show the stored false value rather than the
        // default on.
        val again = launch(PushSetActivity::class.java, intent)
        assertFalse((again.getMDataBind() as ActivityPushSetBinding).sbPush.isChecked)
    }
}

/**
 * True when this view or any descendant matches the text by findViewsWithText's text search.
 */
private fun View.shows(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
