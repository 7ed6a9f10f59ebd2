/*
 * Shows a merchant project's opening screen, lets the user pick an industry and accept the entry
 * agreement, then pays for the opening through Alipay. Picking an industry computes `finalCost`
 * from its price and the project's `couponDiscount`. `toOpen` sends `openProject`; the `payUrl` it
 * returns goes to `PayTask` on a worker thread, and the result comes back to `handleMessage`
 * through a main-looper handler. A `CouponEvent` from EventBus triggers `exchangeCoupon`, and
 * success reloads the project, which re-renders through `updateViewByBean`. If the project's
 * information stage is above 1, that method redirects to `ImproveInfoActivity` instead.
 */
package com.prilenia.xicheapp.ui.merchants.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.qqtheme.framework.picker.SinglePicker
import com.alipay.sdk.app.PayTask
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.getCurrentActivity
import com.renrafen.library.ext.getDp
import com.renrafen.library.ext.showLoadingExt
import com.renrafen.library.ext.toast
import com.gyf.immersionbar.ImmersionBar
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.getStripTrailingZeros
import com.prilenia.xicheapp.data.event.CouponEvent
import com.prilenia.xicheapp.data.local.PayResult
import com.prilenia.xicheapp.data.response.IndustryPriceBean
import com.prilenia.xicheapp.data.response.ProjectDetailsBean
import com.prilenia.xicheapp.databinding.ActivityOpenProjectBinding
import com.prilenia.xicheapp.listener.DLinkMovementMethod
import com.prilenia.xicheapp.ui.main.activity.HtmlTextActivity
import com.prilenia.xicheapp.ui.merchants.adapter.TextHintAdapter
import com.prilenia.xicheapp.ui.merchants.viewmodel.MerchantsViewModel
import com.prilenia.xicheapp.utils.scan.activity.CaptureActivity
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements Handler.Callback so the payment thread's result message is handled here on the main
 * thread.
 */
