/*
 * Holds the app's shared setup for the TT ad SDK and the DP content SDK, and hands out their
 * objects through callbacks. getAdManager, getTTAdNative and getVideoFragment each check whether
 * the SDKs are ready, call initSdk when they are not, and pass the result to the caller's lambda
 * once initialization reports back. initSdk chains the steps: AppLog first, then TTAdSdk, and only
 * after TTAdSdk succeeds, DPSdk. A separate 30-second countdown keeps needWaiting, alreadyTime and
 * countTime in this object and broadcasts them as WaitEvent on EventBus.
 */
package com.prilenia.xicheapp.ad

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.renrafen.library.base.Ktx
import com.renrafen.library.ext.logE
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.local.WaitEvent
import org.greenrobot.eventbus.EventBus

object AdHelper {
    const val DP_APP_ID = "496013"
    const val CHANNEL = "官方"

    const val appId = "5392035"

    const val TT_SPLASH = "888280895"   //开屏
    const val TT_BANNER_AD = "952339558"   //首页信息流广告位
    const val TT_STORE = "952293884"    //店铺下视频播放页
    const val TT_ARTICLE = "952293883"  //美护资讯信息流广告位
    const val TT_JILI_VIDEO = "952462622"   //激励视频
    const val TT_SIGN_AD = "952293928"  //签到页开屏

    /**
     * Created on first use by getTTAdNative and reused by every later call.
     */
    var ttAdNative: TTAdNative? = null

    /**
     * needWaiting and alreadyTime are true while the countDownTime timer runs; countTime holds the
     * seconds left and is reset to 0 when the timer finishes.
     */
    var needWaiting = false
    var alreadyTime = false
    var countTime = 0L
    var isDebug: Boolean = false

    // ADActivity, FullScreenVideoActivity and StartActivity use these flags Java-style.
    @JvmName("needWaitingCall") fun getNeedWaiting() = needWaiting
    @JvmName("setNeedWaitingCall") fun setNeedWaiting(value: Boolean) { needWaiting = value }
    @JvmName("alreadyTimeCall") fun getAlreadyTime() = alreadyTime
    @JvmName("countTimeCall") fun getCountTime() = countTime
    @JvmName("setCountTimeCall") fun setCountTime(value: Long) { countTime = value }
    @JvmName("isDebugCall") fun isDebug() = isDebug

