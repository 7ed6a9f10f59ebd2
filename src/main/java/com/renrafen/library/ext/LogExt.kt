package com.renrafen.library.ext

import android.util.Log
import com.renrafen.library.util.helperLogEnabled

private const val TAG = "MvvmHelper"

/** Logs msg as an error unless setMvvmHelperLog(false) was called. */
fun logE(msg: Any?) {
    if (helperLogEnabled) Log.e(TAG, msg.toString())
}

@JvmName("logEValue")
fun Any?.logE() = logE(this)

fun logD(msg: String) {
    if (helperLogEnabled) Log.d(TAG, msg)
}

@JvmName("logDText")
fun String.logD() = logD(this)
