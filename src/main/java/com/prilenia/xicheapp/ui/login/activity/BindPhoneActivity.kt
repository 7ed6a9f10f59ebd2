/*
 * Lets a user, identified by an openId passed in the intent, bind a phone number. It formats the
 * typed number, enables the code and finish buttons based on the two fields, requests an SMS code,
 * and submits the openId, number, code and invite to LoginViewModel. A background CutTask counts
 * down the shared time field and posts messages to mHandler, which rewrites the code button's
 * label and resets the counter at the end. A non-null bind result posts LoginSuccess on EventBus
 * and closes the screen. Pressing back clears cached user info, and a tap outside the focused
 * EditText hides the keyboard.
 */
package com.prilenia.xicheapp.ui.login.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.currentActivity
import com.renrafen.library.ext.hideOffKeyboard
import com.renrafen.library.ext.toast
import com.gyf.immersionbar.ImmersionBar
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.data.event.LoginSuccess
import com.prilenia.xicheapp.databinding.ActivityBindPhoneBinding
import com.prilenia.xicheapp.listener.SimpleTextWatcher
import com.prilenia.xicheapp.ui.login.viewmodel.LoginViewModel
import com.prilenia.xicheapp.utils.StringUtil
import com.prilenia.xicheapp.utils.UserCache
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.intentFor

class BindPhoneActivity : BaseNewActivity<LoginViewModel, ActivityBindPhoneBinding>() {
    /**
     * Set only when the intent extra really is a Class and stays null otherwise.
     */
    private var nextClass: Class<*>? = null
    /**
     * Lazy, so the intent is read on first use; a missing extra becomes an empty string.
     */
    private val openId by lazy {
        intent.getStringExtra("openId") ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The type check prevents a ClassCastException when the extra is absent or of another
        // type.
        if (intent.getSerializableExtra("nextClass") is Class<*>) {
            nextClass = intent.getSerializableExtra("nextClass") as Class<*>
        }

        mDataBind.apply {
            mToolbar.setCenterTitle("绑定手机")

            initTextChangeListener()

            tvGetValidateCode.clickNoRepeat {
                val mobile =
                    StringUtil.removeBlanks(etAccount.text.toString())
                // Disabled before the countdown starts so another tap cannot start a second
                // thread; updateBtnByInput keeps it disabled while the label contains "(".
                tvGetValidateCode.isEnabled = false
                // Each request starts a new thread counting from the current time value, which is
                // 60 initially and after every reset by message 200.
                Thread(CutTask()).start()
                mViewModel.sendSmsCode(mobile)
            }

            btFinish.clickNoRepeat {
                val mobile =
                    StringUtil.removeBlanks(etAccount.text.toString())
                // Blanks are stripped from every field before submission.
                val sms = StringUtil.removeBlanks(etValidateCode.text.toString())
                val invite = StringUtil.removeBlanks(etInvite.text.toString())
                mViewModel.bindPhone(openId, mobile, sms, invite)
            }

        }
    }

    override fun initObserver() {
        mViewModel.smsLiveData.observe(this) { success: Boolean? ->
            if (success == true) {
                toast("发送成功")
            }
        }
        mViewModel.debugCodeData.observe(this) { code: String? ->
            mDataBind.etValidateCode.setText(code ?: "")
        }

        mViewModel.bindPhoneLiveData.observe(this) {
            // Any non-null value is treated as a successful bind.
            it?.let {
                EventBus.getDefault().post(LoginSuccess())
                finish()

            }
        }

    }


    private fun initTextChangeListener() {
        mDataBind.etAccount.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                StringUtil.formatPhoneNumber(
                    s,
                    start,
                    before,
                    count,
                    mDataBind.etAccount,
                    this
                )
            }

            override fun afterTextChanged(s: Editable) {
                // A change in either field re-evaluates both buttons.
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
     * 根据输入框状态，更新TextView的状态
     */
    private fun updateBtnByInput() {
        mDataBind.apply {
            // An empty number disables the code button and returns early, leaving btFinish
            // unchanged.
            if (TextUtils.isEmpty(etAccount.text)) {
                tvGetValidateCode.isEnabled = false
                return
            } else {
                //如果计时器正在计时，不允许点击
                val tvText = tvGetValidateCode.text
                // A label like "剩余时间(42)秒" contains "(" and means the countdown is running, so the
                // button stays disabled; "点击重发" does not, so it is re-enabled.
                if (!tvText.contains("(")) {
                    tvGetValidateCode.isEnabled = true
                }
            }
            if (TextUtils.isEmpty(etValidateCode.text)) {
                btFinish.isEnabled = false
            } else {
                btFinish.isEnabled = true
            }
        }
    }


    internal inner class CutTask : Runnable {
        override fun run() {
            if (isFinishing) {
                return
            }
            // Each pass posts 100 and then sleeps about a second, so from time=60 the label shows
            // 60 down to 1 over about a minute; the loop also stops once the activity is finishing
            // or destroyed.
            while (time > 0 && !isFinishing && !isDestroyed) {
                mHandler.sendEmptyMessage(100)
                SystemClock.sleep(999)
                time--
            }
            // Leaving here skips message 200, so the button is not re-enabled and time is not
            // reset.
            if (isFinishing || isDestroyed) {
                return
            }
            mHandler.sendEmptyMessage(200)
        }
    }

    /**
     * Created when the activity is constructed, so messages are handled on that thread's looper;
     * this lets CutTask change views from its background thread.
     */
    internal var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                100 -> {
                    mDataBind.tvGetValidateCode.text = "剩余时间(" + time + ")秒"
                }

                200 -> {
                    mDataBind.tvGetValidateCode.isEnabled = true
                    mDataBind.tvGetValidateCode.text = "点击重发"
                    // Reset so the next request counts from 60 again.
                    time = 60
                }

                else -> {}
            }
        }
    }

    /**
     * Decremented by CutTask, and read and reset by mHandler.
     */
    var time = 60

    companion object {
        fun startActivity(context: Context, openId: String?, nextClass: Class<*>?) {
            // Does not launch a second copy when this screen is already the current activity.
            if (currentActivity is BindPhoneActivity) {
                return
            }
            // The nextClass extra is added only when it is non-null.
            if (nextClass == null) {
                context.startActivity(context.intentFor<BindPhoneActivity>().putExtra("openId", openId))
            } else {
                context.startActivity(
                    context.intentFor<BindPhoneActivity>()
                        .putExtra("nextClass", nextClass)
                        .putExtra("openId", openId)
                )
            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.white).init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending 100 and 200 messages so they cannot touch views after destruction.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onBackPressed() {
        // Cached user info is cleared before the screen closes.
        UserCache.cleanUserInfo()
        super.onBackPressed()
    }

    //#region 键盘
    // 点击软键盘之外的地方关闭软键盘
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only a press, not a move or release, can hide the keyboard.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                hideOffKeyboard()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    // 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && (v is EditText)) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            // The area grows by 20 only on the left and top: a field at (100,300) of size 200x50
            // gives left 80, top 280, right 300 and bottom 350.
            val left = l[0] - 20
            val top = l[1] - 20
            val bottom = top + v.height + 20
            val right = left + v.width + 20
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        // With no focus, or focus outside an EditText, the keyboard is never hidden.
        return false
    }
}
