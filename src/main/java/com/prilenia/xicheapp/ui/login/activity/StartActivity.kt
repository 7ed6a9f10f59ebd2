/*
 * Runs the launch screen. If privacy consent is already stored, it tries a splash ad; otherwise it
 * shows a consent panel with clickable agreement links and a permission list. Both paths end in
 * toActivity, the only place that opens MainActivity and finishes this screen. Separately,
 * initObserver copies the start image published by the view model into app storage, keyed by its
 * URL so that an unchanged image is not fetched again. The splash ad reports back through the
 * SplashAdListener this class implements, and closing the ad also leads to toActivity.
 */
package com.prilenia.xicheapp.ui.login.activity

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrafen.library.base.Ktx
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.divider
import com.renrafen.library.ext.dp
import com.renrafen.library.ext.finishAllActivity
import com.renrafen.library.ext.getScreenHeight
import com.renrafen.library.ext.getScreenWidth
import com.renrafen.library.ext.jump
import com.renrafen.library.ext.logE
import com.renrafen.library.ext.showDialogMessage
import com.renrafen.library.ext.toast
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.ad.AdHelper
import com.prilenia.xicheapp.ad.SplashClickEyeManager
import com.prilenia.xicheapp.app.InitHelper
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.data.local.getAppPermissionList
import com.prilenia.xicheapp.databinding.ActivityStartBinding
import com.prilenia.xicheapp.listener.DLinkMovementMethod
import com.prilenia.xicheapp.ui.login.adapter.StartPermissionAdapter
import com.prilenia.xicheapp.ui.login.viewmodel.LoginViewModel
import com.prilenia.xicheapp.ui.main.activity.MainActivity
import com.prilenia.xicheapp.uni.toPolicy
import com.prilenia.xicheapp.uni.toUserAgreement
import com.prilenia.xicheapp.utils.AppCache
import com.prilenia.xicheapp.utils.AppStoreUtils
import com.prilenia.xicheapp.utils.UserCache
import com.prilenia.xicheapp.utils.glide.GlideApp
import org.jetbrains.anko.px2dip
import java.io.File

/**
 * 描述 :欢迎页
 */
class StartActivity : BaseNewActivity<LoginViewModel, ActivityStartBinding>(), CSJSplashAd.SplashAdListener {

    /**
     * Counts how many times the decline dialog has been shown. Taps while count is 0, 1 or 2 show
     * the dialog; the fourth tap finishes the activity without it.
     */
    private var count = 0

    /**
     * Lazy, so the permission list is built only when initPrivacy runs, which happens only before
     * consent is stored.
     */
    private val permissionAdapter: StartPermissionAdapter by lazy {
        StartPermissionAdapter(getAppPermissionList())
    }

    override fun initImmersionBar() {

    }

    override fun showToolBar(): Boolean {
        return false
    }

    /**
     * Consent gates the rest of launch: the ad path is taken only once AppCache reports agreement.
     * Until then, nothing leaves this screen except the agree and decline buttons.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (AppCache.isAgreePrivacy) {
            loadSplashAd()
        } else {
            getMDataBind().layoutPermission.visibility = View.VISIBLE
            initPrivacy()
        }
    }

    override fun initObserver() {
        super.initObserver()

        getMViewModel().startImageLiveData.observe(this, {

            // A null emission is ignored, so any previously stored path and URL stay as they are.
            if (it == null) {
                return@observe
            }

            if (!TextUtils.isEmpty(it.imgUrl)) {

                // When the URL matches the stored one, the image was already copied, so the
                // download is skipped.
                if (TextUtils.equals(AppCache.getStartImageUrl(), it.imgUrl)) {
                    return@observe
                }

                // Loads through the application context, so the request is not bound to this
                // activity's lifecycle and can finish after navigation.
                GlideApp.with(Ktx.app).asFile().load(it.imgUrl).into(object : SimpleTarget<File>() {

                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        // The target name is the fixed prefix followed by Glide's cache file name,
                        // placed in filesDir.
                        val path = Ktx.app.filesDir.absolutePath + "/xc_start_image" + resource.name

                        val file = File(path)
                        // Passing true overwrites an existing file at the same path instead of
                        // throwing.
                        resource.copyTo(file, true) // 复制

                        // The path and URL are stored only after the copy exists, so the URL check
                        // above skips downloads only for images that were actually saved.
                        if (file.exists()) {
                            AppCache.saveStartImagePath(path)
                            AppCache.saveStartImageUrl(it.imgUrl)
                        }

                    }
                })
            } else {
                // An empty image URL clears the stored path; the stored URL is left unchanged.
                AppCache.saveStartImagePath("")
            }
        })



    }


    //初始化隐私政策
    private fun initPrivacy() {

        // Builds the consent sentence from a plain prefix plus two segments. Each segment carries
        // a ClickableSpan over its full length, which opens the matching document.
        val spannableStringBuilder = SpannableStringBuilder("我已阅读并同意")

        val text1 = SpannableString("《用户协议》、")
        text1.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {
                toUserAgreement()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                //去掉下划线
                ds.color = resources.getColor(R.color.colorMain)
                ds.isUnderlineText = false
            }
        }, 0, text1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(text1)

        val text2 = SpannableString("《隐私政策》")
        text2.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {
                toPolicy()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                //去掉下划线
                ds.color = resources.getColor(R.color.colorMain)
                ds.isUnderlineText = false
            }
        }, 0, text2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(text2)
        getMDataBind().tvPrivacy.apply {

            text = spannableStringBuilder
            // DLinkMovementMethod is set as the touch listener, so it receives taps on the spans.
            // The transparent highlight hides the tap highlight on the linked text.
            setOnTouchListener(DLinkMovementMethod())
            highlightColor = Color.TRANSPARENT

        }


        getMDataBind().tvNotAgree.clickNoRepeat {
            if (count < 3) {
                // The trailing lambda finishes this screen and calls finishAllActivity.
                showDialogMessage("您需要同意《宜送达使用协议、隐私政策》方可使用本软件,\n若您不同意使用协议与隐私协议，很遗憾我们将无法为您提供服务", "温馨提示", "再次查看", negativeButtonText = "退出应用") {
                    finish()
                    finishAllActivity()
                }
                // Incremented after the dialog is shown, so the fourth tap takes the else branch.
                count += 1
            } else {
                finish()
            }
        }

        getMDataBind().tvAgree.clickNoRepeat {
            // tvPrivacy also serves as the consent checkbox through its checked state.
            if (getMDataBind().tvPrivacy.isChecked) {
                // The flag is saved before InitHelper.initByPrivacy and navigation, so the next
                // launch goes through loadSplashAd instead of this panel. This launch goes
                // straight to the main screen.
                AppCache.saveAgreePrivacy(true)
                InitHelper.initByPrivacy()
                toActivity()
            } else {
                toast("请先勾选同意下方的用户协议与隐私政策")
            }
        }

        getMDataBind().rcPermission.run {
            layoutManager = LinearLayoutManager(this@StartActivity)
            divider {
                // Adds 12 dp of spacing between permission rows.
                setDivider(12.dp)
            }
            adapter = permissionAdapter
        }
    }


    /**
     * A logged-in user who still needs a phone binding has their user info cleared before the main
     * screen opens. The finish call keeps this screen off the back stack.
     */
    private fun toActivity() {
        if (UserCache.isLogin()) {
            if (UserCache.needBindPhone()) {
                UserCache.cleanUserInfo()
            }
        }
        jump(MainActivity::class.java)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches any splash ad view still held in the container when the activity is destroyed.
        getMDataBind().splashContainer.removeAllViews()
    }


