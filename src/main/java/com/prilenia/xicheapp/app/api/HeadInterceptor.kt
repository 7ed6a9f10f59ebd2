/*
 * OkHttp interceptor that rebuilds each outgoing request with three headers: the cached user
 * token, a fixed device value and a User-Agent. Any existing User-Agent is removed first, so
 * exactly one remains. It is replaced by the WebView default agent, with non-printable characters
 * escaped. The rebuilt request then continues down the chain.
 */
package com.prilenia.xicheapp.app.api

import android.webkit.WebSettings
import com.prilenia.xicheapp.utils.UserCache
import io.dcloud.feature.barcode2.BarcodeProxy
import okhttp3.Interceptor
import okhttp3.Response

class HeadInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val addHeader = request.newBuilder()
            .addHeader("token", UserCache.getUserToken())
            .addHeader("device", "Android")
            .removeHeader("User-Agent")
            .addHeader("User-Agent", getUserAgent())

        return chain.proceed(addHeader.build())
    }

    //非可打印 ASCII 字符转义为 unicode 形式，保证请求头合法
    private fun getUserAgent(): String {
        // If WebSettings.getDefaultUserAgent throws, the JVM http.agent property is used instead.
        // When that property is missing, toString turns the null into the text "null".
        var userAgent: String
        try {
            userAgent = WebSettings.getDefaultUserAgent(BarcodeProxy.context)
        } catch (e: Exception) {
            userAgent = System.getProperty("http.agent").toString()
        }
        val sb = StringBuffer()
        var i = 0
        val length: Int = userAgent.length
        while (i < length) {
            val c: Char = userAgent.get(i)
            if (c.toInt() <= 31 || c.toInt() >= 127) {
                sb.append(String.format("\\u%04x", c.toInt()))
            } else {
                sb.append(c)
            }
            i++
        }
        return sb.toString()
    }
}
