/*
 * Startup task that initializes RxHttp with an OkHttpClient built from NetHttpClient's default
 * builder.
 */
package com.prilenia.xicheapp.app

import com.effective.android.anchors.Task
import com.prilenia.xicheapp.app.api.NetHttpClient
import rxhttp.RxHttpPlugins

/**
 * 网络请求
 */
internal  class InitNetWork  : Task(TASK_ID, true) {

    override fun run(name: String) {
        RxHttpPlugins.init(NetHttpClient.getDefaultOkHttpClient().build())
    }

    companion object {
        const val TASK_ID = "1"
    }
}
