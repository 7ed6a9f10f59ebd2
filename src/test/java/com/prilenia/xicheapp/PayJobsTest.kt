/*
 * Exercises paying a scanned store and recharging points under Robolectric, with Alipay's PayTask
 * shadowed by AlipayRecorder. The shadow records each order string in a shared list and then calls
 * through to the real payV2, so the app receives the library's own answer, which in these runs is
 * unpaid. Tests clear that list just before committing, wait for the unpaid toast, and then check
 * the amount in the single recorded order. Store pay starts from CaptureActivity handling a code,
 * and radio choices go through choose so queued main-looper work runs before any assertion. WeChat
 * is covered by the not-installed path and by an answer intent delivered to WXPayEntryActivity.
 */
package com.prilenia.xicheapp

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.RadioButton
import com.alipay.sdk.app.PayTask
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.databinding.ActivityIntegralRechargeBinding
import com.prilenia.xicheapp.databinding.ActivityPaySuccessBinding
import com.prilenia.xicheapp.databinding.ActivityStorePayBinding
import com.prilenia.xicheapp.ui.integral.activity.IntegralRechargeActivity
import com.prilenia.xicheapp.ui.integral.activity.PaySuccessActivity
import com.prilenia.xicheapp.ui.main.activity.MainActivity
import com.prilenia.xicheapp.ui.main.activity.StorePayActivity
import com.prilenia.xicheapp.utils.AppCache
import com.prilenia.xicheapp.utils.scan.activity.CaptureActivity
import com.prilenia.xicheapp.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList

/** Alipay as the app meets it (the stand-in, unpaid), noting each order string it is handed. */
@Implements(PayTask::class)
class AlipayRecorder {
    /**
     * Robolectric injects the PayTask instance this shadow belongs to, so the reflector call below
     * runs on that same object.
     */
    @RealObject
    lateinit var real: PayTask

    /**
     * The order is recorded before calling through, so it is noted even if the real payV2 throws.
     */
    @Implementation
    fun payV2(orderInfo: String, showPayLoading: Boolean): Map<String, String> {
        orders.add(orderInfo)
        // A plain real.payV2 call would route back into this shadow; the @Direct reflector reaches
        // the unshadowed method instead.
        return reflector(Cashier::class.java, real).payV2(orderInfo, showPayLoading)
    }

    @ForType(PayTask::class)
    interface Cashier {
        @Direct
        fun payV2(orderInfo: String, showPayLoading: Boolean): Map<String, String>
    }

    companion object {
        /**
         * Shared by every shadow instance, and read by the test while payV2 may run on another
         * thread, hence a copy-on-write list; nothing clears it automatically, so each test clears
         * it itself.
         */
        val orders = CopyOnWriteArrayList<String>()
    }
}

/** Paying a store from its scanned code, recharging points. */
@Config(shadows = [AlipayRecorder::class], instrumentedPackages = ["com.alipay.sdk"])
class PayJobsTest : AppTest() {

    /** Types [text] one key at a time, as the keyboard would. */
    private fun type(field: EditText, text: String) = text.forEach { field.append(it.toString()) }

    /** The pay screen as the scanner opens it for a store's code. */
    private fun openStorePay(sn: String): StorePayActivity {
        launch(CaptureActivity::class.java).handleResult("carwashapp://1:$sn")
        return (follow() as StorePayActivity).also { settle() }
    }

