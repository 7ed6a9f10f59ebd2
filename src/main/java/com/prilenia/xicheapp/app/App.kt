/*
 * Runs startup once per process. The main process, whose name equals the package name, starts the
 * common tasks, and it starts the privacy-gated tasks only after consent. Other processes only set
 * Ktx.app.
 */
package com.prilenia.xicheapp.app

import android.app.Application
import android.os.Build
import android.webkit.WebView
import com.renrafen.library.base.Ktx
import com.renrafen.library.ext.getCurrentProcessName
import com.renrafen.library.ext.logE
import com.prilenia.xicheapp.utils.AppCache

/**
 * app的application.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()

        val processName = getCurrentProcessName(this)
        val packageName = this.packageName
        if (processName == packageName) {
            // On Android P and later, each process using WebView needs its own data directory, and
            // the suffix must be set before any WebView is created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val suffix = "dir_name_no_separator$processName"
                WebView.setDataDirectorySuffix(suffix)
            }
            onMainProcessInit()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val suffix = "dir_name_no_separator$processName"
                WebView.setDataDirectorySuffix(suffix)
            }
            if (processName != null)
                onOtherProcessInit(processName)
        }
    }

    private fun onMainProcessInit() {
        InitHelper.initCommon()
        if (AppCache.isAgreePrivacy) {
            InitHelper.initByPrivacy()
            logE("initByPrivacy")
        }
    }

    private fun onOtherProcessInit(processName: String) {
        Ktx.app = this
    }
}
