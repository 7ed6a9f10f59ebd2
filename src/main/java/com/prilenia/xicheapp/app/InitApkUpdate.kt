/*
 * Startup task that first gives OkHttpUtils a client with 20-second connect and read timeouts and
 * ApiHostInterceptor. It then sets up XUpdate to check for new versions through
 * OKHttpUpdateHttpService. Checks use POST, manual mode and no silent install, and they send
 * versionCode and platform as parameters.
 */
package com.prilenia.xicheapp.app

import com.renrafen.library.base.appContext
import com.renrafen.library.ext.toast
import com.effective.android.anchors.Task
import com.prilenia.xicheapp.app.api.ApiHostInterceptor
import com.prilenia.xicheapp.app.update.OKHttpUpdateHttpService
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.utils.UpdateUtils
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class InitApkUpdate() : Task(TASK_ID, false) {
    override fun run(name: String) {
        initOkHttp()
        XUpdate.get()
            .debug(false)
            .isWifiOnly(false)
            .isGet(false)   //使用post请求检查版本
            .isAutoMode(false)
            .param("versionCode", UpdateUtils.getVersionCode(appContext))
            .param("platform", "1")
            .setOnUpdateFailureListener {
                // Every update failure except code 2004 is shown as a toast.
                if (it.code != 2004){
                    toast(it.toString())
                }
            }
            .supportSilentInstall(false)
            .setIUpdateHttpService(OKHttpUpdateHttpService())
            .init(appContext)
    }


    private fun initOkHttp() {
        val builder: OkHttpClient.Builder =
            OkHttpClient.Builder().connectTimeout(20000L, TimeUnit.MILLISECONDS)
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
                .addInterceptor(ApiHostInterceptor())
        val okHttpClient = builder.build()
        //使用OkHttp3为框架进行网络连接
        OkHttpUtils.initClient(okHttpClient)
    }

    companion object{
        /**
         * Listed in InitHelper.initByPrivacy, so this task runs only after privacy consent.
         */
        const val TASK_ID = "5"

    }
}
