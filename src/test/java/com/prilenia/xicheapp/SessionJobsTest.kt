/*
 * Walks the login session end to end under Robolectric: the splash and its ad timing, the
 * agreement links, the update prompt, SMS and WeChat login, phone binding, the profile screen,
 * logout, and error answers. A Posted subscriber is registered on the default EventBus before each
 * test and removed after, so tests can check which events the app posted. WeChat answers are built
 * as intents for WXEntryActivity, and SMS codes are read back from the test server. Tests set
 * LoginActivity.time to 0 before each gated navigation that must open the login screen.
 */
package com.prilenia.xicheapp

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.prilenia.xicheapp.app.InitHelper
import com.prilenia.xicheapp.app.update.CustomUpdateParser
import com.prilenia.xicheapp.data.event.LoginSuccess
import com.prilenia.xicheapp.data.event.UpdateChecking
import com.prilenia.xicheapp.data.event.UpdateUserInfo
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.databinding.ActivityBindPhoneBinding
import com.prilenia.xicheapp.databinding.ActivityLoginBinding
import com.prilenia.xicheapp.databinding.ActivityMainBinding
import com.prilenia.xicheapp.databinding.ActivityPerfectInfoBinding
import com.prilenia.xicheapp.databinding.ActivityStartBinding
import com.prilenia.xicheapp.databinding.ActivityUserAgreementBinding
import com.prilenia.xicheapp.ui.login.activity.BindPhoneActivity
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.ui.login.activity.PerfectInfoActivity
import com.prilenia.xicheapp.ui.login.activity.StartActivity
import com.prilenia.xicheapp.ui.login.activity.UserAgreementActivity
import com.prilenia.xicheapp.ui.main.activity.MainActivity
import com.prilenia.xicheapp.utils.AppCache
import com.prilenia.xicheapp.utils.AppStoreUtils
import com.prilenia.xicheapp.utils.ConstantHelp
import com.prilenia.xicheapp.utils.UserCache
import com.prilenia.xicheapp.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Splash, agreement, update prompt, SMS and WeChat login, bind phone, profile, logout. */
class SessionJobsTest : AppTest() {

    /** What the app posts on EventBus during a test. */
    class Posted {
        /**
         * A fresh list per test instance; a subscriber taking Any receives every posted event
         * type.
         */
        val events = mutableListOf<Any>()

        @Subscribe
        fun on(event: Any) {
            events.add(event)
        }
    }

    private val posted = Posted()

    /**
     * Registering before each test and unregistering after keeps one test's events out of the
     * next; EventBus throws if the same object is registered twice.
     */
    @Before
    fun listen() = EventBus.getDefault().register(posted)

    @After
    fun stopListening() = EventBus.getDefault().unregister(posted)

    private val app get() = RuntimeEnvironment.getApplication()

    private fun nav(main: MainActivity) = (main.getMDataBind() as ActivityMainBinding).mainNavigation

    /**
     * Consent is stored and the privacy-gated initialisation is run before StartActivity is
     * launched, so the splash takes its consented path.
     */
    private fun startWithConsent(): StartActivity {
        AppCache.saveAgreePrivacy(true)
        InitHelper.initByPrivacy()
        return launch(StartActivity::class.java)
    }

    /** The login screen as a gated tab of MainActivity opens it. */
    private fun openLogin(): LoginActivity {
        // time is reset before the gated mine tab is selected; the selection then opens the login
        // screen, which follow returns.
        val main = openMain()
        LoginActivity.time = 0
        nav(main).selectedItemId = R.id.navigationMine
        return follow() as LoginActivity
    }

    private fun loginBinding(login: LoginActivity) = login.getMDataBind() as ActivityLoginBinding

