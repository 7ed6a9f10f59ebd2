package com.renrafen.library.net.interception

import com.renrafen.library.ext.logD
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request (method and URL) and its answer (code, time and up to 64 KB of the body).
 */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        "--> ${request.method} ${request.url}".logD()
        val startNs = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - startNs) / 1_000_000
        "<-- ${response.code} ${request.url} (${tookMs}ms)\n${response.peekBody(64 * 1024L).string()}".logD()
        return response
    }
}