    /**
     * Starts a 30-second timer that ticks every second. Each tick stores the whole seconds left
     * and posts them with needWaiting; for example, 29,400 ms remaining gives a countTime of 29.
     */
    fun countDownTime() {
        needWaiting = true
        alreadyTime = true
        object : CountDownTimer(1000 * 30, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                countTime = millisUntilFinished / 1000
                EventBus.getDefault().post(WaitEvent(countTime, needWaiting))
            }

            override
            fun onFinish() {
                // On finish, both flags drop and a final WaitEvent(0, false) lets listeners leave
                // the waiting state.
                needWaiting = false
                alreadyTime = false
                countTime = 0L
                EventBus.getDefault().post(WaitEvent(countTime, needWaiting))
            }
        }.start()
    }

    /**
     * Supplies the ad manager, initializing the SDK first if needed. If init fails, the error is
     * logged and the lambda is still called with whatever TTAdSdk.getAdManager returns.
     */
    fun getAdManager(next: (TTAdManager) -> Unit) {
        if (!isInit()) {
            initSdk(callback = object : TTAdSdk.InitCallback {
                override fun success() {
                    next(TTAdSdk.getAdManager())
                }

                override fun fail(code: Int, msg: String?) {
                    logE("TTAdSdk初始化失败：code= $code   msg= $msg")
                    next(TTAdSdk.getAdManager())
                }

            })
        } else {
            next(TTAdSdk.getAdManager())
        }
    }

    /**
     * Builds the DP draw-feed fragment with its close button hidden; DPSdk must have finished init
     * before this is called.
     */
    private fun getVideoFragment(): Fragment {
        val builder = DPWidgetDrawParams.obtain()
            .hideClose(true, null)
        return DPSdk.factory().createDraw(builder).fragment
    }

    /**
     * Takes one of three paths. If DP is ready, the fragment is returned at once. If TT is not
     * ready, the full initSdk chain runs and its DP result is routed here. If TT is ready but DP
     * is not, only DPSdk is initialized. Any DP failure yields null.
     */
    fun getVideoFragment(next: (Fragment?) -> Unit) {
        if (DPSdk.isInitSuccess()) {
            next(getVideoFragment())
        } else {
            if (!isInit()) {
                initSdk(dpCallback = DPSdkConfig.InitListener { isSuccess, _ ->
                    if (isSuccess) {
                        next(getVideoFragment())
                    } else {
                        next(null)
                    }
                })
            } else {
                // needInitAppLog(false) is set because AppLog is started in initSdk, which is the
                // only code here that initializes TT.
                var builder = DPSdkConfig.Builder()
                    .debug(true)
                    .needInitAppLog(false)
                    .initListener { isSuccess, msg ->
                        logE("DPSdk init isSuccess= $isSuccess msg= $msg")
                        if (isSuccess) {
                            next(getVideoFragment())
                        } else {
                            next(null)
                        }
                    }
                DPSdk.init(Ktx.app, "SDK_Setting_$appId.json", builder.build())
            }
        }
    }

    /**
     * Returns the cached TTAdNative or creates it once. As with getAdManager, it is created and
     * passed on even when TT init fails.
     */
    fun getTTAdNative(next: (TTAdNative) -> Unit) {
        if (this.ttAdNative != null) {
            next(this.ttAdNative!!)
        } else {
            if (!isInit()) {
                initSdk(callback = object : TTAdSdk.InitCallback {
                    override fun success() {
                        ttAdNative = TTAdSdk.getAdManager()
                            .createAdNative(Ktx.app)
                        next(ttAdNative!!)
                    }

                    override fun fail(code: Int, msg: String?) {
                        logE("TTAdSdk初始化失败：code= $code   msg= $msg")
                        ttAdNative = TTAdSdk.getAdManager()
                            .createAdNative(Ktx.app)
                        next(ttAdNative!!)
                    }

                })
            } else {
                ttAdNative = TTAdSdk.getAdManager()
                    .createAdNative(Ktx.app)
                next(ttAdNative!!)
            }
        }
    }

    /**
     * Both callbacks are optional. callback receives the TT result. dpCallback receives the DP
     * result, or false straight away if TT init fails, since DPSdk.init is then never called.
     */
    fun initSdk(
        callback: TTAdSdk.InitCallback? = null,
        dpCallback: DPSdkConfig.InitListener? = null
    ) {
        var config = InitConfig(DP_APP_ID, CHANNEL)
        config.setUriConfig(0) //设置域名为默认配置
        AppLog.setEncryptAndCompress(true) //数据加密传输
        config.setAutoStart(true)
        config.setAutoStart(true) //自动启动
        // AppLog is started before both SDKs, which is why the DP config below turns off its own
        // AppLog init.
        AppLog.init(Ktx.app, config)
        val listener = object : TTAdSdk.InitCallback {
            override fun success() {
                logE("TTAdSdk初始化成功")
                var builder = DPSdkConfig.Builder()
                    .debug(true)
                    .needInitAppLog(false)
                    .initListener(dpCallback ?: DPSdkConfig.InitListener { isSuccess, msg ->
                        logE("DPSdk init isSuccess= $isSuccess msg= $msg")
                    })
                // DPSdk.init runs before callback.success, so a caller's success handler can start
                // while DP is still initializing.
                DPSdk.init(Ktx.app, "SDK_Setting_$appId.json", builder.build())
                callback?.success()
            }

            override fun fail(code: Int, msg: String?) {
                logE("TTAdSdk初始化失败：code= $code   msg= $msg")
                callback?.fail(code, msg)
                dpCallback?.onInitComplete(false, "获取数据失败")
            }

        }
        TTAdSdk.init(
            Ktx.app,
            TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName(Ktx.app.resources.getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(true)
                .directDownloadNetworkType(4)
                .supportMultiProcess(false) //是否支持多进程
                .needClearTaskReset()
                .asyncInit(true)
                .build(), listener
        )

    }

    /**
     * Reports only the TT SDK; DP readiness is checked separately with DPSdk.isInitSuccess.
     */
    fun isInit(): Boolean {
        return TTAdSdk.isInitSuccess()
    }

    /**
     * Inflates the close view without a parent and attaches the click listener to its root.
     */
    private fun getCloseView(context: Context, listener: View.OnClickListener): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.view_ad_close, null)
            .also {
                it.setOnClickListener(listener)
            }
    }
}
