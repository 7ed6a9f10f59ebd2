/*
 * Shows a list of rewarded-video tasks, a bottom banner ad and a scrolling message strip, and
 * links ad playback to task completion and a paid activation flow. Data arrives from ADViewModel
 * LiveData and fills the adapter and the header text. Tapping a viewable task loads a rewarded
 * video through AdHelper; a valid reward makes the view model finish the task, and that result
 * refreshes the list and opens a reward dialog. Activation goes from ActivateTaskDialog to the
 * view model, and its pay URL is passed to the payment SDK on a worker thread, with the result
 * handed back to the main thread through a Handler. The shared fields isShow, needCount and
 * currClickPosition connect lifecycle callbacks, ad callbacks and the WaitEvent countdown from
 * EventBus.
 */
package com.prilenia.xicheapp.ui.ad.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.dismissLoadingExt
import com.renrafen.library.ext.getCurrentActivity
import com.renrafen.library.ext.getDp
import com.renrafen.library.ext.getScreenHeight
import com.renrafen.library.ext.getScreenWidth
import com.renrafen.library.ext.logE
import com.renrafen.library.ext.px2dp
import com.renrafen.library.ext.showDialogMessage
import com.renrafen.library.ext.showLoadingExt
import com.renrafen.library.ext.toast
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.gyf.immersionbar.ImmersionBar
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.ad.AdHelper
import com.prilenia.xicheapp.ad.DownloadStatusListener
import com.prilenia.xicheapp.ad.RewardBundleModel
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.getStripTrailingZeros
import com.prilenia.xicheapp.data.local.PayResult
import com.prilenia.xicheapp.data.local.WaitEvent
import com.prilenia.xicheapp.data.response.RewardBean
import com.prilenia.xicheapp.data.response.TaskBean
import com.prilenia.xicheapp.databinding.ActivityAdBinding
import com.prilenia.xicheapp.ui.ad.adapter.TaskAdapter
import com.prilenia.xicheapp.ui.ad.viewmodel.ADViewModel
import com.prilenia.xicheapp.ui.dialog.ActivateTaskDialog
import com.prilenia.xicheapp.ui.dialog.AdRewardDialog
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.uni.UniHelper
import com.prilenia.xicheapp.utils.AppStoreUtils
import com.prilenia.xicheapp.utils.CrashUtils
import com.prilenia.xicheapp.utils.UserCache
import com.prilenia.xicheapp.widget.danmaku.AdDanmakuView
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the adapter, rewarded-video, dialog, Handler and danmaku listener interfaces itself,
 * so all of those callbacks arrive as methods of this activity and share its fields.
 */
