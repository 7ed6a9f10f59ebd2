/*
 * Shows either the user agreement or the privacy policy in a WebView, chosen by the "type" extra
 * set in start. Type 1 requests the HTML through the view model's config call and renders it when
 * configLiveData emits. Any other type loads a fixed policy page URL directly.
 */
package com.prilenia.xicheapp.ui.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.databinding.ActivityUserAgreementBinding
import com.prilenia.xicheapp.ui.login.viewmodel.UserAgreementViewModel

class UserAgreementActivity : BaseNewActivity<UserAgreementViewModel, ActivityUserAgreementBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, type: Int) {
            val intent = Intent(context, UserAgreementActivity::class.java)
                .putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Read lazily from the intent. A missing extra defaults to 1, which shows the user agreement.
     */
    val type by lazy { intent.getIntExtra("type", 1) }

    override fun initView(savedInstanceState: Bundle?) {

        getMDataBind().webView.apply {
            // Cache and history are cleared on each open, so an earlier cached copy of the
            // document is not reused.
            clearCache(true)
            clearHistory()
        }
        getMDataBind().webView.settings.apply {

            javaScriptEnabled = true
            //自适应屏幕
            useWideViewPort = false
            loadWithOverviewMode = true
            setSupportZoom(true)
            //不显示webview缩放按钮
            builtInZoomControls = false
        }

        if (type == 1) {
            mToolbar.setCenterTitle("用户协议")
            // Only requests the content; the HTML is loaded by the observer in initObserver.
            getMViewModel().getConfig("USER_XIEYI")
        } else {
            mToolbar.setCenterTitle("隐私政策")
            getMDataBind().webView.loadUrl("https://api.example/upload/static/yinsizhengce.html")
        }
    }

    override fun initObserver() {
        getMViewModel().configLiveData.observe(this) {
            if (it != null) {
                // A null emission is skipped; otherwise the returned string is rendered as UTF-8
                // HTML.
                getMDataBind().webView.loadData(it, "text/html", "utf-8")
            }
        }
    }

}
