/*
 * Drives the app's mini-program event handler end to end. Each test opens the main screen and
 * feeds one event with a JSON payload through the SDK's registered event callback. It then checks
 * what follows: the intent started, the toast shown, cached state, or the value handed back
 * through the callback. send idles the main looper after delivery, so posted work has run before
 * the assertions; asynchronous answers are polled with waitFor instead. Payment tests first remove
 * the sticky RechargeSuccess event, because a sticky event stays on the default bus until removed
 * and would make the presence checks meaningless.
 */
package com.prilenia.xicheapp

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.prilenia.xicheapp.data.event.RechargeSuccess
import com.prilenia.xicheapp.databinding.ActivityFullScreenVideoBinding
import com.prilenia.xicheapp.databinding.ActivityMainBinding
import com.prilenia.xicheapp.databinding.DialogUniPermissionHintBinding
import com.prilenia.xicheapp.ui.ad.activity.FullScreenVideoActivity
import com.prilenia.xicheapp.ui.dialog.MapSelectActivity
import com.prilenia.xicheapp.ui.dialog.UniPermissionActivity
import com.prilenia.xicheapp.ui.main.activity.MainActivity
import com.prilenia.xicheapp.ui.mall.activity.PlayVideoActivity
import com.prilenia.xicheapp.utils.AppCache
import com.prilenia.xicheapp.utils.UserCache
import com.prilenia.xicheapp.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.yanzhenjie.permission.bridge.BridgeActivity
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.unimp.DCUniMPJSCallback
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit
import com.tencent.mm.opensdk.channel.a.a as MMessage
import com.tencent.mm.opensdk.constants.Build as WxBuild

/** The mini program's events, handed to the callback InitUni registered. */
class UniJobsTest : AppTest() {

    /**
     * The mini program id under which every event in these tests is delivered to the handler.
     */
    private val app = "__UNI__E57A010"

    /** What the app answers the mini program. */
    private class Answer : DCUniMPJSCallback() {
        /**
         * Holds the last value passed to invoke, or null if the handler has not answered yet;
         * tests read it after the looper has run or inside waitFor.
         */
        var data: Any? = null
        override fun invoke(data: Any?) {
            this.data = data
        }
    }

    /**
     * Uses the callback the SDK returns from getUniMPEventCallBack, with a fresh Answer as the
     * reply channel, and idles the main looper so synchronous handling has finished when the
     * Answer comes back.
     */
    private fun send(event: String, json: String) = Answer().also {
        DCUniMPSDK.getUniMPEventCallBack().onUniMPEventReceive(app, event, json, it)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Grants on the shadow application, so permission checks report these as held.
     */
    private fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    /** The intent WeChat sends back with its answer, as the opensdk's handleIntent checks it. */
    private fun fromWeChat(resp: BaseResp): Intent {
        // The resp's fields go in via toBundle, next to the token, content, SDK version and
        // sending package; the checksum extra is computed from the same content, version and
        // package.
        val content = "weixin://sendresp"
        return Intent().putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", WxBuild.SDK_INT)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", MMessage.a(content, WxBuild.SDK_INT, "com.tencent.mm"))
    }

    /**
     * Builds the hPayment payload, e.g. payJson("alipay", "{...}") gives
     * {"type":"alipay","param":{"data":{...}}}; order is inserted raw, so it must already be valid
     * JSON.
     */
    private fun payJson(type: String, order: String) = """{"type":"$type","param":{"data":$order}}"""

