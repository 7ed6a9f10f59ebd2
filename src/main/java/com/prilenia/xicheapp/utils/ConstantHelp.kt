/*
 * String constants for the user cache file, its key, and the WeChat login state.
 */
package com.prilenia.xicheapp.utils

object ConstantHelp {

    // 用户缓存文件名与加密key
    const val userCacheFileName = "xh_user"
    const val userCacheEncrypt = "xh_user_key"

    // 微信登录授权的 state，回调时原样带回
    const val wxStateUrl = "xh_wx_login"
}
