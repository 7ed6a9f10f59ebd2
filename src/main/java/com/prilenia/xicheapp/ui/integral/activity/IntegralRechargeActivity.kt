/*
 * Lets the user pick a points recharge package and a payment method, then pays for it through
 * Alipay or WeChat. onRequestData loads the packages, and the list observer fills the adapter.
 * toRecharge then records the chosen method and asks the view model for an order, and the order
 * observer sends it to the matching payment path. Alipay runs on a worker thread and hands its
 * result to this activity's handleMessage through a main-looper Handler. WeChat's result comes
 * back as a WxResult EventBus event, which needs the register in initView and the unregister in
 * onDestroy. Both success paths open PaySuccessActivity and close this screen.
 */
package com.prilenia.xicheapp.ui.integral.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.renrafen.library.base.Ktx
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.getCurrentActivity
import com.renrafen.library.ext.jump
import com.renrafen.library.ext.toast
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.data.event.WxResult
import com.prilenia.xicheapp.data.local.PayResult
import com.prilenia.xicheapp.data.response.PayBean
import com.prilenia.xicheapp.databinding.ActivityIntegralRechargeBinding
import com.prilenia.xicheapp.ui.integral.adapter.RechargeIntegralAdapter
import com.prilenia.xicheapp.ui.integral.viewmodel.IntegralViewModel
import com.prilenia.xicheapp.utils.AppCache
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *@description: 积分充值
 */
class IntegralRechargeActivity : BaseNewActivity<IntegralViewModel, ActivityIntegralRechargeBinding>(),
    Handler.Callback {
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        mToolbar.setCenterTitle("积分充值")
        mDataBind.rcList.layoutManager = LinearLayoutManager(this)
        mDataBind.rcList.adapter = listAdapter
        // The Alipay button gives code 1 and any other checked id gives 2. These are the same
        // codes the order observer switches on.
        mDataBind.rgPay.setOnCheckedChangeListener { _, id ->
            payType = if (id == R.id.rb_zfb) {
                1
            } else {
                //微信
                2
            }
        }
        mDataBind.tvRecharge.clickNoRepeat {
            toRecharge()
        }
    }

    override fun onRequestData() {
        mViewModel.requestRechargeIntegralList()
    }

    override fun initObserver() {
        // A null or empty list leaves the adapter as it was. Otherwise the first package is
        // preselected, so toRecharge has a bean even if the user never taps one.
        mViewModel.rechargeListLiveData.observe(this) {
            val list = it?.list
            if (list.isNullOrEmpty()) {
                return@observe
            }
            listAdapter.setNewInstance(list)
            listAdapter.selectBean = list[0]
        }
        mViewModel.rechargeLiveData.observe(this) {
            if (it == null) {
                return@observe
            }
            // The payment path is the one chosen when the order was requested, so a radio change
            // made while the request is in flight does not change it.
            when (orderPayType) {
                1 -> {
                    //支付宝
                    toZfbPay(it.payUrl)
                }

                2 -> {
                    //微信
                    toWxPay(it)
                }
            }
        }
    }

    private fun toZfbPay(orderInfo: String) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
        // posted back through mHandler instead of touching the UI from this thread.
        val payRunnable = Runnable {
            val payTask = PayTask(getCurrentActivity())
            val result = payTask.payV2(orderInfo, true)
            Log.i("msp", result.toString())
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    private val SDK_PAY_FLAG = 1
    /**
     * The Handler is bound to the main looper with this activity as its callback, so handleMessage
     * runs on the UI thread and can start activities and show toasts.
     */
    private val mHandler = Handler(Looper.getMainLooper(), this)
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == SDK_PAY_FLAG) {
            // msg.obj is the raw result map from payV2. PayResult wraps it so the status and memo
            // can be read.
            val result = PayResult(msg.obj as Map<String, String>)

            // 支付宝返回此次支付结果及加签
            val resultInfo: String = result.result
            val resultStatus: String = result.resultStatus

            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                jump(PaySuccessActivity::class.java)
                finish()
            } else {
                var memo = result.memo
                // An empty memo is replaced by a generic failure message, so the user always sees
                // some text.
                memo = if (TextUtils.isEmpty(memo)) "抱歉，支付失败" else memo
                toast(memo)
            }
        }
        // Returning false tells the Handler the message was not fully consumed, so its own
        // handleMessage also runs.
        return false
    }

    private fun toWxPay(payBean: PayBean) {
        AppCache.saveWxAppId(payBean.appid)
        val api: IWXAPI = WXAPIFactory.createWXAPI(Ktx.app, null)
        // The install check comes before registerApp, so nothing is registered or sent when WeChat
        // is absent.
        if (!api.isWXAppInstalled) {
            toast("您没有安装微信,请更换支付方式")
            return
        }
        api.registerApp(payBean.appid)
        val request = PayReq()
        request.appId = payBean.appid
        request.partnerId = payBean.partnerid
        request.prepayId = payBean.prepayid
        request.packageValue = payBean.packageX
        request.nonceStr = payBean.noncestr
        request.timeStamp = payBean.timestamp
        request.sign = payBean.sign
        api.sendReq(request)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. Only events marked isWxPay are handled: result 0 counts as
     * success, -2 shows one failure text, and any other value shows another.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WxResult) {
        if (event.isWxPay) {
            if (event.result == 0) {
                jump(PaySuccessActivity::class.java)
                finish()
            } else {
                toast(if (event.result == -2) "支付失败" else "抱歉，支付失败")
            }
        }
    }

    /**
     * Starts at 1 (Alipay) and changes only when the radio group changes.
     */
    private var payType = 1

    private var orderPayType = 1

    private val listAdapter: RechargeIntegralAdapter by lazy {
        RechargeIntegralAdapter()
    }

    /**
     * Returns with a toast when no package is selected. payType must be copied into orderPayType
     * before requestRecharge, because the order observer reads orderPayType when the response
     * arrives.
     */
    fun toRecharge() {
        val bean = listAdapter.selectBean
        if (bean == null) {
            toast("请选择需要充值的数量")
            return
        }
        if (payType == -1) {
            toast("请选择支付方式")
            return
        }
        orderPayType = payType
        mViewModel.requestRecharge(bean.id,payType)
    }
}
