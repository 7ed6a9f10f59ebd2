/*
 * Shows a title in the toolbar and renders an HTML string in a WebView, with both values handed
 * over as intent extras by start and read back lazily when the view is built.
 */
package com.prilenia.xicheapp.ui.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.databinding.ActivityUserAgreementBinding
import com.prilenia.xicheapp.ui.login.viewmodel.UserAgreementViewModel

class HtmlTextActivity : BaseNewActivity<UserAgreementViewModel, ActivityUserAgreementBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, title: String, text: CharSequence?) {
            val intent = Intent(context, HtmlTextActivity::class.java).putExtra(
                "title", title
            ).putExtra(
                "text", text
            )
            context.startActivity(intent)
        }
    }

    val titleText: String by lazy {
        intent.getStringExtra("title") ?: ""
    }

    val contentText: String by lazy {
        intent.getStringExtra("text") ?: ""
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Cache and history are cleared before each load, so the WebView shows only the passed
        // content.
        mDataBind.webView.clearCache(true)
        mDataBind.webView.clearHistory()
        mToolbar.setCenterTitle(titleText)
        val text = contentText
        // A null base URL gives relative links no base, and null history URL keeps no entry;
        // missing extras give an empty page.
        mDataBind.webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null)
    }


    override fun initObserver() {

    }
}