    /**
     * Measuring and laying the list out at 1080x1920 makes the adapter bind its rows; without this
     * pass no view holder exists and the !! throws.
     */
    private fun rowOf(list: RecyclerView, position: Int): View {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun permissionStateIsAnswered() {
        openMain()
        grant(Manifest.permission.CAMERA)
        val answer = send("requestAndroidPermission",
            """{"permisionName":["android.permission.CAMERA","android.permission.ACCESS_FINE_LOCATION"]}""")
        // One digit per requested permission, in request order: CAMERA was granted and gives 1,
        // fine location was not and gives 0.
        assertEquals("[1,0]", answer.data)
    }

    @Test
    fun callPhoneDials() {
        openMain()
        send("callPhone", """{"data":"4001234567"}""")
        val dial = nextStarted()!!
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:4001234567"), dial.data)
    }

    @Test
    fun switchTabOpensMainAtTheTab() {
        openMain()
        // Type 3 selects the mall tab, as the selectedItemId check shows.
        send("hSwitchTab", """{"type":"3"}""")
        val intent = nextStarted()!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // With CLEAR_TASK, MainActivity starts over, so the test launches it from the same intent
        // to read which tab it chose.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val main = launch(MainActivity::class.java, intent)
        assertEquals(R.id.navigationMall, (main.getMDataBind() as ActivityMainBinding).mainNavigation.selectedItemId)
    }

    @Test
    fun navigateToIsUnknown() {
        openMain()
        // This url gets the unknown-event toast.
        send("hNavigateTo", """{"url":"pagesA/x"}""")
        assertEquals("未知事件，请更新app版本", lastToast())
    }

    @Test
    fun weChatPayWithoutWeChatThenWeChatsAnswerCompletesIt() {
        openMain()
        EventBus.getDefault().removeStickyEvent(RechargeSuccess::class.java)
        val answer = send("hPayment", payJson("weixin",
            """{"appid":"wx0001","partnerid":"p1","prepayid":"pre1","package":"Sign=WXPay","noncestr":"n","timestamp":"1","sign":"s"}"""))
        // The payload's appid is cached even though the payment cannot start without WeChat.
        assertEquals("wx0001", AppCache.getWxAppId())
        assertEquals("您没有安装微信,请更换支付方式", lastToast())
        // No answer yet: the callback stays open until WeChat's response arrives.
        assertNull(answer.data)

        // Simulates WeChat returning with a successful PayResp; the entry activity completes the
        // same Answer kept from the hPayment call.
        launch(WXPayEntryActivity::class.java, fromWeChat(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK; prepayId = "pre1" }))
        ShadowLooper.idleMainLooper()
        // WeChat answers a map with an integer code, unlike Alipay's JSON string with a quoted
        // code.
        assertEquals(mapOf("code" to 200, "data" to ""), answer.data)
        assertTrue(EventBus.getDefault().getStickyEvent(RechargeSuccess::class.java) != null)
    }

    @Test
    fun alipayUnpaidGetsTheFailureAnswer() {
        openMain()
        EventBus.getDefault().removeStickyEvent(RechargeSuccess::class.java)
        val answer = send("hPayment", payJson("alipay", """{"payUrl":"alipay_sdk=1&biz_content=x"}"""))
        // The Alipay answer arrives asynchronously, so it is polled rather than read after one
        // looper idle; without the PaidPayTask shadow it reports failure with code "403".
        waitFor { answer.data != null }
        assertEquals("""{"code":"403","data":"支付失败"}""", answer.data)
        assertEquals("支付未完成", lastToast())
        assertNull(EventBus.getDefault().getStickyEvent(RechargeSuccess::class.java))
    }

    @Test
    fun closeAppletZeroLogsOutAndClosesFourOnlyLogs() {
        val main = openMain()
        login()
        click(main.findViewById(R.id.tv_search))
        // The mini program opened by the search click; its isRuning flag shows whether
        // hCloseApplet closed it.
        val opened = DCUniMPSDK.getOpenedUniMPs().last()

        // Type 4 leaves both the login and the running mini program as they were.
        send("hCloseApplet", """{"type":"4"}""")
        assertTrue(UserCache.isLogin())
        assertTrue(opened.isRuning)

        // Type 0 clears the login and stops the mini program.
        send("hCloseApplet", """{"type":"0"}""")
        assertFalse(UserCache.isLogin())
        assertFalse(opened.isRuning)
    }

    @Test
    fun adShowsTheFullScreenVideoAndFinishesWhenItCloses() {
        openMain()
        send("hAD", """{"type":"1"}""")
        val intent = nextStarted()!!
        assertEquals(FullScreenVideoActivity::class.java.name, intent.component!!.className)
        val ad = launch(FullScreenVideoActivity::class.java, intent)
        ShadowLooper.idleMainLooper()
        assertFalse(ad.isFinishing)
        // Advancing the clock by 4 seconds lets the ad close and finish its activity; right after
        // launch it is still open.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertTrue(ad.isFinishing)
    }

