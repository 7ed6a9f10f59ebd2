/*
 * Shows one ad full screen and finishes itself when the ad ends or fails.
 * AppStoreUtils.isExamine() picks the path. When it is false, a full-screen video ad is loaded
 * through AdHelper.getTTAdNative and shown once cached, with this activity as load and interaction
 * listener. When it is true, a splash ad sized to the screen is loaded and rendered into the
 * binding's container. Close, error and failure callbacks on either path call finish().
 */
package com.prilenia.xicheapp.ui.ad.activity

import android.os.Bundle
import android.view.View
import androidx.annotation.MainThread
import com.renrafen.library.ext.logE
import com.renrafen.library.ext.screenHeight
import com.renrafen.library.ext.screenWidth
import com.renrafen.library.ext.toast
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.gyf.immersionbar.ImmersionBar
import com.prilenia.xicheapp.ad.AdHelper
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.databinding.ActivityFullScreenVideoBinding
import com.prilenia.xicheapp.ui.ad.viewmodel.ADViewModel
import com.prilenia.xicheapp.utils.AppStoreUtils
import org.jetbrains.anko.px2dip

class FullScreenVideoActivity : BaseNewActivity<ADViewModel, ActivityFullScreenVideoBinding>(),
    TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener,
    CSJSplashAd.SplashAdListener {
    override fun showToolBar(): Boolean = false
    override fun initView(savedInstanceState: Bundle?) {
        // The check runs once in initView, and the chosen branch decides which listener interfaces
        // of this class receive callbacks.
        if (!AppStoreUtils.isExamine()) {
            //tt全屏广告位
            val adSlot = AdSlot.Builder()
                .setCodeId("952293928")
                .setAdLoadType(TTAdLoadType.LOAD)
                .build()


            // The native handle arrives through a callback. Load results then come back to
            // onError, onFullScreenVideoAdLoad or onFullScreenVideoCached on this activity.
            AdHelper.getTTAdNative {
                it?.loadFullScreenVideoAd(adSlot, this)
            }
        } else {
            // The express view size is given in dp, so the pixel screen size is converted. For
            // example, a 1080 px wide screen at density 3 gives 360, while the image size below
            // stays in pixels.
            val width =
                px2dip(screenWidth)
            val height =
                px2dip(screenHeight)

            val adSlot = AdSlot.Builder()
                .setCodeId("888280895")
                .setExpressViewAcceptedSize(
                    width,
                    height
                )//请求模板广告的实际宽高
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setAdLoadType(TTAdLoadType.LOAD)//推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
                .build()

            //直接加载开屏广告，并且设置sdk原样返回的值
            AdHelper.getAdManager {
                // Without an ad manager there is nothing to show, so the activity closes at once.
                if (it == null) {
                    finish()
                    return@getAdManager
                }
                it.createAdNative(this).apply {
                    // The trailing 2000 is the timeout argument handed to the SDK's splash load.
                    this?.loadSplashAd(
                        adSlot,
                        object : TTAdNative.CSJSplashAdListener {
                            @MainThread
                            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                                if (ad == null) {
                                    finish()
                                    return
                                }
                                // The container is made visible only after rendering succeeds.
                                // This activity then becomes the splash listener, so
                                // onSplashAdClose can finish it.
                                mDataBind.container.visibility = View.VISIBLE
                                ad.showSplashView(mDataBind.container)
                                ad.setSplashAdListener(this@FullScreenVideoActivity)
                            }


                            @MainThread
                            override fun onSplashLoadFail(error: CSJAdError?) {
                                // The error toast appears only when AdHelper.isDebug() is true;
                                // the activity closes either way.
                                if (AdHelper.isDebug())
                                    toast(error?.msg)
                                finish()
                            }


                            // Loading alone shows nothing; display waits for
                            // onSplashRenderSuccess.
                            @MainThread
                            override fun onSplashLoadSuccess() {
                            }


                            @MainThread
                            override fun onSplashRenderFail(ad: CSJSplashAd, csjAdError: CSJAdError) {
                                // Render failure shows the SDK message whatever the debug flag
                                // says, then closes.
                                toast(csjAdError.msg)
                                finish()
                            }
                        },
                        2000
                    )
                }


            }


        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    /**
     * Parameterless overload; the cached ad is handled by the overload that receives it.
     */
    override fun onFullScreenVideoCached() {
    }

    override fun onSplashAdClick(ad: CSJSplashAd?) {
    }

    /**
     * Any close type ends the activity.
     */
    override fun onSplashAdClose(ad: CSJSplashAd?, type: Int) {
        finish()
    }

    override fun onSplashAdShow(ad: CSJSplashAd?) {
    }

    /**
     * Load failure on the video path means nothing will be shown, so the activity closes.
     */
    override fun onError(code: Int, message: String?) {
        logE("Callback --> onError: $code, $message")
        finish()
    }

    /**
     * The loaded ad is not shown here; display waits for the cached callback.
     */
    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
        logE("Callback --> onFullScreenVideoAdLoad")

    }

    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
        logE("Callback --> onFullScreenVideoCached")
        // The listener is attached before showing, so onAdClose, which finishes the activity, will
        // be received.
        ad?.setFullScreenVideoAdInteractionListener(this)
        ad?.showFullScreenVideoAd(this)
    }

    override fun onAdShow() {
        logE("Callback --> FullVideoAd show")
    }

    override fun onAdVideoBarClick() {
        logE("Callback --> FullVideoAd bar click")
    }

    override fun onAdClose() {
        logE("Callback --> FullVideoAd close")
        finish()
    }

    override fun onVideoComplete() {
        logE("Callback --> FullVideoAd complete")
    }

    override fun onSkippedVideo() {
        logE("Callback --> FullVideoAd skipped")
    }


}
