/*
 * Drives a phone-number login screen that uses an SMS code, plus a WeChat authorization path, and
 * closes once a user comes back from the view model. Button clicks check the input and call
 * LoginViewModel, and its LiveData results are handled in initObserver. WeChat results arrive as
 * WxResult events on EventBus, which is registered in initView and unregistered in onDestroy. The
 * SMS countdown is shared state: a CutTask worker thread lowers the instance field time, mHandler
 * shows it on the main thread, and it is reset when sending fails or the countdown ends. Companion
 * helpers open this screen but skip the launch when it is already the current activity.
 */
package com.prilenia.xicheapp.ui.login.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.currentActivity
import com.renrafen.library.ext.jump
import com.renrafen.library.ext.toast
import com.gyf.immersionbar.ImmersionBar
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.openExternalBrowser
import com.prilenia.xicheapp.data.event.LoginSuccess
import com.prilenia.xicheapp.data.event.WxResult
import com.prilenia.xicheapp.databinding.ActivityLoginBinding
import com.prilenia.xicheapp.listener.DLinkMovementMethod
import com.prilenia.xicheapp.listener.SimpleTextWatcher
import com.prilenia.xicheapp.ui.login.viewmodel.LoginViewModel
import com.prilenia.xicheapp.uni.toPolicy
import com.prilenia.xicheapp.uni.toUserAgreement
import com.prilenia.xicheapp.utils.AppCache
import com.prilenia.xicheapp.utils.ConstantHelp
import com.prilenia.xicheapp.utils.StringUtil
import com.prilenia.xicheapp.utils.UserCache
import com.prilenia.xicheapp.widget.UnderlineClickableSpan
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseNewActivity<LoginViewModel, ActivityLoginBinding>() {
    /**
     * Seconds left on the SMS countdown. The worker thread writes it and the handler reads it.
     * Message 200 puts it back to 60, and a failed send sets it to 0 so the loop stops.
     */
    var time = 60
    /**
     * Target screen passed on to BindPhoneActivity when the logged-in user has no mobile number.
     * It stays null unless the launch intent carried it.
     */
    private var nextClass: Class<*>? = null
    /**
     * Runs on the main thread, so the worker thread can update the button text only by sending it
     * a message.
     */
    internal var mHandler: Handler = @SuppressLint("HandlerLeak") object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // The value is read when the message is handled, not when it was sent, so the text
                // shows the current count.
                100 -> {
                    // 设置还剩时间
                    mDataBind.tvGetValidateCode.text = "剩余时间(" + time + ")秒"
                }
                // The countdown has finished, so the button becomes usable again and time is ready
                // for the next send.
                200 -> {
                    // 恢复短信发送按钮-可以重新发送,不然可以稍后重发
                    mDataBind.tvGetValidateCode.isEnabled = true
                    mDataBind.tvGetValidateCode.text = resources.getString(R.string.get_ver_code)
                    time = 60
                }
            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()
    }

    override fun showToolBar(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // The type check keeps a missing or foreign extra from failing the cast below.
        if (intent.getSerializableExtra("nextClass") is Class<*>) {
            nextClass = intent.getSerializableExtra("nextClass") as Class<*>
        }
        // Builds the consent text with two clickable spans that open the agreement and policy
        // pages. They are coloured with colorMain and have no underline.
        val builder = SpannableStringBuilder("我已认真阅读、理解并同意 ")
        val userAgreement = SpannableString("《用户协议》")
        userAgreement.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.colorMain)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                toUserAgreement()
            }
        }, 0, userAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(userAgreement)
        builder.append(" 和 ")
        val privacyPolicy = SpannableString("《隐私政策》")
        privacyPolicy.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                toPolicy()
            }

            override fun updateDrawState(ds: TextPaint) {
                //去掉下划线
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.colorMain)
                ds.isUnderlineText = false
            }
        }, 0, privacyPolicy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(privacyPolicy)
        // 把内容设置给TextView
        mDataBind.cbPrivacyHint.text = builder
        // A transparent highlight hides the default fill that appears behind a link while it is
        // pressed.
        mDataBind.cbPrivacyHint.setHighlightColor(
            mDataBind.cbPrivacyHint.resources.getColor(android.R.color.transparent)
        )
        // 由DLinkMovementMethod处理链接的点击
        mDataBind.cbPrivacyHint.setOnTouchListener(DLinkMovementMethod())

        // Builds the footer from two record-number spans, each opening its lookup page in an
        // external browser, followed by one plain line.
        val build = SpannableStringBuilder("工信部备案号：")
        val zhuangA = SpannableString("沪ICP备2021026573号-3A")
        val color = resources.getColor(R.color.text_color_1)
        zhuangA.setSpan(object : UnderlineClickableSpan(color) {
            override fun onClick(view: View) {
                "https://beian.miit.gov.cn/#/Integrated/recordQuery".openExternalBrowser()
            }
        }, 0, zhuangA.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        build.append(zhuangA)
        build.append("\n公安部备案号：")
        val daibei = SpannableString("沪公网安备31011402007535号")
        val color1 = resources.getColor(R.color.text_color_1)
        daibei.setSpan(object : UnderlineClickableSpan(color1) {
            override fun onClick(view: View) {
                "http://www.beian.gov.cn/portal/registerSystemInfo?recordcode=31011402007535".openExternalBrowser()
            }
        }, 0, daibei.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        build.append(daibei)
        build.append("\n由阿里云提供计算服务")

        mDataBind.tvExp.text = build
        mDataBind.tvExp.setHighlightColor(
            mDataBind.tvExp.resources.getColor(android.R.color.transparent)
        )
        // 由DLinkMovementMethod处理链接的点击
        mDataBind.tvExp.setOnTouchListener(DLinkMovementMethod())


        // Listeners are attached only after both text views are set up.
        initListener()
    }

    companion object {
        /**
         * Time of the last launch accepted by the no-argument startActivity, used to drop repeat
         * calls.
         */
        var time: Long = 0

        fun startActivity(context: Context) {
            val currentActivity = currentActivity
            if (currentActivity is LoginActivity) {
                return
            }
            context.jump(LoginActivity::class.java)
        }

        /**
         * 启动登录页并清空任务栈
         */
        fun startActivityAndClean(context: Context) {
            // The intent flags clear the whole task, so this screen becomes its only activity.
            val currentActivity = currentActivity
            if (currentActivity is LoginActivity) {
                return
            }
            context.startActivity(Intent(context, LoginActivity::class.java).putExtra("clean", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }

        fun startActivity(context: Context, nextClass: Class<*>) {
            val currentActivity = currentActivity
            if (currentActivity is LoginActivity) {
                return
            }
            // The class is sent as a Serializable extra. initView reads it back into nextClass.
            context.startActivity(Intent(context, LoginActivity::class.java).putExtra("nextClass", nextClass as Serializable))
        }

        fun startActivity() {
            if (currentActivity is LoginActivity) {
                return
            }
            // Drops calls within one second of the last accepted one. A call at 5000 ms sets time,
            // a call at 5600 ms returns, and a call at 6100 ms launches.
            if (System.currentTimeMillis() - time < 1000) {
                return
            }
            time = System.currentTimeMillis()
            // Launches from whichever activity is on top, and does nothing when there is none.
            currentActivity?.jump(LoginActivity::class.java)
        }
    }

    @SuppressLint("CheckResult")
    private fun initListener() {
        mDataBind.ivClose.clickNoRepeat {
            onBackPressed()
        }
        initTextChangeListener()
        mDataBind.tvGetValidateCode.clickNoRepeat {
            // Blanks are removed before the checks, so spaces in the field do not count against
            // the number.
            val phone: String = StringUtil.removeBlanks(mDataBind.etPhone.text.toString())
            when {
                StringUtil.isEmpty(phone) -> {
                    toast("手机号不能为空")
                    return@clickNoRepeat
                }
                !StringUtil.isMobileNumber(phone) -> {
                    toast("请输入正确的手机号")
                    return@clickNoRepeat
                }
                else -> {
                    // The button is disabled before the countdown starts. Its text then contains
                    // "(", which updateBtnByInput uses to keep it disabled.
                    mDataBind.tvGetValidateCode.isEnabled = false
                    Thread(CutTask()).start() // 开始计时
                    mViewModel.sendSmsCode(phone)
                }
            }
        }
        mDataBind.btFinishCode.clickNoRepeat {
            // Both login paths require the consent checkbox to be ticked.
            if (!mDataBind.cbPrivacyHint.isChecked) {
                toast("请先阅读并同意  《用户服务协议》《隐私政策》")
                return@clickNoRepeat
            }
            val phone: String = StringUtil.removeBlanks(mDataBind.etPhone.text.toString())
            val code: String = StringUtil.removeBlanks(mDataBind.etValidateCode.text.toString())
            // The invite code is sent as well, but no text watcher tracks it, so it never affects
            // whether the login button is enabled.
            val inviteCode: String = StringUtil.removeBlanks(mDataBind.etInviteCode.text.toString())
            mViewModel.login(phone, code, inviteCode)
        }
        mDataBind.ivLoginByWx.clickNoRepeat {
            if (!mDataBind.cbPrivacyHint.isChecked) {
                toast("请先阅读并同意  《用户服务协议》《隐私政策》")
                return@clickNoRepeat
            }
            // The authorization result does not come back here. It arrives as a WxResult event
            // handled by onEventMainThread.
            val api = WXAPIFactory.createWXAPI(this, null)
            // 判断是否安装了微信客户端
            if (!api.isWXAppInstalled) {
                toast("您没有安装微信")
                return@clickNoRepeat
            }
            // 将应用的appId注册到微信
            api.registerApp(AppCache.getWxAppId())
            // 发送授权登录信息
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = ConstantHelp.wxStateUrl
            // 请求授权
            api.sendReq(req)
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.smsLiveData.observe(this, {
            if (it == true) {
                toast("发送成功")
            } else {
                // This sets the countdown to zero, so CutTask leaves its loop after its current
                // sleep and message 200 restores the button.
                time = 0
            }
        })
        // When the view model supplies a code, it is filled into the code field.
        mViewModel.debugCodeData.observe(this, { s: String? ->
            if (!TextUtils.isEmpty(s)) {
                mDataBind.etValidateCode.setText(s)
            }
        })
        mViewModel.loginLiveData.observe(this, {
            it?.let {
                UserCache.saveUser(it)
                // A user with no mobile number is sent on to bind one and carries nextClass along.
                // Otherwise LoginSuccess is posted. The screen finishes in both cases.
                if (TextUtils.isEmpty(it.mobile)) {
                    BindPhoneActivity.startActivity(this, it.wechatOpenid, nextClass)
                } else {
                    EventBus.getDefault().post(LoginSuccess())
                }
                finish()
            }
        })
    }


    /**
     * 倒计时类
     */
    inner class CutTask : Runnable {
        /**
         * Counts down on a background thread: one message 100 per second, then one message 200.
         * Starting from 60, the button shows 60 down to 1 over about a minute.
         */
        override fun run() {
            // Checked at start and again on every tick, so the loop ends once the page is
            // finishing.
            if (isFinishing) {
                return
            }
            while (time > 0 && !isFinishing) {
                mHandler.sendEmptyMessage(100)
                SystemClock.sleep(999)
                time -= 1
            }
            // Nothing is sent once the screen is finishing, so a closed page is not updated.
            if (!isFinishing) {
                mHandler.sendEmptyMessage(200)
            }
        }
    }


    @SuppressLint("CheckResult")
    private fun initTextChangeListener() {
        mDataBind.etPhone.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The phone number is reformatted as it is typed, and the watcher passes itself
                // along with the field.
                StringUtil.formatPhoneNumber(s, start, before, count, mDataBind.etPhone, this)
            }

            override fun afterTextChanged(s: Editable) {
                updateBtnByInput()
            }
        })

        mDataBind.etValidateCode.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                updateBtnByInput()
            }
        })
    }

    /**
     * An empty phone field disables the SMS button and returns without touching the login button.
     * Otherwise the SMS button is re-enabled unless a countdown is shown, and the login button
     * follows whether the code field is empty.
     */
    private fun updateBtnByInput() {
        if (TextUtils.isEmpty(mDataBind.etPhone.text)) {
            mDataBind.tvGetValidateCode.isEnabled = false
            return
        } else {
            val temp = mDataBind.tvGetValidateCode.text
            if (!temp.contains("(")) {
                mDataBind.tvGetValidateCode.isEnabled = true
            }
        }
        if (TextUtils.isEmpty(mDataBind.etValidateCode.text)) {
            mDataBind.btFinishCode.isEnabled = false
            return
        }
        mDataBind.btFinishCode.isEnabled = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any 100 or 200 messages still queued by the worker thread, so none of them reach
        // the binding after the screen is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because of the subscription mode, and only WeChat login results
     * start loginByWx.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WxResult) {
        if (event.isWxLogin) {
            mViewModel.loginByWx(event.code)
        }
    }

}
