/*
 * Exercises the task centre (ADActivity) and related screens through Robolectric against the test
 * server. It covers rewarded videos, the cooldown after a video, load retries, restarting the ad
 * SDK, activation payment, tutorial videos, offline caching and golden eggs. Screens reached from
 * the home grid are started with controllers that the test keeps, and the @After method destroys
 * them and resets AdHelper's process-wide cooldown state. A shadow of TTAdNative, applied only
 * where a test configures it, makes every rewarded-video load fail while counting the attempts.
 */
package com.prilenia.xicheapp

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.prilenia.xicheapp.ad.AdHelper
import com.prilenia.xicheapp.app.api.ApiHostInterceptor
import com.prilenia.xicheapp.app.api.NetHttpClient
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.databinding.ActivityAdBinding
import com.prilenia.xicheapp.databinding.ActivityGoldenEggsBinding
import com.prilenia.xicheapp.databinding.ActivityPlayVideoBinding
import com.prilenia.xicheapp.ui.ad.activity.ADActivity
import com.prilenia.xicheapp.ui.ad.activity.NoviceVideoListActivity
import com.prilenia.xicheapp.ui.dialog.ActivateTaskDialog
import com.prilenia.xicheapp.ui.dialog.AdRewardDialog
import com.prilenia.xicheapp.ui.dialog.ShareEggsDialog
import com.prilenia.xicheapp.ui.main.activity.GoldenEggsActivity
import com.prilenia.xicheapp.ui.mall.activity.PlayVideoActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import rxhttp.RxHttpPlugins
import java.io.File
import java.util.concurrent.TimeUnit

/** The task centre and its rewarded videos, activation, tutorial videos, golden eggs. */
class TaskJobsTest : AppTest() {

    /** The ad network with nothing to show: every rewarded video load fails. */
    @Implements(TTAdNative::class)
    class NoFillAdNative {
        /**
         * Robolectric uses this in place of TTAdNative.loadRewardVideoAd only for tests that list
         * this shadow and instrument the SDK package.
         */
        @Implementation
        fun loadRewardVideoAd(slot: AdSlot, listener: TTAdNative.RewardVideoAdListener) {
            // The failure is posted to the main looper, so it arrives only when the test idles the
            // looper.
            loads++
            Handler(Looper.getMainLooper()).post { listener.onError(20001, "暂无广告填充") }
        }

        companion object {
            /**
             * Shared across instances so the test can read the count; the test resets it before
             * its tap.
             */
            var loads = 0
        }
    }

    /**
     * Controllers started by fromHome, kept so closeKept can tear them down after each test.
     */
    private val kept = mutableListOf<ActivityController<out Activity>>()

    @After
    fun closeKept() {
        // Tears down in reverse start order; runCatching lets one failed teardown leave the rest
        // running.
        kept.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // The ad helper's cooldown is process-wide; each test starts without one.
        AdHelper.needWaiting = false
        AdHelper.alreadyTime = false
        AdHelper.countTime = 0
    }

