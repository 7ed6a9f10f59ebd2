/*
 * Shows a page in a WebView, taking the url and title from intent extras, with JavaScript and DOM
 * storage on and caching off. The toolbar uses the given title; when that is empty, it takes the
 * loaded page's title each time a page finishes. tel: links and weixin pay links are handed to
 * other apps through ACTION_VIEW, and all other urls get the default WebViewClient handling.
 */
package com.prilenia.xicheapp.ui.main.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.initBack
import com.prilenia.xicheapp.databinding.ActivityWebBinding
import com.prilenia.xicheapp.ui.main.viewmodel.MainViewModel

open class WebViewActivity : BaseNewActivity<MainViewModel, ActivityWebBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context, url: String, title: String) {
            val starter = Intent(context, WebViewActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
            context.startActivity(starter)
        }
    }
    /**
     * Read lazily, on first use inside initView; a missing extra becomes an empty string, and an
     * empty title makes onPageFinished use the page title.
     */
    private val intentUrl: String by lazy {
        intent.getStringExtra("url") ?: ""
    }
    private val intentTitle: String by lazy {
        intent.getStringExtra("title") ?: ""
    }
    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack(intentTitle, true) {
            onBackPressed()
        }
        val webView = mDataBind.webView
        webView.clearHistory()
        val webSetting = webView.settings
        webSetting.javaScriptEnabled = true
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        webSetting.setSupportZoom(true)//设置可以支持缩放
        webSetting.builtInZoomControls = true//设置出现缩放工具
        // A wide viewport combined with overview mode opens pages that lack a viewport tag zoomed
        // out to fit the screen width.
        webSetting.useWideViewPort = true
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSetting.loadWithOverviewMode = true
        // Fixed at 100 so the system font-size setting does not scale page text.
        webSetting.textZoom = 100
        //缩放操作
        webSetting.setSupportZoom(true) //支持缩放，是下面那个的前提。
        webSetting.builtInZoomControls = true //设置内置的缩放控件。
        webSetting.domStorageEnabled = true
        // Lets media start playing without a tap.
        webSetting.mediaPlaybackRequiresUserGesture = false
        webView.webViewClient = getMyWebViewClient()
        webView.webChromeClient = getMyWebChromeClient()
        webView.isLongClickable = false
        val extraHeaders: MutableMap<String, String> = HashMap()
        extraHeaders["Referer"] = "https://mid.example"
        // The extra headers go with this first request only; later navigations inside the page do
        // not carry them.
        mDataBind.webView.loadUrl(intentUrl, extraHeaders)
    }
    private fun getMyWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            /**
             * Returning true stops the WebView from loading the url itself, leaving it to
             * whichever app handles the intent.
             */
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.e("loadUrl==", url)
                if (url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                    return true
                } else if (url.startsWith("weixin://wap/pay?")) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
            /**
             * Runs after every page load, so with no given title the toolbar follows each page the
             * user navigates to.
             */
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                //判断是否传入标题
                if (intentTitle.isEmpty()) {
                    mToolbar.setCenterTitle(view?.title ?: "")
                }
            }
        }
    }
    private fun getMyWebChromeClient(): WebChromeClient {
        // An empty subclass, so all default chrome behaviour applies.
        return object : WebChromeClient() {}
    }
}
