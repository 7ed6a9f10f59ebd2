package com.prilenia.xicheapp.app.api

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The API setting: the system property xiche.api.baseUrl (e.g. http://127.0.0.1:8080/) points
 * requests for the app's host (NetUrl.DEV_URL) and the update check's host at its scheme, host and
 * port, keeping the path. Without it every URL stays as the code wrote it.
 */
class ApiHostInterceptor : Interceptor {

    private val base = System.getProperty(API_BASE_URL)?.toHttpUrlOrNull()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (base == null || request.url.host !in HOSTS) return chain.proceed(request)
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        const val API_BASE_URL = "xiche.api.baseUrl"
        private val HOSTS = setOf(NetUrl.DEV_URL.toHttpUrl().host, "api.appmaker.example")
    }
}