    /** Taps the home grid's entry named [label]. */
    private fun tapHomeAction(main: Activity, label: String) {
        val grid = main.findViewById<RecyclerView>(R.id.rc_action)
        // Only children currently laid out are searched, and first throws if no entry carries the
        // label.
        click((0 until grid.childCount).map { grid.getChildAt(it) }.first { find(it, label) != null })
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * From the start, the home grid's entry [label] opens its screen, started with a controller the
     * test keeps. The user logs in once home is up, before the tap, so the cart data MainActivity
     * loads on resume is not there to meet its cart page (which fails on it when placed later).
     */
    private fun <T : Activity> fromHome(label: String, cls: Class<T>, mobile: String? = null): ActivityController<T> {
        val main = openMain()
        settle()
        mobile?.let { login(it) }
        tapHomeAction(main, label)
        // Builds the target activity from the intent the tap requested, runs it through setup
        // (create, start, resume, visible) and settles.
        return Robolectric.buildActivity(cls, nextStarted()).also { kept.add(it) }.setup().also { settle() }
    }

    private fun openTaskCentre(mobile: String = "13800000000") = fromHome("任务中心", ADActivity::class.java, mobile)

    private fun binding(ad: ADActivity) = ad.getMDataBind() as ActivityAdBinding

    /**
     * The first task is the list's first laid-out child.
     */
    private fun row(ad: ADActivity): View = binding(ad).rcView.getChildAt(0)

    /** The texts the danmaku strip draws now. */
    private fun danmaku(view: View): List<String> {
        // The strip draws into an offscreen bitmap; the shadow canvas records each drawText call,
        // and those recorded texts are returned.
        val canvas = Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        return (0 until shadowOf(canvas).textHistoryCount).map { shadowOf(canvas).getDrawnTextEvent(it).text }
    }

    /**
     * Advances the main looper one second at a time and settles after each step, so per-second
     * timers fire in order.
     */
    private fun runFor(seconds: Int) = repeat(seconds) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        settle(30)
    }

    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Takes the number after the colon, e.g. text "X: 25" gives 25.
     */
    private fun lockBeans(b: ActivityAdBinding) = b.tvIntegral.text.toString().substringAfter(":").trim().toInt()

    /** The first task's title: its name and "watched/most". */
    private fun title(ad: ADActivity) = row(ad).findViewById<TextView>(R.id.tv_title).text.toString()

    /**
     * Takes the last space-separated token and the part before the slash, e.g. "3/5" gives 3.
     */
    private fun watched(ad: ADActivity) = title(ad).substringAfterLast(' ').substringBefore('/').toInt()

    @Test
    fun taskCentreShowsTasksAndAWatchedVideoPaysItsReward() {
        val ad = openTaskCentre().get()
        val b = binding(ad)
        // Another test of this class may have watched a video of the same user before.
        val before = lockBeans(b)
        val seen = watched(ad)
        assertTrue(b.tvIntegral.text.startsWith("待赠送车豆子:"))
        assertEquals("任务进行中", b.tvTask.text.toString())
        // The title shows the watched count out of 5.
        assertEquals("观看视频领车豆子   $seen/5", title(ad))
        assertEquals(View.VISIBLE, b.adCard.visibility)
        assertEquals(1, b.layoutBottomAd.childCount)
        runFor(3)
        // The feed is read again through the repository so the drawn texts can be checked against
        // it.
        val feed = runBlocking { UserRepository.getAdDynamic().await() }.list.map { it.text }
        assertTrue(danmaku(b.danmakuView).let { it.isNotEmpty() && feed.containsAll(it) })

        click(row(ad).findViewById(R.id.tv_to_look))
        // Four seconds of looper time let the rewarded video's play and reward callbacks run.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        settle()
        val dialog = latestDialog()
        assertTrue(dialog is AdRewardDialog && dialog.isShowing)
        assertEquals("5", dialog.findViewById<TextView>(R.id.tv_num).text.toString())
        assertEquals("车豆子", dialog.findViewById<TextView>(R.id.tv_unit).text.toString())
        // The reward moves 5 beans out of the locked count and raises the watched count by one.
        assertEquals(before - 5, lockBeans(b))
        assertEquals(seen + 1, watched(ad))

        // The strip runs low and fetches the feed again, which now begins with this reward.
        runFor(10)
        // The feed entry masks the mobile 13800000000 as 138****0000.
        assertTrue(danmaku(b.danmakuView).contains("用户138****0000 获得 5 车豆子"))
    }

    @Test
    fun theCooldownHoldsTheNextVideoForThirtySecondsAfterTheAd() {
        val centre = openTaskCentre()
        val ad = centre.get()
        click(row(ad).findViewById(R.id.tv_to_look))
        ShadowLooper.idleMainLooper()
        // The SDK's video covers the screen until it closes.
        centre.pause()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        settle()
        centre.resume()
        settle()
        val watch = row(ad).findViewById<TextView>(R.id.tv_to_look)
        val wait = row(ad).findViewById<TextView>(R.id.tv_wait_time)
        // During the cooldown the watch button is disabled and hidden while the wait label counts
        // down.
        assertFalse(watch.isEnabled)
        assertEquals(View.INVISIBLE, watch.visibility)
        assertTrue(wait.text.startsWith("需等待"))

        // Thirty-one one-second steps pass the 30-second cooldown with a second to spare.
        runFor(31)
        assertTrue(watch.isEnabled)
        assertEquals(View.VISIBLE, watch.visibility)
        assertEquals(View.GONE, wait.visibility)
    }