    private fun loadSplashAd() {

        // The last time an ad was shown is stored at render success. The difference is compared
        // with 3600000 ms, which is 60 × 60 × 1000, one hour.
        val startAdTime = AppCache.getStartAdTime()
        val currentTimeMillis = System.currentTimeMillis()
        val spaceTime = currentTimeMillis - startAdTime

        //不是审核模式、 间隔时间大于一小时， 才加载开屏广告
        if (!AppStoreUtils.isExamine && spaceTime >= 3600000) {

            // Turns off the splash click-eye mode before this load.
            SplashClickEyeManager.getMInstance().isSupportSplashClickEye = false

            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getRealMetrics(dm)

            // The express size is passed in dp and the image size in px. For example, a 1080 px
            // width at density 3 becomes 360 dp.
            val expressViewWidth = px2dip(getScreenWidth())
            val width = getScreenWidth()
            val height = getScreenHeight()
            val expressViewHeight = px2dip(getScreenHeight())

            val build =  AdSlot.Builder()
                .setCodeId("SPLASH_AD_CODE_ID")
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(width, height)
                    .build()

            // The manager arrives through a callback. A null manager skips the ad and proceeds
            // straight on.
            AdHelper.getAdManager { manager ->
                if (manager == null) {
                    toActivity()
                    return@getAdManager
                }

                val mTTAdNative = manager.createAdNative(this@StartActivity)

                // The load is given AD_TIME_OUT, 3000 ms. Each fail callback below proceeds with
                // toActivity, and success shows the ad.
                mTTAdNative?.loadSplashAd(build, object : TTAdNative.CSJSplashAdListener {

                    // Left empty; the ad is shown only in onSplashRenderSuccess.
                    override fun onSplashLoadSuccess() {

                    }

                    override fun onSplashLoadFail(error: CSJAdError?) {

                        // The error text is shown only in debug builds, but navigation happens
                        // either way.
                        if (AdHelper.isDebug()) {
                            toast(error?.msg)
                        }
                        toActivity()
                    }

                    // Shows the ad in the container and registers this activity as its listener,
                    // so onSplashAdClose handles navigation. The show time is stamped only here,
                    // so failed loads do not start the one-hour wait.
                    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                        if (ad == null) {
                            toActivity()
                            return
                        }
                        getMDataBind().splashContainer.visibility = View.VISIBLE

                        ad.showSplashView(getMDataBind().splashContainer)
                        ad.setSplashAdListener(this@StartActivity)
                        AppCache.saveStartAdTime(System.currentTimeMillis())
                    }

                    override fun onSplashRenderFail(ad: CSJSplashAd, csjAdError: CSJAdError) {
                        toast(csjAdError.msg)
                        toActivity()
                    }
                }, AD_TIME_OUT)
            }
        } else {
            toActivity()
        }
    }

    /**
     * 超时时间
     */
    private val AD_TIME_OUT = 3000


    /**
     * 开屏广告展示
     * @param ad 开屏广告对象
     */
    override fun onSplashAdShow(ad: CSJSplashAd?) {
        "开屏广告展示".logE()
    }

    /**
     * 开屏广告点击
     * @param ad 开屏广告对象
     */
    override fun onSplashAdClick(ad: CSJSplashAd?) {
        "开屏广告点击".logE()
    }

    /**
     * 开屏广告关闭
     * @param ad 开屏广告对象
     * @param closeType 开屏广告关闭时的类型
     */
    override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
        // Whatever the close type, including values not listed, the method then calls toActivity.
        when (closeType) {
            1 -> "开屏广告点击跳过 ".logE()
            2 -> "开屏广告点击倒计时结束".logE()
            3 -> "点击跳转".logE()
        }
        toActivity()
    }

}
