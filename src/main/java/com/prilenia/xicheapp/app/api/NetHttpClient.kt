/*
 * Builds the shared OkHttpClient.Builder with cookies persisted in a file under the external cache
 * directory and 15-second connect, read and write timeouts. Four application interceptors run on
 * each request in the order they are added. ResultInterceptor therefore sits closest to the
 * network, and its rebuilt body is what the earlier interceptors receive on the way back. The
 * builder is returned unbuilt, so callers can add settings first.
 */
package com.prilenia.xicheapp.app.api

import com.renrafen.library.base.appContext
import com.renrafen.library.net.interception.LogInterceptor
import okhttp3.OkHttpClient
import rxhttp.wrapper.cookie.CookieStore
import java.io.File
import java.util.concurrent.TimeUnit

object NetHttpClient {

    //okhttpclient builder
    fun getDefaultOkHttpClient(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .cookieJar(
                CookieStore(File(appContext.externalCacheDir, "RxHttpCookie"))
            )

            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(ApiHostInterceptor())
            .addInterceptor(HeadInterceptor())
            .addInterceptor(LogInterceptor())
            .addInterceptor(ResultInterceptor())
    }

}