    @Test
    @Config(shadows = [NoFillAdNative::class], instrumentedPackages = ["com.bytedance.sdk.openadsdk"])
    fun failedLoadsRetryFourTimesThenOfferTheRetryDialog() {
        val ad = openTaskCentre().get()
        // Only loads from the tap onward are counted.
        NoFillAdNative.loads = 0
        click(row(ad).findViewById(R.id.tv_to_look))
        // Ten seconds cover the first load and its four retries, five loads in all, since each
        // failure arrives on the main looper.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals(5, NoFillAdNative.loads)
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(find(dialog.window!!.decorView, "暂无广告填充") != null)

        // The retry button starts one more load, bringing the count to 6, and shows a new dialog
        // rather than the old one.
        click(find(dialog.window!!.decorView, "再次尝试")!!)
        ShadowLooper.idleMainLooper()
        assertEquals(6, NoFillAdNative.loads)
        assertTrue(latestDialog() !== dialog && latestDialog().isShowing)
    }

    @Test
    fun aTaskCentreOpenedBeforeTheAdSdkIsUpStartsIt() {
        login()
        // The SDK did not come up at the start; the banner's ad loader is already at hand.
        AdHelper.getTTAdNative { }
        // initSuccess is a static field, so reflection clears it with a null target and the SDK
        // then reports itself not initialised.
        TTAdSdk::class.java.getDeclaredField("initSuccess").apply { isAccessible = true }.setBoolean(null, false)
        launch(ADActivity::class.java)
        settle()
        // Opening the task centre must bring the SDK up again.
        assertTrue(AdHelper.isInit())
    }

    @Test
    @Config(shadows = [AlipayRecorder::class], instrumentedPackages = ["com.alipay.sdk"])
    fun withoutLockedBeansActivationIsOfferedAndItsOrderGoesToAlipay() {
        val ad = openTaskCentre("13900000000").get()
        val b = binding(ad)
        // A user without locked beans sees the activation label, and the activation offer opens on
        // its own.
        assertEquals("激活任务", b.tvTask.text.toString())
        val offer = latestDialog()
        assertTrue(offer is ActivateTaskDialog && offer.isShowing)
        click(offer.findViewById(R.id.tv_cancel))
        assertFalse(offer.isShowing)
        // The list's refresh after a reward or a payment offers it only once.
        ad.mViewModel.queryTask()
        settle()
        assertFalse(offer.isShowing)
        // A tap on the task label reopens the offer.
        click(b.tvTask)
        assertTrue(offer.isShowing)

        // Clearing first means only this activation's order string is counted.
        AlipayRecorder.orders.clear()
        click(offer.findViewById(R.id.tv_activate))
        // The payment ends unfinished, so the label stays on activation; the single order string
        // carries a trade number and a 99.00 total.
        waitFor { lastToast() == "支付未完成" }
        assertEquals(1, AlipayRecorder.orders.size)
        assertTrue(AlipayRecorder.orders[0].startsWith("out_trade_no="))
        assertTrue(AlipayRecorder.orders[0].contains("total_amount=99.00"))
        assertEquals("激活任务", b.tvTask.text.toString())
    }

    @Test
    fun tutorialVideosListAndATapPlaysTheVideo() {
        val list = fromHome("新手必看", NoviceVideoListActivity::class.java).get()
        assertTrue(texts(list).containsAll(listOf("新手必看视频", "如何领取车豆子", "如何到店付款", "如何开通会员")))

        // The second row opens PlayVideoActivity for the second video.
        click(list.findViewById<RecyclerView>(R.id.rc_view).getChildAt(1))
        val play = follow() as PlayVideoActivity
        val player = (play.getMDataBind() as ActivityPlayVideoBinding).videoPlayer
        val video = player.getChildAt(0) as VideoView
        // The video URI is the test server's base URL plus the file path.
        assertEquals(server.baseUrl() + "files/seed/video2.mp4", shadowOf(video).videoURIString)
        assertTrue(player.isLooping)
    }