    @Test
    fun shareWithoutWeChatSaysSo() {
        openMain()
        // A web share with source 1 needs WeChat, so without it the handling stops at this toast.
        send("hShare", """{"type":"web","source":1,"data":{"h5Url":"http://127.0.0.1/s","title":"t"}}""")
        assertEquals("您还没有安装微信", lastToast())
    }

    @Test
    fun playVideoOpensThePlayer() {
        openMain()
        send("hPlayVideo", """{"URL":"http://127.0.0.1/v.mp4"}""")
        val intent = nextStarted()!!
        assertEquals(PlayVideoActivity::class.java.name, intent.component!!.className)
        // The payload's URL travels to the player as the playUrl extra.
        assertEquals("http://127.0.0.1/v.mp4", intent.getStringExtra("playUrl"))
        val player = launch(PlayVideoActivity::class.java, intent)
        assertFalse(player.isFinishing)
    }

    @Test
    fun openMapListsMapAppsAndNavigates() {
        openMain()
        // Only Amap is installed, so the other two map apps are listed with an install suffix.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(
            android.content.pm.PackageInfo().apply { packageName = "com.autonavi.minimap" })
        send("hOpenMap", """{"latitude":31.2,"longitude":121.5,"address":"上海","name":"门店"}""")
        val sheet = follow() as MapSelectActivity
        assertTrue(texts(sheet).containsAll(listOf("高德地图", "百度地图（安装）", "腾讯地图（安装）")))
        // Row 0 is the installed Amap; tapping it starts navigation in that package and closes the
        // sheet.
        click(rowOf(sheet.findViewById(R.id.rc_view), 0))
        val navi = nextStarted()!!
        assertEquals("com.autonavi.minimap", navi.`package`)
        assertTrue(navi.data.toString().startsWith("amapuri://route/plan/"))
        // dlat and dlon carry the event's latitude and longitude exactly as sent.
        assertTrue(navi.data.toString().contains("dlat=31.2&dlon=121.5"))
        assertTrue(sheet.isFinishing)
    }

    @Test
    fun uploadImageAnswersTheServersUrl() {
        openMain()
        login()
        val answer = send("onUploadImage", "{}")
        // The upload first shows a permission hint page; confirming it leads on to the permission
        // request.
        val page = follow() as UniPermissionActivity
        val b = page.getMDataBind() as DialogUniPermissionHintBinding
        assertEquals(View.VISIBLE, b.cardHint.visibility)
        click(b.tvConfirm)
        var request: Intent? = null
        // Keeps the permission request intent once the app has started it.
        waitFor { nextStarted()?.also { request = it } != null }
        val bridge = launch(BridgeActivity::class.java, request)
        // The system's permission dialog: the user allows all that is asked.
        val asked = shadowOf(bridge).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.CAMERA))
        grant(*asked.requestedPermissions)
        // An all-zero IntArray reports every permission as PERMISSION_GRANTED, whose value is 0.
        bridge.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        // After the grant, the page shows its choice list in place of the hint.
        waitFor { b.layoutPermission.visibility == View.VISIBLE }
        // Row 1 opens the picker; its result listener is then called directly with one file, as if
        // the user had picked it.
        click(rowOf(b.rcView, 1))
        val picked = File(RuntimeEnvironment.getApplication().filesDir, "a.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { path = picked.path }))
        waitFor { answer.data != null }
        // The answer is the URL the test server returned for the upload, under its files/ path.
        assertTrue((answer.data as String).startsWith(server.baseUrl() + "files/"))
        assertTrue(page.isFinishing)
    }

    /**
     * PaidPayTask replaces PayTask.payV2, and instrumenting com.alipay.sdk lets Robolectric apply
     * the shadow to that package.
     */
    @Test
    @Config(shadows = [UniJobsTest.PaidPayTask::class], instrumentedPackages = ["com.alipay.sdk"])
    fun alipayPaidGetsTheSuccessAnswerAndRechargeSuccess() {
        openMain()
        EventBus.getDefault().removeStickyEvent(RechargeSuccess::class.java)
        val answer = send("hPayment", payJson("alipay", """{"payUrl":"alipay_sdk=1&biz_content=x"}"""))
        waitFor { answer.data != null }
        // resultStatus 9000 from the shadow counts as paid: a "200" answer, the success toast and
        // a sticky RechargeSuccess.
        assertEquals("""{"code":"200","data":"支付成功"}""", answer.data)
        assertEquals("支付成功", lastToast())
        assertTrue(EventBus.getDefault().getStickyEvent(RechargeSuccess::class.java) != null)
    }

    @Test
    fun weChatCancelGetsTheFailureAnswer() {
        openMain()
        EventBus.getDefault().removeStickyEvent(RechargeSuccess::class.java)
        val answer = send("hPayment", payJson("weixin", """{"appid":"wx0001","prepayid":"pre2"}"""))
        // A user cancel reaches the same entry activity, which answers code 403 and posts no
        // recharge event.
        launch(WXPayEntryActivity::class.java, fromWeChat(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }))
        ShadowLooper.idleMainLooper()
        assertEquals(mapOf("code" to 403, "data" to ""), answer.data)
        assertEquals("支付失败", lastToast())
        assertNull(EventBus.getDefault().getStickyEvent(RechargeSuccess::class.java))
    }

    @Test
    fun unknownKindsGetTheUpdateHint() {
        openMain()
        login()
        // Each kind outside the handled set gets its own update toast and changes nothing; closing
        // with type 9 leaves the user logged in.
        send("hCloseApplet", """{"type":"9"}""")
        assertEquals("未知事件，请更新app版本", lastToast())
        assertTrue(UserCache.isLogin())
        send("hPayment", payJson("unionpay", """{"payUrl":"x"}"""))
        assertEquals("未知支付方式，请更新app版本", lastToast())
        send("hShare", """{"type":"web","source":3,"data":{"h5Url":"http://127.0.0.1/s"}}""")
        assertEquals("未知分享类型，请升级app版本", lastToast())
    }

    @Test
    fun appletAndImageSharesAlsoStopWithoutWeChat() {
        openMain()
        // Applet shares also need WeChat. The toast comes asynchronously, so the test polls for it
        // and then resets the recorded toasts, so that the second wait must see a new one.
        send("hShare", """{"type":"applet","source":2,"data":{"userName":"gh_1","path":"pages/index","h5Url":"http://127.0.0.1/s"}}""")
        waitFor { lastToast() == "您还没有安装微信" }
        ShadowToast.reset()
        val image = File(RuntimeEnvironment.getApplication().filesDir, "s.png")
        // A real 8x8 PNG gives the image share a decodable file at tempFilePath.
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        send("hShare", """{"type":"image","source":1,"data":{"tempFilePath":"${image.path}"}}""")
        waitFor { lastToast() == "您还没有安装微信" }
    }

    @Test
    fun missingMapAppOpensItsMarketPage() {
        openMain()
        send("hOpenMap", """{"latitude":31.2,"longitude":121.5,"address":"上海","name":"门店"}""")
        val sheet = follow() as MapSelectActivity
        // Row 1 is Baidu Maps, which is not installed here, so the tap opens its market page
        // instead of navigating.
        click(rowOf(sheet.findViewById(R.id.rc_view), 1))
        val market = nextStarted()!!
        assertEquals(Uri.parse("market://details?id=com.baidu.BaiduMap"), market.data)
        assertTrue(sheet.isFinishing)
    }

    @Test
    fun reviewModeAdIsTheSplashAndFinishesWhenItCloses() {
        openMain()
        // With the examine flag saved, the ad page shows its splash container, and it still
        // finishes once it closes.
        AppCache.saveExamine(true)
        send("hAD", """{"type":"1"}""")
        val ad = follow() as FullScreenVideoActivity
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, (ad.getMDataBind() as ActivityFullScreenVideoBinding).container.visibility)
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertTrue(ad.isFinishing)
    }

    /** Alipay's cashier when the user pays. */
    @Implements(PayTask::class)
    class PaidPayTask {
        /**
         * Returns resultStatus 9000 at once, so the handler sees a paid order.
         */
        @Implementation
        fun payV2(orderInfo: String, showPayLoading: Boolean): Map<String, String> =
            mapOf("resultStatus" to "9000", "result" to "{}", "memo" to "")
    }
}