class ADActivity
    : BaseNewActivity<ADViewModel, ActivityAdBinding>(),
    TaskAdapter.Listener, TTAdNative.RewardVideoAdListener,
    TTRewardVideoAd.RewardAdInteractionListener, ActivateTaskDialog.Listener,
    Handler.Callback,AdDanmakuView.Listener
{

    // Holds a reward result that arrived while the activity was not in the foreground; onResume
    // shows it once and then clears it.
    private var adRewardBean: RewardBean? = null
    var adRewardDialog: AdRewardDialog? = null
    // True once adapterScreen has laid out the screen for the current task count; the task
    // observer clears it when the count changes, so layout is done again.
    private var adapterScreen = false
    var bannerAd: TTNativeExpressAd? = null
    // Counts rewarded-video load retries in a row; handleAd resets it to 0 when an ad arrives, and
    // onError stops retrying once it is above 3.
    var loadCount = 0
    // Set by onAdShow; onResume starts AdHelper's countdown once when this is set and AdHelper
    // reports no time already running, then clears it.
    private var needCount = false

    override fun initView(savedInstanceState: Bundle?) {
        // Must be registered before any WaitEvent is posted so that onEventMainThread receives it;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this)

        with(getMDataBind()) {
            ivBack.clickNoRepeat { onBackPressed() }

            // Fills the header from the cached lock beans at once, before the server task query
            // returns.
            updateViewByLockBeans(UserCache.getLockBeans())
            tvIntegral.clickNoRepeat {
                if (UserCache.isLogin()) {
                    UniHelper.toMyBalance(this@ADActivity)
                } else {
                    LoginActivity.startActivity()
                }
            }

            danmakuView.setListener(this@ADActivity)

            tvTask.clickNoRepeat {
                // The activation dialog opens only when lock beans are zero or below; with a
                // positive balance this tap does nothing.
                if (UserCache.getLockBeans() <= BigDecimal.ZERO) {
                    // 要激活
                    activateDialog.show()

                }
            }


            with(rcView) {
                layoutManager = LinearLayoutManager(this@ADActivity)
                adapter = this@ADActivity.adapter
            }

            // The app id is fetched only when the SDK is not set up; the adAppIdLiveData observer
            // then calls AdHelper.initSdk.
            if (!AdHelper.isInit()) {
                mViewModel.getAdAppId(0)
            }

            mViewModel.queryTask()

            // The ad SDK permission request is skipped whenever AppStoreUtils.isExamine() returns
            // true.
            if (!AppStoreUtils.isExamine()) {
                TTAdSdk.getAdManager().requestPermissionIfNecessary(this@ADActivity)
            }

            // Posted so that the container has been measured; loadBannerAd reads its width and
            // height for the ad size, and both would still be 0 before layout.
            layoutBottomAd.post {
                loadBannerAd()
            }
        }

    }

    override fun showToolBar(): Boolean {
        return false
    }

    // Makes the activation dialog open on its own at most once per activity instance, on the first
    // task result that has no lock beans.
    private var isFirst = true

    private fun updateViewByLockBeans(lockBeans: BigDecimal) {
        getMDataBind().tvIntegral.text = "待赠送车豆子:  ${lockBeans.getStripTrailingZeros()}"
        if (lockBeans <= BigDecimal.ZERO) {
            getMDataBind().tvTask.text = "激活任务"
        } else {
            getMDataBind().tvTask.text = "任务进行中"
        }
    }

    // Built with the activity as its Listener, so row taps reach onClickLook.
    val adapter = TaskAdapter(this)

    // Created on first use, so the dialog is only built when it is first shown.
    private val activateDialog by lazy { ActivateTaskDialog(this, this) }

    @SuppressLint("SetTextI18n")
    override fun initObserver() {
        // Replaces the header text with the sum of white and black integral, overwriting what
        // updateViewByLockBeans set; whichever observer runs last decides the text.
        mViewModel.userLiveData.observe(this) {
            val totalIn = UserCache.getWhiteIntegral() + UserCache.getBlackIntegral()
            mDataBind.tvIntegral.text = "可用积分:  ${totalIn.getStripTrailingZeros()}"
        }
        mViewModel.dynamicLiveData.observe(this) {
            // An empty or null list leaves the strip's current messages in place.
            if (it?.list != null && it.list.isNotEmpty()) {
                mDataBind.danmakuView.setDanmakuData(it.list)
            }
        }

        mViewModel.adAppIdLiveData.observe(this) {

            if (it != null && !AdHelper.isInit()) {
                AdHelper.initSdk()

            }
        }

        // Each task result saves lock beans to UserCache, updates header and button, recomputes
        // layout if needed, and replaces the adapter data.
        mViewModel.taskLiveData.observe(this) { bean ->
            if (bean != null) {
                // Example: 3 rows are shown and the server returns 4, so the flag is cleared and
                // adapterScreen(4) runs.
                if (adapter.itemCount != (bean.taskList?.size ?: 0)) {
                    adapterScreen = false
                }
                if (!adapterScreen) {
                    adapterScreen(bean.taskList?.size ?: 0)
                }

                val decimal = BigDecimal(bean.lockBeans)
                UserCache.saveLockBeans(decimal)
                updateViewByLockBeans(decimal)
                // While a countdown is pending, the first viewable task gets AdHelper's remaining
                // time and becomes currClickPosition, so later WaitEvents update that same row
                // after the list is replaced.
                if (AdHelper.getNeedWaiting()) {
                    for ((index, taskBean) in bean.taskList.withIndex()) {
                        if (taskBean.isViewable == 1) {
                            currClickPosition = index
                            taskBean.needWait = true
                            taskBean.waitTime = AdHelper.getCountTime()
                            break
                        }
                    }
                }
                adapter.setNewInstance(bean.taskList)

                // Lock beans of zero or below open the activation dialog, but only on the first
                // such result.
                if (decimal <= BigDecimal.ZERO && isFirst) {
                    isFirst = false
                    activateDialog.show()
                }
            }
        }

        // A finished task triggers a fresh task query; the reward dialog is shown now if the
        // activity is visible, or stored in adRewardBean for onResume.
        mViewModel.taskResultLiveData.observe(this) { adRewardBean ->
            if (adRewardBean != null) {
                mViewModel.queryTask()
                if (isShow) {
                    showAdReward(adRewardBean)

                } else {
                    this.adRewardBean = adRewardBean
                }

                if (AdHelper.isDebug()) {
                    showDialogMessage("广告奖励领取成功")
                }

            }
        }

        mViewModel.activateLiveData.observe(this) {
            if (it == null) {
                return@observe
            }
            // The pay URL is used as the order string for the payment call.
            toZfbPay(it.payUrl)

        }
    }


    // Reuses one dialog instance, only updating its bean on later rewards.
    private fun showAdReward(it: RewardBean) {
        if (adRewardDialog == null) {
            adRewardDialog = AdRewardDialog(this, it, "任务奖励")
        } else {
            adRewardDialog?.updateBean(it)
        }
        adRewardDialog?.show()
    }

    // Estimates the spare height as screen height minus 72dp per task row, 102dp of fixed parts, a
    // banner of 2/5 of (width minus 16dp) when showBannerAd is true, and a block of 259/375 of the
    // width, with 100dp added back. Example at 1px per dp, 800x375 screen, 3 tasks, banner shown:
    // 216+102+143+259-100 = 620, so the spare height is 180.
    fun adapterScreen(size: Int) {
        val height = getScreenHeight()
        val width = getScreenWidth()

        val taskHeight = height - (getDp(72) * size
                + getDp(4) + getDp(12) + (getDp(36) + getDp(50))
                + (if (showBannerAd) 2 * (width - getDp(16)) / 5 else 0)
                + 259 * width / 375 + -getDp(100))

        // With more than 15dp spare, the card and list wrap their content, and the bottom margin
        // is 50dp above 70dp spare and 100dp otherwise; in the example above, 180 gives 50dp.
        if (taskHeight > getDp(15)) {
            val set = ConstraintSet()
            set.clone(mDataBind.rootLayout)
            if (taskHeight > getDp(70)) {
                // Side 4 is ConstraintSet.BOTTOM.
                set.setMargin(R.id.v_bottom_help, 4, getDp(50))
            } else {
                set.setMargin(R.id.v_bottom_help, 4, getDp(100))
            }
            set.constrainHeight(R.id.card_task, ViewGroup.LayoutParams.WRAP_CONTENT)
            set.applyTo(mDataBind.rootLayout)

            // Existing params are reused and only their size is changed; new params are made only
            // when none are set.
            val layoutParams = mDataBind.layoutCard.layoutParams ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mDataBind.layoutCard.layoutParams = layoutParams

            val set2 = ConstraintSet()
            set2.clone(mDataBind.layoutCard)
            set2.constrainHeight(R.id.rc_view, ViewGroup.LayoutParams.WRAP_CONTENT)
            set2.applyTo(mDataBind.layoutCard)

        } else {
            // Not enough room: height 0 means match constraints, so the card and the list fill the
            // space between their constraints and the list scrolls inside it.
            val set = ConstraintSet()
            set.clone(mDataBind.rootLayout)
            set.setMargin(R.id.v_bottom_help, 4, getDp(100))
            set.constrainHeight(R.id.card_task, 0)
            set.applyTo(mDataBind.rootLayout)
            val layoutParams = mDataBind.layoutCard.layoutParams ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            mDataBind.layoutCard.layoutParams = layoutParams
            val set2 = ConstraintSet()
            set2.clone(mDataBind.layoutCard)
            set2.constrainHeight(R.id.rc_view, 0)
            set2.applyTo(mDataBind.layoutCard)
        }
        // Marks the layout as done for this task count, so the task observer does not repeat it
        // until the count changes.
        adapterScreen = true
    }

    // payV2 blocks until the payment finishes, so it runs on a new thread; its result map is sent
    // to mHandler, which handles it on the main thread.
    private fun toZfbPay(orderInfo: String) {
        Thread {
            // 1. PayTask 创建支付任务
            // 2. 调用 payV2 发起支付
            val result = PayTask(getCurrentActivity())
                .payV2(orderInfo, true)// orderInfo 是支付宝支付接口中获取到的orderString
            Log.i("msp", result.toString())

            val msg = Message()
            msg.what = SDK_PAY_FLAG  //这里设置一个标识，这样Handler在处理消息的时候就会识别
            msg.obj = result
            mHandler.sendMessage(msg)  //这里发送一个Handler消息
        }.start()
    }

    //当消息被发送之后Handler的handleMessage机制会被启动，从而在这里对消息进行处理，做相应操作
    private val SDK_PAY_FLAG = 1
    // Bound to the main looper with the activity as Callback, so handleMessage runs on the UI
    // thread and may touch views and the view model.
    private val mHandler = Handler(Looper.getMainLooper(), this)
    // Only SDK_PAY_FLAG is handled; success refreshes the tasks so the new lock beans show, and
    // any other status toasts the memo, or a default text when the memo is empty. Returns false.
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            SDK_PAY_FLAG -> {
                @Suppress("UNCHECKED_CAST")
                val result = msg.obj as Map<String, String>;
                val payResult = PayResult(result);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                val resultInfo: String = payResult.result
                val resultStatus: String = payResult.resultStatus

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    mViewModel.queryTask()
                } else {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    val memo = payResult.memo
                    toast(if (TextUtils.isEmpty(memo)) "抱歉，支付失败" else memo)
                }
            }
        }
        return false
    }

    // True from onResume until onStop; the task result observer uses it to show the reward dialog
    // now or defer it.
    private var isShow = true

    override fun onResume() {
        super.onResume()
        isShow = true
        if (needCount && !AdHelper.getAlreadyTime()) {
            AdHelper.countDownTime()
            needCount = false
        }

        // 刷新弹幕
        mViewModel.getAdDynamic()

        // Copied to a local so the null check smart-casts before the field is cleared.
        val adRewardBean = this.adRewardBean
        if (adRewardBean != null) {
            showAdReward(adRewardBean)
            this.adRewardBean = null
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(getMDataBind().vTopHelp)
            .statusBarDarkFont(true)
            .init()
    }

    var currClickPosition = -1
    // The row index is stored first so that countdown events from this ad update the tapped row.
    override fun onClickLook(adapter: TaskAdapter, position: Int, item: TaskBean) {
        if (item.isViewable == 1) {
            currClickPosition = position
            loadJiLiAd()
        } else {
            toast("当前任务尚未开启或者已经结束")
        }
    }

    // Decides whether banner space counts in adapterScreen; load success, load error and dislike
    // change it, and each re-runs layout only when the value actually changes.
    var showBannerAd = true

    private fun loadBannerAd() {
        // The express view size is the container's measured size converted to dp.
        val adSlot: AdSlot =
            AdSlot.Builder().setCodeId("952339558").setAdCount(1)
                .setExpressViewAcceptedSize(
                    mDataBind.layoutBottomAd.width.px2dp(),
                    mDataBind.layoutBottomAd.height.px2dp()
                ).build()

        AdHelper.getTTAdNative { ttan ->
            if (ttan != null) {
                ttan.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                    override fun onError(code: Int, msg: String?) {
                        logE("加载banner ad 失败 code= $code  message= $msg")
                        mDataBind.layoutBottomAd.removeAllViews()
                        mDataBind.adCard.visibility = View.GONE
                        if (showBannerAd) {
                            showBannerAd = false
                            adapterScreen(adapter.itemCount)
                        }
                    }

                    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {

                        if (ads == null || ads.isEmpty()) {
                            // An empty result goes through the same path as a load error, hiding
                            // the card and dropping banner space.
                            onError(-1, "没有广告")
                            return
                        }

                        if (!showBannerAd) {
                            showBannerAd = true
                            adapterScreen(adapter.itemCount)
                        }

                        mDataBind.adCard.visibility = View.VISIBLE
                        // The previous banner is destroyed before it is replaced, so only one is
                        // held.
                        bannerAd?.destroy()
                        bannerAd = ads.get(0)
                        // 30 * 1000 ms, that is 30 seconds between slides.
                        bannerAd?.setSlideIntervalTime(30 * 1000)
                        bindAdListener(bannerAd)
                        bannerAd?.render()
                    }
                })
            }
        }


    }

    // Only a successful render puts the ad view into the container; the other interaction
    // callbacks and all download callbacks just log. Null input is ignored.
    fun bindAdListener(ad: TTNativeExpressAd?) {
        if (ad == null) {
            return
        }

        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                logE("广告被点击")
            }

            override fun onAdShow(view: View?, type: Int) {
                logE("广告展示")
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                logE("render fail code=$code msg=$msg")
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                // 返回ttBannerView  进行显示
                logE("渲染成功 width=$width  height=$height")
                mDataBind.layoutBottomAd.removeAllViews()
                mDataBind.layoutBottomAd.addView(view)
            }

        })
        bindDislike(ad)

        // The download listener is attached only to download-type ads.
        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return
        }
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {
                logE("点击开始下载")
            }

            override fun onDownloadActive(
                totalBytes: Long, currBytes: Long, fileName: String?,
                appName: String?
            ) {
                logE("下载中，点击暂停")
            }

            override fun onDownloadPaused(
                totalBytes: Long, currBytes: Long,
                fileName: String?, appName: String?
            ) {
                logE("下载暂停，点击继续")
            }

            override fun onDownloadFailed(
                totalBytes: Long, currBytes: Long,
                fileName: String?, appName: String?
            ) {
                logE("下载失败，点击重新下载")
            }

            override fun onInstalled(fileName: String?, appName: String?) {
                logE("安装完成，点击图片打开")
            }

            override fun onDownloadFinished(
                totalBytes: Long,
                fileName: String?, appName: String?
            ) {
                logE("点击安装")
            }
        })
    }

    // Choosing a dislike reason empties the container, hides the card and, if banner space was
    // counted, removes it and redoes layout; cancel only logs.
    private fun bindDislike(ad: TTNativeExpressAd) {
        ad.setDislikeCallback(
            this@ADActivity,
            object : TTAdDislike.DislikeInteractionCallback {
                override fun onSelected(
                    position: Int,
                    value: String?,
                    enforce: Boolean
                ) {
                    logE("点击 $value")
                    mDataBind.layoutBottomAd.removeAllViews()
                    //用户选择不喜欢原因后，移除广告展示
                    if (enforce) {
                        logE("模版Banner 穿山甲sdk强制将view关闭了")
                    }
                    mDataBind.layoutBottomAd.removeAllViews()
                    mDataBind.adCard.visibility = View.GONE
                    if (showBannerAd) {
                        showBannerAd = false
                        adapterScreen(adapter.itemCount)
                    }

                }

                override fun onCancel() {
                    logE("点击取消")
                }

                override fun onShow() {}
            })
    }


    // Results arrive at this activity's RewardVideoAdListener methods: onError,
    // onRewardVideoAdLoad and onRewardVideoCached. Pass false to retry without opening the loading
    // view again.
    private fun loadJiLiAd(showLoading: Boolean = true) {
        if (showLoading) {
            showLoadingExt("加载广告中...")
        }

        val jiliAdSlot = AdSlot.Builder()
            .setCodeId("952462622")
            .setAdLoadType(TTAdLoadType.LOAD)
            .setRewardAmount(40)
            .setRewardName("积分")
            .build()

        AdHelper.getTTAdNative { ttan ->
            if (ttan != null) {
                ttan.loadRewardVideoAd(jiliAdSlot, this)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The banner is destroyed and the reference cleared so the ad is not used after the
        // activity ends.
        bannerAd?.destroy()
        bannerAd = null
    }

    override fun onStop() {
        super.onStop()
        isShow = false
        // The danmaku view is released only when the activity is really finishing, not when it is
        // just hidden.
        if (isFinishing) {
            getMDataBind().danmakuView.release()
        }
    }

    // Copies the countdown onto the row at currClickPosition and refreshes it with the "waitTime"
    // payload, so the adapter can update just that part. Nothing happens when the list is empty or
    // no row is chosen.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WaitEvent) {

        if (adapter.data.isNullOrEmpty()) {
            return
        }
        if (currClickPosition == -1) {
            return
        }
        adapter.data[currClickPosition].apply {
            needWait = event.needWait
            waitTime = event.time
        }

        adapter.notifyItemChanged(currClickPosition, "waitTime")
    }

    // Every error is logged and reported. Trace: the first failure has loadCount 0 and retries
    // after 1s, setting it to 1; failures at 1, 2 and 3 also retry, and the failure at 4 hides the
    // loading view and offers a dialog whose button loads again.
    override fun onError(code: Int, message: String?) {

        logE("激励视频加载错误 code=$code message=$message")

        CrashUtils.reportCrash("激励视频加载错误 code=$code message=$message")

        if (loadCount > 3) {
            if (!isFinishing) {
                dismissLoadingExt()
                showDialogMessage(message ?: "广告加载失败", negativeButtonText = "再次尝试") {
                    loadJiLiAd()
                }
            }
        } else {
            mDataBind.rcView.postDelayed({
                if (!isFinishing) {
                    loadJiLiAd()
                    loadCount++
                }
            }, 1000L)
        }
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        logE("onRewardVideoAdLoad")
        handleAd(ad)
    }

    // Once cached, the video is shown, loading is hidden, AdHelper is set to wait 30 seconds, and
    // the current row is marked waiting with 30 right away.
    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        logE("onRewardVideoCached")
        handleAd(ad)
        ad?.showRewardVideoAd(this)

        dismissLoadingExt()
        AdHelper.setNeedWaiting(true)
        AdHelper.setCountTime(30)
        onEventMainThread(WaitEvent(30, true))
    }

    // A null ad goes to onError and counts toward the retry limit; a real ad resets the counter
    // and gets this activity as its interaction listener.
    fun handleAd(ad: TTRewardVideoAd?) {
        if (ad == null) {
            onError(-1, "广告加载失败：无广告资源")
            return
        }
        loadCount = 0
        ad.setRewardAdInteractionListener(this)
        ad.setDownloadListener(DownloadStatusListener())
    }


    override fun onAdShow() {
        logE("onAdShow")
        // Marks that a video was shown, so the next onResume can start the countdown.
        needCount = true
    }

    override fun onAdVideoBarClick() {
        logE("onAdVideoBarClick")
    }

    override fun onAdClose() {
        logE("onAdClose")
    }

    override fun onVideoComplete() {
        logE("onVideoComplete")
    }

    // A playback error reloads after 2 seconds without changing loadCount, unless the activity is
    // finishing.
    override fun onVideoError() {
        logE("onVideoError")
        mDataBind.rcView.postDelayed({
            if (!isFinishing) {
                loadJiLiAd()
            }
        }, 2000L)
    }

    // Only a valid reward asks the view model to finish the task; its result then comes back
    // through taskResultLiveData. The bundle fields are only logged.
    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
        val rewardBundleModel =
            RewardBundleModel(extraInfo)
        logE(
            """
              奖励是否有效：$isRewardValid
              奖励类型：$rewardType
              奖励名称：${rewardBundleModel.rewardName}
              奖励数量：${rewardBundleModel.rewardAmount}
              建议奖励百分比：${rewardBundleModel.rewardPropose}
              """.trimIndent()
        )
        if (isRewardValid) {
            mViewModel.tasKhFinish()
        } else {
            toast("发送奖励失败")
        }
    }

    override fun onSkippedVideo() {
        logE("onSkippedVideo")
    }

    // Left empty; reward handling is done in onRewardArrived.
    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {

    }

    override fun onRewardVideoCached() {
    }

    // Called from ActivateTaskDialog; the view model's answer comes back through activateLiveData
    // and starts the payment.
    override fun toActivate() {
        mViewModel.activateTask()
    }

    // Called by AdDanmakuView to get new messages; the request is skipped while the activity is
    // finishing.
    override fun onRefreshDanmaku() {
     if (!isFinishing){
         mViewModel.getAdDynamic()
     }
    }

}