class OpenProjectActivity :
    BaseNewActivity<MerchantsViewModel, ActivityOpenProjectBinding>(),
    Handler.Callback {
    companion object {

        /**
         * The bean goes in under the "detailsBean" key, which is the same key `initView` reads
         * back with getParcelableExtra.
         */
        @JvmStatic
        fun start(context: Context, detailsBean: ProjectDetailsBean) {
            val intent = Intent(context, OpenProjectActivity::class.java)
                .putExtra("detailsBean", detailsBean)
            context.startActivity(intent)
        }
    }

    override fun showToolBar(): Boolean = false

    /**
     * The `what` code that marks a message as a payment result in `handleMessage`.
     */
    private val SDK_PAY_FLAG = 1

    /**
     * Bound to the main looper, so `sendMessage` from the payment thread runs `handleMessage` on
     * the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper(), this)

    private var detailsBean: ProjectDetailsBean? = null

    /**
     * Stays null until an item is picked; `toOpen` refuses to proceed while it is null.
     */
    private var currIndustry: IndustryPriceBean? = null

    /**
     * Built only on the first click, from the `industryPriceList` of the bean held at that moment.
     */
    private var industryDialog: SinglePicker<IndustryPriceBean>? = null

    /**
     * Stays null until an industry is chosen; while it is null, `updateViewByBean` shows the
     * "choose a project" placeholder.
     */
    private var finalCost: BigDecimal? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Paired with the unregister in `onDestroy`, so `onEventMainThread` only receives events
        // while the activity exists.
        EventBus.getDefault().register(this)
        detailsBean = intent.getParcelableExtra("detailsBean")
        mDataBind.ivBack.clickNoRepeat {
            onBackPressed()
        }

        mDataBind.tvIndustry.clickNoRepeat {
            onClickIndustry()
        }

        val mDrawable = resources.getDrawable(R.mipmap.ic_arrow_right)
        // `setCompoundDrawables` uses the drawable's own bounds, so they are set here to 15dp
        // square.
        mDrawable.setBounds(0, 0, 15.getDp, 15.getDp)
        mDataBind.tvCoupon.setCompoundDrawables(null, null, mDrawable, null);
        mDataBind.tvCoupon.clickNoRepeat {
            // Opens the scanner with request code 1000.
            startActivityForResult(
                Intent(
                    this,
                    CaptureActivity::class.java
                ), 1000
            )
        }

        detailsBean?.also {
            updateViewByBean(it)
        }

        val cbProtocol = mDataBind.cbProtocol
        // The span starts at index 2, so the two leading characters stay plain and only the
        // bracketed agreement title is blue, clickable and not underlined.
        val string = SpannableString("同意《商户入驻协议》")
        string.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                HtmlTextActivity.start(
                    this@OpenProjectActivity, "商户入驻协议", detailsBean?.entryAgreement
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = cbProtocol.resources.getColor(R.color.text_color_blue)
                ds.isUnderlineText = false
            }
        }, 2, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Touch handling on the checkbox goes to DLinkMovementMethod so the span's onClick can
        // fire.
        cbProtocol.setOnTouchListener(DLinkMovementMethod())
        cbProtocol.text = string

    }

    /**
     * Re-applies `currIndustry` before rendering, so a reloaded bean with a new `couponDiscount`
     * recomputes the cost for the industry already picked. The open button's listener is set again
     * on every call.
     */
    private fun updateViewByBean(bean: ProjectDetailsBean) {
        if (bean.information == null || bean.information!!.stage <= 1) {
            currIndustry?.let {
                updateViewByIndustry(it)
            }

            mDataBind.tvProjectTitle.text = bean.projectName
            mDataBind.tvProjectIntroduce.text = bean.summary

            mDataBind.rcFlowText.apply {
                layoutManager = LinearLayoutManager(this@OpenProjectActivity)
                val mAdapter = TextHintAdapter()
                mAdapter.setNewInstance(bean.promptTextList)
                adapter = mAdapter
            }

            if (TextUtils.isEmpty(bean.coupon)) {
                mDataBind.tvCoupon.text = "暂无可用"
            } else {
                mDataBind.tvCoupon.text = bean.coupon
            }

            if (finalCost == null) {
                mDataBind.tvFinalCost.text = "请选择项目"
            }

            mDataBind.btnOpen.clickNoRepeat {
                toOpen()
            }
        } else {
            // When the stage is above 1, nothing on this screen is rendered: it hands the bean to
            // ImproveInfoActivity and closes.
            ImproveInfoActivity.start(this@OpenProjectActivity, bean)
            finish()
        }
    }

    /**
     * With a discount, the cost is price × discount, rounded half-up to 2 places only when the
     * product has more decimals. For example, 99.9 × 0.85 = 84.915 (scale 3) becomes 84.92, while
     * 100 × 0.8 = 80.0 (scale 1) is kept as it is. Without a discount, the cost is the plain
     * price.
     */
    private fun updateViewByIndustry(currIndustry: IndustryPriceBean) {
        detailsBean?.also {
            if (it.couponDiscount != null) {
                finalCost = currIndustry.price.multiply(it.couponDiscount)
                finalCost?.also { cost ->
                    if (cost.scale() > 2) {
                        finalCost = cost.setScale(2, BigDecimal.ROUND_HALF_UP)
                    }
                }
            } else {
                finalCost = currIndustry.price
            }

            mDataBind.tvIndustry.text = currIndustry.industryName
            // The industry price label always shows the undiscounted price; only the final cost
            // and the button show the discounted one.
            mDataBind.tvIndustryPrice.text = "¥" + currIndustry.price.getStripTrailingZeros()


            finalCost?.also { cost ->
                mDataBind.tvFinalCost.text = "¥" + cost.getStripTrailingZeros()
                mDataBind.btnOpen.text = "立即开通¥" + cost.getStripTrailingZeros()
            }
        }

    }

    private fun onClickIndustry() {
        detailsBean?.also {
            if (industryDialog == null) {
                industryDialog = SinglePicker(this, it.industryPriceList)
                industryDialog?.setOnItemPickListener { _, item ->
                    currIndustry = item
                    updateViewByIndustry(item)
                }
            }

        }

        // If no bean has loaded yet, no dialog exists and nothing is shown.
        industryDialog?.show()
    }

    override fun initObserver() {
        mViewModel.couponLiveData
            .observe(this) {
                // A non-null coupon result means the exchange returned data, so the project is
                // re-queried to pick up the new coupon and discount.
                if (it != null && detailsBean != null) {
                    mViewModel.queryProject(detailsBean!!.id)
                }
            }

        mViewModel.projectDetailsLiveData
            .observe(this) {
                if (it != null) {
                    detailsBean = it
                    updateViewByBean(detailsBean!!)
                }
            }

        mViewModel.openProjectLiveData
            .observe(this) {
                if (it == null) return@observe

                // The `payUrl` from the open request is passed to Alipay as the order info string.
                toZfbPay(it.payUrl)
            }
    }

    private fun toZfbPay(orderInfo: String) {
        // `payV2` waits for the payment to finish, so it runs on a new thread and posts its result
        // map back through `mHandler`.
        Thread(Runnable {
            val alipay = PayTask(getCurrentActivity())
            val result: Map<String, String> = alipay.payV2(orderInfo, true)
            Log.i("msp", result.toString())
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }).start()
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == SDK_PAY_FLAG) {
            // `msg.obj` is the result map posted by `toZfbPay`.
            val payResult = PayResult(msg.obj as Map<String, String>)
            val resultStatus = payResult.getResultStatus()
            // Only result status "9000" leads to querying the opening result; any other status
            // shows the memo, or a default failure text when the memo is empty.
            if (TextUtils.equals(resultStatus, "9000")) {
                showLoadingExt("查询开通结果中...")

                // The query is delayed by one second before `queryProject` is called with its
                // second argument set to true.
                mDataBind.btnOpen.postDelayed({
                    detailsBean?.apply {
                        mViewModel.queryProject(id, true)
                    }
                }, 1000)
            } else {
                var text = payResult.getMemo()
                if (TextUtils.isEmpty(text)) {
                    text = "抱歉，支付失败"
                }
                toast(text)
            }
        }
        // Returning false lets the Handler's own `handleMessage` run afterwards; for this plain
        // Handler, that adds no further action.
        return false
    }

    /**
     * Checks that an industry is picked, then that the agreement is ticked. Only this button calls
     * the method, and the button is wired only in `updateViewByBean`, so `detailsBean` is set by
     * the time it runs.
     */
    private fun toOpen() {
        if (currIndustry == null) {
            toast("请选择行业")
            return
        }

        if (!mDataBind.cbProtocol.isChecked) {
            toast("请阅读并同意入驻协议")
            return
        }

        mViewModel.openProject(detailsBean!!.id, currIndustry!!.id)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true)
            .statusBarColorInt(Color.parseColor("#C5D7FF")).init()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CouponEvent) {
        detailsBean?.run {
            mViewModel.exchangeCoupon(event.coupon, id!!)
        }
    }
}
