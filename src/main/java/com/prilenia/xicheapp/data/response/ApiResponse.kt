/*
 * Wraps one network reply's payload with its message, status code and trace id.
 */
package com.prilenia.xicheapp.data.response

/**
 * 网络返回实体
 */
data class ApiResponse<T>(
    var data: T,
    var message: String = "",
    var code: Int = -1,
    var traceId:String = "",
) {
    /**
     * Takes code before message and leaves traceId empty.
     */
    constructor(data: T, code: Int, message: String) : this(data, message, code, "")

    /**
     * Success means code is exactly 200, so the default -1 reads as not OK.
     */
    fun isOk(): Boolean {
        return code == 200
    }
}
