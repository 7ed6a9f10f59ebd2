/*
 * Context shortcuts that open the user agreement and privacy policy through UniHelper.
 */
package com.prilenia.xicheapp.uni

import android.content.Context

/**
 * 打开用户协议
 */
fun Context.toUserAgreement() {
    UniHelper.toUserAgreement(this)
}

/**
 * 打开隐私政策
 */
fun Context.toPolicy() {
    UniHelper.toPolicy(this)
}
