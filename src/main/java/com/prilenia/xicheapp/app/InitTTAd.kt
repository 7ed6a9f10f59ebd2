/*
 * Startup task "8" whose only job is to call AdHelper.initSdk; TaskCreator creates it by its
 * TASK_ID.
 */
package com.prilenia.xicheapp.app

import com.effective.android.anchors.Task
import com.prilenia.xicheapp.ad.AdHelper

class InitTTAd : Task(TASK_ID, false) {
    companion object {
        const val TASK_ID = "8"
    }

    override fun run(name: String) {
        //广告sdk初始化
        AdHelper.initSdk()
    }
}
