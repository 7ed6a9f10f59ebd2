package com.prilenia.xicheapp.utils

import android.util.Log

object CrashUtils {

    private const val TAG = "CrashUtils"

    /**
     * Logs every uncaught exception, then hands it to the handler that was installed before, so
     * the process still ends as it would have.
     */
    fun initCrash() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            Log.e(TAG, "uncaught exception in ${thread.name}", throwable)
            previous?.uncaughtException(thread, throwable)
        }
    }

    fun reportCrash(msg: String) {
        Log.e(TAG, msg)
    }
}
