/*
 * Application interceptor that checks each response's HTTP status and clears the cached user info
 * on 403. It then passes on a copy of the response whose body is rebuilt from the text it read.
 */
package com.prilenia.xicheapp.app.api

import com.prilenia.xicheapp.utils.UserCache
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

/**
 * 接口code统一处理
 * 登录失效（403）时清除用户信息
 */
class ResultInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // The whole body is read into memory as a string, so every response passing through is
        // fully buffered before other interceptors or parsers see it.
        val json = response.body?.string() ?: ""
        if (isTokenExpired(response)) {
            UserCache.cleanUserInfo()
        }
        //响应体只能读取一次，重新包装后返回
        return response.newBuilder()
            .body(ResponseBody.create(response.body!!.contentType(), json))
            .build()
    }

    private fun isTokenExpired(response: Response): Boolean {
        // This checks the HTTP status, unlike NetUrl.NEED_LOGIN_CODE, which ResponseParser
        // compares with the code inside the body.
        return response.code == 403
    }
}
