/*
 * RxHttp parser that unwraps the server's ApiResponse envelope and returns its data field as T.
 * The checks run in a fixed order. The token-invalid code comes first, then an empty-string
 * substitute for String or Any, then the empty-first-page test for paged lists, and last the
 * success code. Each failing check throws an exception carrying the server message and the raw
 * response.
 */
package com.prilenia.xicheapp.app.api

import com.prilenia.xicheapp.app.api.exception.TokenInvalidException
import com.prilenia.xicheapp.data.response.ApiPagerResponse
import com.prilenia.xicheapp.data.response.ApiResponse
import com.prilenia.xicheapp.utils.UserCache
import okhttp3.Response
import rxhttp.wrapper.entity.ParameterizedTypeImpl
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.AbstractParser
import rxhttp.wrapper.utils.Converter
import java.io.IOException
import java.lang.reflect.Type

/**
 * 网络返回的 code解析
 */
open class ResponseParser<T> : AbstractParser<T> {
    protected constructor() : super()
    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        // The body is decoded as ApiResponse parameterized with mType, the type given to the
        // constructor. For example, a String request decodes as ApiResponse<String>.
        val data = Converter.convert<ApiResponse<T>>(
            response,
            ParameterizedTypeImpl[ApiResponse::class.java, mType]
        )
        var t = data.data
        //token失效
        if (data.code == NetUrl.NEED_LOGIN_CODE) {
            // The cached user info is cleared before throwing, so any handler of
            // TokenInvalidException finds the cache already empty.
            UserCache.cleanUserInfo()
            throw TokenInvalidException(
                data.code.toString(),
                data.message,
                response
            )
        }

        //String/Object 类型没有数据时返回空字符串
        if (t == null && mType == String::class.java ||
            t == null && mType == Any::class.java
        ) {
            // With code 200 and null data, a String or Any request returns "" instead of null.
            // Requests for any other type keep the null and return it.
            t = "" as T
        }

        //是分页的list
        if (t is ApiPagerResponse<*> && (t as ApiPagerResponse<*>).isRefresh() && (t as ApiPagerResponse<*>).isEmpty()
        ) {
            // This check runs before the success check, so an empty page during a refresh throws
            // with code "99999" even when the envelope code is 200.
            throw ParseException(
                "99999",
                data.message,
                response
            )
        }

        // Any envelope code other than 200 ends in a ParseException carrying that code as a
        // string, even when the envelope also carried data.
        if (data.code != NetUrl.SUCCESS_CODE) {
            throw ParseException(
                data.code.toString(),
                data.message,
                response
            )
        }
        return t as T
    }
}
