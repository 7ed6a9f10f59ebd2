/*
 * Drives StartActivity's privacy consent panel through Robolectric, using the AppTest helpers
 * launch, click, texts and lastToast. The first test checks three things: agreeing without the box
 * ticked only toasts, agreeing with it stores consent in AppCache, starts the ad helper and hands
 * over to MainActivity, and a later launch hides the panel. The second test counts refusals until
 * the activity closes.
 */
package com.prilenia.xicheapp

import android.view.View
import com.prilenia.xicheapp.ad.AdHelper
import com.prilenia.xicheapp.databinding.ActivityStartBinding
import com.prilenia.xicheapp.ui.login.activity.StartActivity
import com.prilenia.xicheapp.ui.main.activity.MainActivity
import com.prilenia.xicheapp.utils.AppCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Privacy consent on StartActivity, the launcher. */
class StartJobsTest : AppTest() {

    private fun binding(activity: StartActivity) = activity.getMDataBind() as ActivityStartBinding

    @Test
    fun consentAsksForTheBoxThenStoresConsentAndOpensMain() {
        val activity = launch(StartActivity::class.java)
        val b = binding(activity)
        assertEquals(View.VISIBLE, b.layoutPermission.visibility)
        // The permission list holds two rows, and the screen's texts include the camera entry.
        assertEquals(2, b.rcPermission.adapter!!.itemCount)
        assertTrue(texts(activity).contains("相机"))

        click(b.tvAgree)
        // Without the box ticked, the agree tap only toasts: no consent is stored and the activity
        // stays open.
        assertEquals("请先勾选同意下方的用户协议与隐私政策", lastToast())
        assertFalse(activity.isFinishing)
        assertFalse(AppCache.isAgreePrivacy)

        b.tvPrivacy.isChecked = true
        click(b.tvAgree)
        assertTrue(AppCache.isAgreePrivacy)
        assertTrue(AdHelper.isInit())
        // Robolectric records started intents without launching them, so only the target class is
        // checked.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)

        // A later launch with consent stored skips the panel.
        val again = launch(StartActivity::class.java)
        assertEquals(View.GONE, binding(again).layoutPermission.visibility)
    }

    @Test
    fun notAgreeWarnsThreeTimesThenCloses() {
        val activity = launch(StartActivity::class.java)
        val b = binding(activity)
        // Each of the first three refusals shows a warning dialog and keeps the activity open;
        // ShadowDialog.reset clears the last dialog so getLatestDialog sees only this tap's
        // dialog.
        repeat(3) {
            ShadowDialog.reset()
            click(b.tvNotAgree)
            assertNotNull(ShadowDialog.getLatestDialog())
            assertFalse(activity.isFinishing)
        }
        // The fourth refusal shows no dialog and finishes the activity.
        ShadowDialog.reset()
        click(b.tvNotAgree)
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(activity.isFinishing)
    }
}
