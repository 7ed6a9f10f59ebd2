package com.prilenia.xicheapp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prilenia.xicheapp.app.InitHelper
import com.prilenia.xicheapp.app.api.ApiHostInterceptor
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.ui.login.activity.StartActivity
import com.prilenia.xicheapp.ui.main.activity.MainActivity
import com.prilenia.xicheapp.utils.AppCache
import com.prilenia.xicheapp.utils.UserCache
import com.renrafen.library.ext.lastClickTime
import com.zhy.http.okhttp.OkHttpUtils
import kotlinx.coroutines.runBlocking
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import rxhttp.RxHttpPlugins
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.util.concurrent.TimeUnit

/**
 * Base of the job tests: the app (App, then the activities it starts) runs under Robolectric
 * against the stand-in backend server, which the API setting points the app's hosts at. Each
 * test class gets a fresh server.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendServer.start(0)
            System.setProperty(ApiHostInterceptor.API_BASE_URL, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** Starts an activity as the system would; it is closed after the test. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { controllers.add(it) }.setup().get()

    /**
     * The program's start with consent stored: StartActivity shows the splash ad, which closes
     * after its time, and MainActivity opens.
     */
    fun openMain(): MainActivity {
        AppCache.saveAgreePrivacy(true)
        InitHelper.initByPrivacy()
        val start = launch(StartActivity::class.java)
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        return launch(MainActivity::class.java, shadowOf(start).nextStartedActivity)
    }

    /** The user comes back to [activity] from another screen: it pauses and resumes. */
    fun returnTo(activity: Activity) {
        controllers.first { it.get() === activity }.pause().resume()
        ShadowLooper.idleMainLooper()
    }

    /** The intent of the activity the app started last, or null. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Starts the activity the app asked for last, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun follow(): Activity {
        val intent = checkNotNull(nextStarted()) { "no activity started" }
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** PictureSelector's double-tap guard keeps the time of the last tap across tests. */
    @Before
    fun noRecentTap() = DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)

    @After
    fun closeActivities() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** Runs the main looper until [done] holds, letting network answers arrive in between. */
    fun waitFor(timeoutMs: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** Runs the main looper for at least [ms] and until the app has no request running. */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        val clients = listOfNotNull(RxHttpPlugins.getOkHttpClient(), OkHttpUtils.getInstance().okHttpClient)
        var quiet = 0
        while (System.currentTimeMillis() < end || quiet < 3) {
            ShadowLooper.idleMainLooper()
            quiet = if (clients.all { it.dispatcher.runningCallsCount() == 0 }) quiet + 1 else 0
            check(System.currentTimeMillis() < end + 20000) { "requests still running" }
            Thread.sleep(10)
        }
        ShadowLooper.idleMainLooper()
    }

    /** A user's click: the debounce of clickNoRepeat does not hold between a test's clicks. */
    fun click(view: View) {
        lastClickTime = 0
        check(view.performClick()) { "not clickable" }
        ShadowLooper.idleMainLooper()
    }

    /** Logs a seeded user in through the app's repository and cache, as LoginActivity does. */
    fun login(mobile: String = "13800000000") = runBlocking {
        UserRepository.getSmsCode(mobile).await()
        UserCache.saveUser(UserRepository.login(mobile, server.lastSmsCode(mobile)).await())
    }

    fun texts(activity: Activity): List<String> = mutableListOf<String>().also { collect(activity.window.decorView, it) }

    private fun collect(v: View, out: MutableList<String>) {
        if (!v.isShown) return
        if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
}
