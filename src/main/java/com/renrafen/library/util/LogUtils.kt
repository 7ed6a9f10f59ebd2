package com.renrafen.library.util

/** Whether logE and logD write to the log. */
internal var helperLogEnabled = true

fun setMvvmHelperLog(enable: Boolean) {
    helperLogEnabled = enable
}