    private fun clickLink(view: TextView, index: Int) {
        // The links are ClickableSpans in the text; index picks a span in getSpans order, so 0 is
        // the first link and 1 the second.
        val text = view.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java)[index].onClick(view)
    }

    /** WeChat's answer to the app's SendAuth request, as WeChat delivers it to WXEntryActivity. */
    private fun wechatAnswer(code: String): Intent {
        // A successful auth answer (errCode 0) whose code the test server turns into an open id;
        // for example code1 gives wx_code1.
        val resp = SendAuth.Resp().also {
            it.errCode = 0
            it.code = code
            it.state = ConstantHelp.wxStateUrl
        }
        val sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT
        return Intent(app, WXEntryActivity::class.java)
            .putExtras(Bundle().also(resp::toBundle))
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_sdkVersion", sdk)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            // The checksum the opensdk's handleIntent verifies, made with the opensdk's own function.
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, sdk, "com.tencent.mm"))
    }

    /** A WeChat login from the login screen: WeChat answers with [code]; the app then opens BindPhoneActivity. */
    private fun wechatLogin(code: String): BindPhoneActivity {
        // The login screen must already exist, since the answer is expected to finish it before
        // BindPhoneActivity opens.
        val login = launch(LoginActivity::class.java)
        launch(WXEntryActivity::class.java, wechatAnswer(code))
        waitFor { login.isFinishing }
        return follow() as BindPhoneActivity
    }

    /**
     * Walks the latest alert dialog's view tree depth first and keeps every non-empty TextView
     * text; with no dialog shown the list stays empty.
     */
    private fun dialogTexts() = mutableListOf<String>().also { out ->
        fun collect(v: View) {
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        ShadowAlertDialog.getLatestAlertDialog()?.window?.decorView?.let(::collect)
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    fun splashAdShowsStoresItsTimeAndLandsOnMainWhenItCloses() {
        // Taken before launch, so the stored ad time can be shown to come from this run.
        val before = System.currentTimeMillis()
        val start = startWithConsent()
        ShadowLooper.idleMainLooper()
        val container = (start.getMDataBind() as ActivityStartBinding).splashContainer
        assertEquals(View.VISIBLE, container.visibility)
        assertTrue(container.childCount > 0)
        assertTrue(AppCache.getStartAdTime() >= before)
        assertNull(nextStarted())

        // Idling four seconds lets the ad close; MainActivity is then started and the splash
        // finishes.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(start.isFinishing)
    }

    @Test
    fun agreementLinkShowsTheServersTermsAndPolicyLinkLoadsThePolicyPage() {
        val start = launch(StartActivity::class.java)
        clickLink((start.getMDataBind() as ActivityStartBinding).tvPrivacy, 0)
        val agreement = follow() as UserAgreementActivity
        settle()
        assertTrue(texts(agreement).contains("用户协议"))
        // The terms arrive as HTML passed to loadData, while the policy link loads a URL ending in
        // yinsizhengce.html.
        val html = shadowOf((agreement.getMDataBind() as ActivityUserAgreementBinding).webView).lastLoadData.data
        assertTrue(html.contains("欢迎使用本应用"))

        // The login screen's checkbox text carries the same links; its second span opens the
        // policy.
        clickLink(loginBinding(openLogin()).cbPrivacyHint, 1)
        val policy = follow() as UserAgreementActivity
        assertTrue(texts(policy).contains("隐私政策"))
        assertTrue(shadowOf((policy.getMDataBind() as ActivityUserAgreementBinding).webView).lastLoadedUrl.endsWith("yinsizhengce.html"))
    }

    @Test
    fun updateCheckOnMainShowsThePromptForTheServersNewerVersion() {
        openMain()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertTrue(dialogTexts().containsAll(listOf("是否升级到新版本？", "1. 修复已知问题\n2. 优化体验", "升级")))
        // Exactly one UpdateChecking event is posted, and its false flag leaves examine mode off.
        val checking = posted.events.filterIsInstance<UpdateChecking>().single()
        assertFalse(checking.isChecking)
        assertFalse(AppStoreUtils.isExamine())
        // 升级 downloads the server's package and hands it to the installer.
        val decor = ShadowAlertDialog.getLatestAlertDialog().window!!.decorView
        click(decor.touchables.single { it is TextView && it.text == "升级" })
        val started = mutableListOf<Intent>()
        // Each poll drains every started intent into started, so a VIEW intent that arrives among
        // others is not lost; the downloaded file must contain what the server serves.
        waitFor { started.addAll(generateSequence { nextStarted() }); started.any { it.action == Intent.ACTION_VIEW } }
        val install = started.single { it.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("placeholder seed/app.apk", File(install.data!!.path!!).readText())
    }

    @Test
    fun smsLoginSendsTheCodeCountsDownLogsInAndCloses() {
        val login = openLogin()
        val b = loginBinding(login)
        val labels = mutableListOf<String>()
        // Records every label change, so both the first countdown text and the final reset label
        // can be checked.
        b.tvGetValidateCode.doAfterTextChanged { labels.add(it.toString()) }
        b.etPhone.setText("13800000000")
        click(b.tvGetValidateCode)
        waitFor { lastToast() == "发送成功" && labels.lastOrNull() == "获取验证码" }
        // The countdown runs on the emulated clock, so it is over at once.
        assertTrue(labels.first().startsWith("剩余时间("))

        // The test server keeps the last code it sent for each number, so the right code can be
        // typed in.
        b.etValidateCode.setText(server.lastSmsCode("13800000000"))
        // The box must be checked, or the attempt stops at the consent toast, as the wrong-code
        // test shows.
        b.cbPrivacyHint.isChecked = true
        click(b.btFinishCode)
        waitFor { login.isFinishing }
        assertTrue(UserCache.isLogin())
        assertEquals("13800000000", UserCache.userMobile)
        assertEquals("车主小王", UserCache.userNickname)
        assertTrue(posted.events.any { it is LoginSuccess })
    }

    @Test
    fun wechatLoginSaysWechatIsMissingAndLogsInWithWechatsAnswer() {
        val login = openLogin()
        val b = loginBinding(login)
        b.cbPrivacyHint.isChecked = true
        // With no WeChat installed the tap only toasts; the answer is then delivered by launching
        // WXEntryActivity directly.
        click(b.ivLoginByWx)
        assertEquals("您没有安装微信", lastToast())

        val entry = launch(WXEntryActivity::class.java, wechatAnswer("code1"))
        // The entry screen finishes at once; the session is stored with open id wx_ plus the code,
        // and the bind screen receives that id as openId.
        assertTrue(entry.isFinishing)
        waitFor { login.isFinishing }
        assertTrue(UserCache.isLogin())
        assertEquals("wx_code1", UserCache.wxOpenId)
        val bind = nextStarted()!!
        assertEquals(BindPhoneActivity::class.java.name, bind.component!!.className)
        assertEquals("wx_code1", bind.getStringExtra("openId"))
    }

    @Test
    fun wechatUserBindsAPhoneWithAnSmsCodeAndEndsLoggedIn() {
        val bind = wechatLogin("code2")
        val b = bind.getMDataBind() as ActivityBindPhoneBinding
        b.etAccount.setText("13600000000")
        click(b.tvGetValidateCode)
        waitFor { lastToast() == "发送成功" }
        b.etValidateCode.setText(server.lastSmsCode("13600000000"))
        click(b.btFinish)
        waitFor { bind.isFinishing }
        assertTrue(UserCache.isLogin())
        assertEquals("13600000000", UserCache.userMobile)
        // Binding clears the need-bind flag and posts LoginSuccess, just as the SMS login does.
        assertFalse(UserCache.needBindPhone())
        assertTrue(posted.events.any { it is LoginSuccess })
    }

    @Test
    fun mainSendsAUserWithoutNicknameToProfileWhichSavesNameGenderAndAvatar() {
        // This number's seeded user has no nickname, so opening main sends it to the profile
        // screen.
        login("13500000000")
        openMain()
        val perfect = follow() as PerfectInfoActivity
        val b = perfect.getMDataBind() as ActivityPerfectInfoBinding
        settle() // MainActivity's update prompt comes first

        // Permissions are granted before the head tap, so item 1 of the chooser goes straight to
        // the picture selector.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(b.vHeadClick)
        ShadowAlertDialog.getLatestAlertDialog().let { shadowOf(it).clickOnItem(1) }
        waitFor { shadowOf(perfect).peekNextStartedActivity() != null }
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(perfect).nextStartedActivity.component!!.className)
        // The picker's answer: one picture from the gallery.
        val picture = File(app.filesDir, "head.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }
        // The selector's result listener is called directly with one LocalMedia for that file, as
        // the picker would after a pick.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { path = picture.path }))
        // Waits for the upload to set the logo, so the save carries the server's files URL.
        waitFor { perfect.mViewModel.userLogoLiveData.value != null }

        b.etUserName.setText("小李")
        b.rgGender.check(R.id.rb_women)
        click(b.btnSave)
        waitFor { perfect.isFinishing }
        assertEquals("修改成功", lastToast())
        assertEquals("小李", UserCache.userNickname)
        // Choosing rb_women stores gender 2.
        assertEquals("2", UserCache.userGender)
        assertTrue(UserCache.getUserLogo().startsWith(server.baseUrl() + "files/"))
        assertTrue(posted.events.any { it is UpdateUserInfo })
        val saved = runBlocking { UserRepository.getUserInfo().await() }
        assertEquals("小李", saved.nickName)
        assertEquals(UserCache.getUserLogo(), saved.logo)
    }

    @Test
    fun mineTabLogoutClearsTheUserAndOpensLoginAndMainClearsTheBadge() {
        login()
        // A cart item is added through the repository first, so the mine tab shows a badge that
        // logout must then hide.
        val sku = runBlocking { UserRepository.getProductList2(pageIndex = 1).await() }.list!![0].skuList!![0].skuId
        runBlocking { UserRepository.addToCar("1", sku).await() }
        val main = openMain()
        nav(main).selectedItemId = R.id.navigationMine
        val badge = main.findViewById<View>(R.id.tv_badge_num)
        waitFor { badge.visibility == View.VISIBLE }
        settle() // the Mine tab's profile answer is in
        LoginActivity.time = 0
        // Logout clears the token to an empty string, opens login and hides the badge.
        click(main.findViewById(R.id.tv_logout))
        assertFalse(UserCache.isLogin())
        assertEquals("", UserCache.getUserToken())
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals(View.GONE, badge.visibility)
        // Back without logging in, a tap on the cart opens the login page once and the looper idles.
        returnTo(main)
        LoginActivity.time = 0
        nav(main).selectedItemId = R.id.navigationShopCart
        val looper = shadowOf(Looper.getMainLooper())
        // At most 50 tasks are run one at a time; if the gated tab kept reposting work, the looper
        // would not be idle afterwards and the test would fail.
        repeat(50) { if (!looper.isIdle) looper.runOneTask() }
        assertTrue(looper.isIdle)
        val started = generateSequence { nextStarted() }.toList()
        assertEquals(listOf(LoginActivity::class.java.name), started.map { it.component!!.className })
        // The refused cart tab falls back to home.
        assertEquals(R.id.navigationHome, nav(main).selectedItemId)
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    fun splashIsSkippedWithinTheHourOfTheLastOne() {
        // A splash shown 50 minutes ago is within the hour, so no ad view is added and main starts
        // at once.
        AppCache.saveStartAdTime(System.currentTimeMillis() - 50 * 60_000)
        val start = startWithConsent()
        assertEquals(0, (start.getMDataBind() as ActivityStartBinding).splashContainer.childCount)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun reviewFlagOfTheUpdateAnswerTurnsOnExamineModeForHomeAndSplash() {
        val main = openMain()
        waitFor { posted.events.any { it is UpdateChecking } }
        settle()
        assertTrue(texts(main).contains("抖音"))
        // Parsing an answer with isChecking 1 turns examine mode on and posts an UpdateChecking
        // with the flag set; once the looper runs, the home swaps its entries.
        CustomUpdateParser().parseJson(
            """{"code":200,"data":{"versionNum":1,"versionName":"1.0.0","upgradeUrl":"","isChecking":1}}"""
        )
        assertTrue(AppStoreUtils.isExamine())
        assertTrue(posted.events.filterIsInstance<UpdateChecking>().last().isChecking)
        ShadowLooper.idleMainLooper()
        assertTrue(texts(main).contains("会员中心"))
        assertFalse(texts(main).contains("抖音"))

        // A stored time of zero would allow the splash, so the empty container shows that examine
        // mode alone skips the ad.
        AppCache.saveStartAdTime(0)
        val start = launch(StartActivity::class.java)
        assertEquals(0, (start.getMDataBind() as ActivityStartBinding).splashContainer.childCount)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun updateCheckShowsNoPromptForTheSameVersion() {
        // Setting the installed versionCode to 2 makes it equal the server's, so neither a prompt
        // nor a toast appears.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 2
        openMain()
        waitFor { posted.events.any { it is UpdateChecking } }
        settle()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertNull(lastToast())
    }

    @Test
    fun loginAsksForTheBoxAndTheMobileAndShowsTheServersMessageForAWrongCode() {
        val login = launch(LoginActivity::class.java)
        val b = loginBinding(login)
        b.etPhone.setText("13800000000")
        b.etValidateCode.setText("123456")
        click(b.btFinishCode)
        // Consent is checked before the fields; after that, an empty phone is refused while the
        // button stays enabled, and a wrong code leaves the screen open with the server's message.
        assertEquals("请先阅读并同意  《用户服务协议》《隐私政策》", lastToast())

        b.cbPrivacyHint.isChecked = true
        b.etPhone.setText("")
        assertTrue(b.btFinishCode.isEnabled)
        click(b.btFinishCode)
        assertEquals("手机号不能为空", lastToast())

        b.etPhone.setText("13800000000")
        click(b.btFinishCode)
        waitFor { lastToast() == "验证码错误" }
        assertFalse(login.isFinishing)
        assertFalse(UserCache.isLogin())
    }

    @Test
    fun leavingBindPhoneOrProfileUnfinishedLogsOut() {
        // Backing out of the bind screen logs the WeChat session out.
        wechatLogin("code3").onBackPressed()
        assertFalse(UserCache.isLogin())

        // An unbound WeChat session left in the cache is dropped at the next start.
        wechatLogin("code4")
        // The unbound session from code4 is still cached here and is dropped during this start,
        // after the splash's four seconds.
        startWithConsent()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertFalse(UserCache.isLogin())

        login("13400000000")
        openMain()
        (follow() as PerfectInfoActivity).onBackPressed()
        assertFalse(UserCache.isLogin())
    }

    @Test
    fun answerWithCode403LogsOut() {
        login()
        val main = openMain()
        settle()
        // The server no longer knows the session: the Mine tab's user info is answered 403.
        UserCache.saveUserToken("expired")
        nav(main).selectedItemId = R.id.navigationMine
        waitFor { !UserCache.isLogin() }
        settle()
        assertTrue(texts(main).contains("登录/注册"))
    }
}
