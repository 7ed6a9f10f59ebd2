/*
 * Lets the user pay a store identified by the "sn" extra, either through Alipay (payType 1) or
 * from a bean balance (payType 4). initView asks the view model for the store data and wires up
 * the amount field and the payment radio group. The codeLiveData observer then fills storeBean,
 * which every calculation and commit() depend on, and closes the screen when null arrives.
 * commit() sends the amount to payCommit; its result either opens the success screen or hands an
 * order string to the Alipay SDK on a worker thread, and the outcome comes back through mHandler
 * to handleMessage on the main thread.
 */
package com.prilenia.xicheapp.ui.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import com.alipay.sdk.app.PayTask
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.toast
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.getStripTrailingZeros
import com.prilenia.xicheapp.app.ext.initBack
import com.prilenia.xicheapp.data.local.PayResult
import com.prilenia.xicheapp.data.response.PayBean
import com.prilenia.xicheapp.data.response.PaymentStoreBean
import com.prilenia.xicheapp.databinding.ActivityStorePayBinding
import com.prilenia.xicheapp.ui.integral.activity.PaySuccessActivity
import com.prilenia.xicheapp.ui.main.viewmodel.PaymentCodeViewModel
import java.math.BigDecimal
import java.util.regex.Pattern

class StorePayActivity : BaseNewActivity<PaymentCodeViewModel, ActivityStorePayBinding>(),
    Handler.Callback {
    companion object {
        @JvmStatic
        fun start(context: Context, sn: String) {
            val starter = Intent(context, StorePayActivity::class.java)
                .putExtra("sn", sn)
            context.startActivity(starter)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("向商家付款", true) {
            onBackPressed()
        }
        val sn = intent.getStringExtra("sn") ?: ""
        // The request goes out before any listener exists, and storeBean stays null until
        // codeLiveData delivers; until then the watcher, the bean option and commit() all bail
        // out.
        mViewModel.getStorePaymentCode(sn)
        mDataBind.etPayNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s ?: return
                //数字后再输入一位时，限制最多再输入两位
                val matcher = Pattern.compile("^\\d+.$").matcher(s)
                if (matcher.matches()) {
                    mDataBind.etPayNum.filters = arrayOf(
                        InputFilter.LengthFilter(
                            s.length + 2
                        )
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Without store data there are no rates to multiply by, so the shown figure is
                // left unchanged.
                val bean = storeBean ?: return
                if (s != null && s.isNotEmpty()) {
                    val text = s.toString()
                    // Unparsable text counts as zero, so the figure becomes 0 instead of throwing.
                    val payAmount = text.toBigDecimalOrNull() ?: BigDecimal.ZERO
                    // An amount above the bean balance while paying with beans switches the
                    // selection to Alipay. check() also fires the radio-group listener, which
                    // recomputes the figure with sendMultiple.
                    if (payType == 4 && payAmount > bean.beanBalance) {
                        mDataBind.rgPay.check(R.id.rb_zfb)
                        payType = 1
                    }
                    val sendNum = if (payType == 4) {
                        payAmount.multiply(bean.beanPayCommission)
                    } else {
                        payAmount.multiply(bean.sendMultiple)
                    }
                    // The figure is truncated rather than rounded to two decimals: 3 × 0.3333 =
                    // 0.9999 is shown as 0.99.
                    mDataBind.tvSendNum.text = sendNum.setScale(2, BigDecimal.ROUND_DOWN)
                        .getStripTrailingZeros()
                } else {
                    mDataBind.tvSendNum.text = "0"
                }
            }
        })

        // Each branch sets payType and the label, then recomputes the figure for the current
        // amount: sendMultiple for Alipay, beanPayCommission for beans.
        mDataBind.rgPay.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_zfb -> {
                    payType = 1
                    mDataBind.tvSendNumText.text = "赠送锁仓车豆子数量"
                    val bean = storeBean
                    if (bean != null) {
                        val text = mDataBind.etPayNum.text.toString()
                        val payAmount = text.toBigDecimalOrNull() ?: BigDecimal.ZERO
                        val sendNum = payAmount.multiply(bean.sendMultiple)
                        mDataBind.tvSendNum.text = sendNum.setScale(2, BigDecimal.ROUND_DOWN)
                            .getStripTrailingZeros()
                    }
                }

                R.id.rb_cdz -> {
                    val bean = storeBean
                    if (bean == null) {
                        toast("正在查询数据或者数据错误")
                    } else {
                        val beanUse = mDataBind.etPayNum.text.toString()
                        //车豆子数量不足
                        if (beanUse.isNotBlank() && ((beanUse.toBigDecimalOrNull() ?: BigDecimal.ZERO) > bean.beanBalance)) {
                            toast("车豆子数量不足")
                            // Checking Alipay re-enters this listener with rb_zfb, which sets
                            // payType to 1; returning here keeps payType from being set to 4.
                            mDataBind.rgPay.check(R.id.rb_zfb)
                            return@setOnCheckedChangeListener
                        }
                        payType = 4
                        mDataBind.tvSendNumText.text =
                            "车豆子支付手续费(${bean.beanPayCommissionText})"
                        val text = mDataBind.etPayNum.text.toString()
                        val payAmount = text.toBigDecimalOrNull() ?: BigDecimal.ZERO
                        val sendNum = payAmount.multiply(bean.beanPayCommission)
                        mDataBind.tvSendNum.text = sendNum.setScale(2, BigDecimal.ROUND_DOWN)
                            .getStripTrailingZeros()
                    }
                }
            }
        }

        mDataBind.tvCommit.clickNoRepeat {
            commit()
        }
        // storeBean is still null here, so the Alipay branch only sets payType and the label.
        mDataBind.rgPay.check(R.id.rb_zfb)
        payType = 1
    }

    override fun initObserver() {
        // storeBean is assigned before the null check, so later calculations always use the latest
        // value; a null result closes the screen.
        mViewModel.codeLiveData.observe(this) {
            storeBean = it
            if (it != null) {
                mDataBind.tvStoreName.text = it.storeName
                mDataBind.rbCdz.text = "车豆子（${it.beanBalance.getStripTrailingZeros()}）"
                mDataBind.tvHint.text = it.getRuleTextString()
            } else {
                finish()
            }
        }

        // The path is chosen by the response's payType, not the screen's. A value of 4 shows the
        // success screen, and 1 carries an order string for Alipay.
        mViewModel.payCommitLiveData.observe(this) {
            if (it != null) {
                if (it.payType == 4) {
                    PaySuccessActivity.start(this, 1)
                    finish()
                } else if (it.payType == 1) {
                    toZfbPay(it.payUrl)
                } else {
                    toast("未知支付类型，请更新app版本")
                }
            }
        }
    }

    var storeBean: PaymentStoreBean? = null
    /**
     * Reloads store data for the current sn and clears the amount, which also resets the figure to
     * 0 through the watcher.
     */
    private fun updateStoreData() {
        storeBean?.let {
            mViewModel.getStorePaymentCode(it.sn)
            mDataBind.etPayNum.setText("")
        }
    }


    //1支付宝 4车豆子
    var payType = -1

    /**
     * Checks run in order: store data loaded, amount not blank, method chosen. The raw text is
     * sent unparsed, so its format is left to payCommit.
     */
    private fun commit() {
        val bean = storeBean
        if (bean == null) {
            toast("正在查询店铺数据，请稍后")
            return
        }
        val payNum = mDataBind.etPayNum.text.toString()
        if (payNum.isBlank()) {
            toast("请输入付款金额")
            return
        }
        if (payType == -1) {
            toast("请选择支付方式")
            return
        }
        mViewModel.payCommit(payNum, payType, bean.sn)
    }

    private fun toZfbPay(orderInfo: String) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread; the result map is
        // posted to mHandler instead of touching the UI here.
        Thread {
            val alipay = PayTask(this)
            val result: Map<String, String> = alipay.payV2(orderInfo, true)
            Log.i("msp", result.toString())
            val message = Message()
            message.what = SDK_PAY_FLAG
            message.obj = result
            mHandler.sendMessage(message)
        }.start()
    }

    private val SDK_PAY_FLAG = 1
    /**
     * Bound to the main looper with this activity as its callback, so handleMessage runs on the UI
     * thread whichever thread sent the message.
     */
    private val mHandler = Handler(Looper.getMainLooper(), this)

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            SDK_PAY_FLAG -> {
                @Suppress("UNCHECKED_CAST")
                val payResult: Map<String, String> = msg.obj as Map<String, String>
                val payResult1 = PayResult(payResult)
                val resultInfo: String = payResult1.getResult()
                val resultStatus1: String = payResult1.getResultStatus()
                // Only a result status of exactly "9000" counts as success. Any other status shows
                // the memo, or a generic failure text when the memo is empty.
                if (TextUtils.equals(resultStatus1, "9000")) {
                    PaySuccessActivity.start(this, 1)
                    finish()
                } else {
                    val memo: String = payResult1.getMemo()
                    //到这表示支付失败
                    toast(if (TextUtils.isEmpty(memo)) "抱歉， 付款失败" else memo)
                }
            }
        }
        // Returning false leaves the message unconsumed, so the Handler's own handleMessage is
        // called as well.
        return false
    }
}
