/*
 * Initializes an ad SDK and a device-identifier SDK, loads rewarded video ads and reports their
 * progress through EventBus. Both init methods set the shared isInit flag on success. When
 * needShowAd is true they show a loading indicator on the current activity and then either load a
 * rewarded video or open ShortVideoActivity. The indicator is dismissed when the ad shows, on a
 * load error or on init failure. The companion also runs a 15-second countdown that posts
 * WaitEvent updates carrying the shared needWaiting flag.
 */
package com.prilenia.xicheapp.utils

import android.content.Context
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import com.renrafen.library.ext.currentActivity
import com.renrafen.library.ext.dismissLoadingExt
import com.renrafen.library.ext.jump
import com.renrafen.library.ext.logE
import com.renrafen.library.ext.showLoadingExt
import com.renrafen.library.ext.toast
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.prilenia.xicheapp.data.event.ADVideoComplete
import com.prilenia.xicheapp.data.event.AdShow
import com.prilenia.xicheapp.data.local.WaitEvent
import com.prilenia.xicheapp.ui.ad.activity.ShortVideoActivity
import com.mob.adsdk.AdConfig
import com.mob.adsdk.AdSdk
import org.greenrobot.eventbus.EventBus

class AdHelper : IIdentifierListener {



    /**
     * 初始化广告sdk，需要时加载激励视频广告
     */
    fun initSdk(context: Context,appId: String, userId:String="",needShowAd:Boolean=false) {
        if(needShowAd){
            // The type check also filters out a null current activity, so the loading indicator
            // only appears on an AppCompatActivity.
            currentActivity.let {
                if(it is AppCompatActivity){
                    it.showLoadingExt("")
                }
            }
        }
        try {
            // Any Throwable from the identifier SDK is caught and printed, so ad SDK init still
            // runs; identifier results arrive through OnSupport on this listener.
            MdidSdkHelper.InitSdk(context, true, this)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        val adConfig = AdConfig.Builder()
            .appId(appId)
            // 可选参数。
            .userId(userId)
            // 是否开启调试日志。
            .debug(true)

            .build()
        AdSdk.getInstance().init(context, adConfig, object : AdSdk.InitListener {
            override fun onSuccess() {
                // isInit lives in the companion, so it is shared by every AdHelper instance.
                isInit=true
                if(needShowAd){
                    // The rewarded load waits for init success, so on this path the ad is
                    // requested only from an initialised SDK.
                    loadRewardVideoAd()
                }
            }
            override fun onFailure() {
                "广告初始化失败".logE()
                if(needShowAd){
                    currentActivity?.dismissLoadingExt()
                    "加载广告失败".toast()
                }
            }
        })

    }

    /**
     * 设置用户ID
     */
    fun setUserId(userId: String){
        AdSdk.getInstance().setUserId(userId)
    }
    fun loadRewardVideoAd(){
        // The activity is captured once, so later callbacks dismiss the indicator on the same
        // activity even if currentActivity changes meanwhile.
        val activity = currentActivity
        activity.let {
            if(it is AppCompatActivity){
                it.showLoadingExt("")
            }
        }
        AdSdk.getInstance().loadRewardVideoAd(
            currentActivity,
            VIDEO,
            false,
            object : AdSdk.RewardVideoAdListener {
                override fun onAdLoad(id: String) {
                    "广告加载成功".logE()

                }
                override fun onVideoCached(id: String) {
                    "视频素材缓存成功".logE()
                }
                override fun onAdShow(id: String) {
                    EventBus.getDefault().post(AdShow())
                    activity?.dismissLoadingExt()

                    "广告页面展示".logE()

                }
                override fun onAdClick(id: String) {
                }
                override fun onAdClose(id: String) {
                }
                // 视频播放完成。
                override fun onVideoComplete(id: String) {

                }
                // 广告激励有效。
                override fun onReward(id: String) {
                    // The reward is signalled here rather than in onVideoComplete, which does
                    // nothing.
                    EventBus.getDefault().post(ADVideoComplete(10))
                }
                override fun onError(id: String, code: Int, message: String) {
                    // An error only dismisses the indicator and logs; no event is posted, so
                    // subscribers receive nothing on failure.
                    activity?.dismissLoadingExt()
                    "广告出错".logE()

                }
            })
    }
    /**
     * 初始化小视频sdk
     */
    fun initVideoSdk(
        context: Context,
        appId: String,
        userId: String = "",
        needShowAd: Boolean = false
    ) {
        if (needShowAd) {
            currentActivity.let {
                if (it is AppCompatActivity) {
                    it.showLoadingExt("")
                }
            }
        }
        val adConfig = AdConfig.Builder()
            .appId(appId)
            // 可选参数。
            .userId(userId)
            // 是否开启调试日志。
            .debug(false)

            .build()
        AdSdk.getInstance().init(context, adConfig, object : AdSdk.InitListener {
            override fun onSuccess() {
                isInit=true
                if (needShowAd) {
                    // On success with needShowAd, the loading indicator is dismissed before
                    // ShortVideoActivity is opened.
                    currentActivity?.dismissLoadingExt()
                    currentActivity?.jump(
                        ShortVideoActivity::class.java
                    )
                }
                "短视频初始化成功".logE()
            }

            override fun onFailure() {
                "短视频初始化失败".logE()
                if (needShowAd) {
                    currentActivity?.dismissLoadingExt()
                    "短视频初始化失败".toast()
                }
            }
        })
    }
    override fun OnSupport(isSupport: Boolean, supplier: IdSupplier) {
            supplier.oaid


    }



    companion object{

        const val VIDEO="rv1"
        var isInit=false
        const val KUAISHOUW=""
        var needWaiting=false
        /**
         * Each call sets needWaiting and starts a new 15000 ms timer ticking every 1000 ms.
         * Overlapping calls run separate timers that share the one flag.
         */
        fun countDownTime(){
            needWaiting=true
            val timer = object : CountDownTimer(15000, 1000) {
                override fun onTick(millisUntilFinished: Long) {//每秒发送一次当前剩余多少秒
                    // Remaining time is posted in whole seconds by integer division; for example,
                    // 9400 ms left posts 9.
                    EventBus.getDefault().post(WaitEvent((millisUntilFinished / 1000), needWaiting))
                }

                override fun onFinish() {//计时结束

                    // The flag is cleared before the final post, so the closing WaitEvent carries
                    // 0 and false.
                    needWaiting = false
                    EventBus.getDefault().post(WaitEvent((0), needWaiting))
                }
            }
            timer.start()
        }
    }
}