    /** A tap on a radio button (it has no click listener of its own). */
    private fun choose(button: RadioButton) {
        // performClick checks the button, which fires the group's change listener; idling the main
        // looper then runs whatever that listener posted.
        button.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun binding(pay: StorePayActivity) = pay.getMDataBind() as ActivityStorePayBinding

    @Test
    fun aScannedStoreCodeOpensStorePayAndBeansPayIt() {
        login()
        val main = openMain()
        settle()
        click(main.findViewById(R.id.iv_red_packet))
        val scanner = follow() as CaptureActivity
        scanner.handleResult("carwashapp://1:SN0001")
        val pay = follow() as StorePayActivity
        settle()
        val b = binding(pay)
        assertEquals("车之家精洗中心", b.tvStoreName.text.toString())
        // The label is built from the server's balance with stripTrailingZeros, so for example
        // 150.00 is shown as 150.
        val balance = runBlocking { UserRepository.getUserInfo().await() }.beanBalance
        assertEquals("车豆子（${balance.stripTrailingZeros().toPlainString()}）", b.rbCdz.text.toString())
        assertTrue(b.tvHint.text.startsWith("支付宝付款赠送2倍待释放车豆子"))

        // With Alipay selected, typing 100 shows a locked-bean bonus of 200, twice the amount.
        // Switching to beans turns the same row into a 5% fee: 100 × 0.05 = 5.
        type(b.etPayNum, "100")
        assertEquals("赠送锁仓车豆子数量", b.tvSendNumText.text.toString())
        assertEquals("200", b.tvSendNum.text.toString())
        choose(b.rbCdz)
        assertEquals("车豆子支付手续费(车豆子支付收取5%服务费)", b.tvSendNumText.text.toString())
        assertEquals("5", b.tvSendNum.text.toString())

        click(b.tvCommit)
        settle()
        val done = follow() as PaySuccessActivity
        assertEquals("付款成功", (done.getMDataBind() as ActivityPaySuccessBinding).tvSuccess.text.toString())
        assertTrue(pay.isFinishing)
        // Uses compareTo rather than equals, so a scale difference such as 400 against 400.00 does
        // not fail the balance check.
        assertEquals(0, (balance - BigDecimal(100)).compareTo(runBlocking { UserRepository.getUserInfo().await() }.beanBalance))
    }

    @Test
    fun beansAboveTheBalanceFallBackToAlipayWhichAnswersUnpaid() {
        login("13900000000")
        val pay = openStorePay("SN0002")
        val b = binding(pay)
        // This owner's balance is 50, so choosing beans for 60 is refused, the selection falls
        // back to Alipay, and the row shows the Alipay bonus 60 × 2 = 120.
        assertEquals("车豆子（50）", b.rbCdz.text.toString())
        type(b.etPayNum, "60")
        choose(b.rbCdz)
        assertEquals("车豆子数量不足", lastToast())
        assertTrue(pay.findViewById<RadioButton>(R.id.rb_zfb).isChecked)
        assertEquals("120", b.tvSendNum.text.toString())

        // Beans chosen first, then an amount above the balance typed.
        b.etPayNum.setText("")
        // Clearing the amount first lets beans be chosen, since an empty amount is not above the
        // balance.
        choose(b.rbCdz)
        assertTrue(b.rbCdz.isChecked)
        // Typed key by key, the text goes from 5 to 51; only the second key exceeds the balance of
        // 50 and moves the choice back to Alipay.
        type(b.etPayNum, "51")
        assertTrue(pay.findViewById<RadioButton>(R.id.rb_zfb).isChecked)
        assertEquals("赠送锁仓车豆子数量", b.tvSendNumText.text.toString())

        AlipayRecorder.orders.clear()
        click(b.tvCommit)
        // The real PayTask answers unpaid, so the screen stays open, nothing else is started, and
        // exactly one order with the two-decimal total was sent.
        waitFor { lastToast() == "支付未完成" }
        assertTrue(AlipayRecorder.orders.single().contains("total_amount=51.00"))
        assertFalse(pay.isFinishing)
        assertNull(nextStarted())
    }

    @Test
    fun theAmountTakesAtMostTwoDecimalsAndIsAskedFor() {
        login()
        val pay = openStorePay("SN0001")
        val b = binding(pay)
        click(b.tvCommit)
        assertEquals("请输入付款金额", lastToast())
        // Typed key by key, 12.345 loses its third decimal and stays 12.34, whose doubled bonus is
        // 24.68.
        type(b.etPayNum, "12.345")
        assertEquals("12.34", b.etPayNum.text.toString())
        assertEquals("24.68", b.tvSendNum.text.toString())
        // A lone decimal point counts as zero, also when the payment method changes.
        b.etPayNum.setText(".")
        assertEquals("0", b.tvSendNum.text.toString())
        choose(b.rbCdz)
        assertEquals("0", b.tvSendNum.text.toString())
    }

    @Test
    fun anUnknownStoreClosesTheScreen() {
        login()
        // An sn the server does not know makes the pay screen toast and then close itself.
        val pay = openStorePay("SN9999")
        assertEquals("商家不存在", lastToast())
        assertTrue(pay.isFinishing)
    }

    @Test
    fun rechargeListsTheOptionsAndPaysTheChosenOneWithAlipay() {
        login()
        val recharge = launch(IntegralRechargeActivity::class.java)
        settle()
        assertTrue(texts(recharge).containsAll(listOf("积分充值", "￥10", "获得100积分", "赠送10积分", "￥50", "获得500积分", "赠送20车豆子")))

        val list = (recharge.getMDataBind() as ActivityIntegralRechargeBinding).rcList
        // Child 1 of the list is the second option, the ¥50 one, which is why the order total must
        // read 50.00.
        click(list.getChildAt(1).findViewById(R.id.layout_card))
        AlipayRecorder.orders.clear()
        click((recharge.getMDataBind() as ActivityIntegralRechargeBinding).tvRecharge)
        waitFor { lastToast() == "支付未完成" }
        assertTrue(AlipayRecorder.orders.single().contains("total_amount=50.00"))
        assertFalse(recharge.isFinishing)
    }

    @Test
    fun rechargeByWeChatStoresItsAppIdAndSaysWeChatIsMissing() {
        login()
        val recharge = launch(IntegralRechargeActivity::class.java)
        settle()
        val b = recharge.getMDataBind() as ActivityIntegralRechargeBinding
        // Choosing WeChat stores the app id it was given and then toasts that WeChat is missing,
        // as no WeChat package is installed here.
        choose(recharge.findViewById(R.id.rb_wx))
        click(b.tvRecharge)
        settle()
        assertEquals("您没有安装微信,请更换支付方式", lastToast())
        assertEquals("wx0000000000000001", AppCache.getWxAppId())
    }

    /** WeChat's answer to a payment it made, as WeChat sends it to WXPayEntryActivity. */
    private fun weChatPaid(): Intent {
        // A successful PayResp (errCode 0) is written into the extras next to the message fields
        // the intent carries; the checksum extra is built from the same content, sdk value and
        // package.
        val content = "weixin://sendresp"
        val sdk = 0x27000000
        return Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity::class.java)
            .putExtras(Bundle().also { PayResp().apply { errCode = 0 }.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdk)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"))
    }

    @Test
    fun aWeChatPaymentsAnswerOpensTheRechargeResult() {
        login()
        val recharge = launch(IntegralRechargeActivity::class.java)
        settle()
        // The answer reaches WXPayEntryActivity while the recharge screen is open; the recharge
        // screen finishes and the result screen follows.
        launch(WXPayEntryActivity::class.java, weChatPaid())
        val done = follow() as PaySuccessActivity
        assertTrue(recharge.isFinishing)
        assertTrue(texts(done).containsAll(listOf("充值结果", "充值成功")))
        click((done.getMDataBind() as ActivityPaySuccessBinding).tvCommit)
        val home = nextStarted()!!
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // The result's button goes home by starting MainActivity with CLEAR_TASK set; a bit mask
        // is used because other flags may be set as well.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