    /** Runs [block] with the server out of reach. */
    private fun offline(block: () -> Unit) {
        System.setProperty(ApiHostInterceptor.API_BASE_URL, "http://127.0.0.1:1/")
        // The client is rebuilt after each base URL change, and finally restores both even when
        // block throws.
        RxHttpPlugins.init(NetHttpClient.getDefaultOkHttpClient().build())
        try {
            block()
        } finally {
            System.setProperty(ApiHostInterceptor.API_BASE_URL, server.baseUrl())
            RxHttpPlugins.init(NetHttpClient.getDefaultOkHttpClient().build())
        }
    }

    /**
     * settle(1000) gives the list request time to finish or fail.
     */
    private fun tutorials() = launch(NoviceVideoListActivity::class.java).also { settle(1000) }

    @Test
    fun offlineTheTutorialListShowsTheLastOneLoadedOrSaysSo() {
        // With nothing loaded before, the offline list shows the network error text.
        offline { assertTrue(texts(tutorials()).contains("网络错误，请稍后再试。")) }
        // An online launch loads the list, which the next offline launch then shows.
        tutorials()
        offline { assertTrue(texts(tutorials()).contains("如何到店付款")) }
    }

    @Test
    fun goldenEggsSmashOneAndShareOrSaveItsReward() {
        login()
        val eggs = launch(GoldenEggsActivity::class.java)
        settle()
        val b = eggs.getMDataBind() as ActivityGoldenEggsBinding
        // The logged-in default user has one smash left today.
        assertEquals("今日剩余1次机会", b.tvCountNum.text.toString())
        assertTrue(b.tvExp.text.startsWith("每天可砸1次金蛋"))

        // Smashing the third egg shows the share dialog with the user's invite code, uses up the
        // chance and shows an 8-bean result.
        click(b.ivEggs3)
        settle()
        val dialog = latestDialog()
        assertTrue(dialog is ShareEggsDialog && dialog.isShowing)
        assertEquals("邀请码：A10001", dialog.findViewById<TextView>(R.id.tv_code).text.toString())
        assertEquals("今日剩余0次机会", b.tvCountNum.text.toString())
        assertTrue(texts(eggs).contains("砸金蛋获得8车豆子"))

        click(dialog.findViewById(R.id.tv_share_to_wx))
        // Without WeChat installed, sharing only toasts.
        assertEquals("您还没有安装微信", lastToast())
        // With write permission granted, saving writes a non-empty image under DCIM/NCWYPic in
        // external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(dialog.findViewById(R.id.tv_save))
        settle()
        assertEquals("保存成功", lastToast())
        val saved = File(Environment.getExternalStorageDirectory(), "DCIM/NCWYPic").listFiles()
        assertTrue(saved!!.any { it.length() > 0 })
    }

    @Test
    fun noEggIsSmashedWithoutAKnownChance() {
        // Without a session the query fails.
        val failed = launch(GoldenEggsActivity::class.java)
        settle()
        // Without a session the egg query fails, so a tap only toasts.
        click((failed.getMDataBind() as ActivityGoldenEggsBinding).ivEggs1)
        assertEquals("金蛋信息查询错误，请退出重试", lastToast())

        login("13700000000")
        val eggs = launch(GoldenEggsActivity::class.java)
        settle()
        val b = eggs.getMDataBind() as ActivityGoldenEggsBinding
        click(b.ivEggs1)
        settle()
        // ShadowDialog.reset clears any dialog from the first tap, so the null check concerns only
        // the second.
        ShadowDialog.reset()
        click(b.ivEggs2)
        settle()
        // The second tap finds no chance left, toasts and opens no dialog.
        assertEquals("当前无砸金蛋机会", lastToast())
        assertNull(ShadowDialog.getLatestDialog())
    }
}
