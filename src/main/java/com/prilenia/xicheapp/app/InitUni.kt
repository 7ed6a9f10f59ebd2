/*
 * Startup task "6" that configures and starts the DCUniMPSDK mini-program runtime with the
 * application context. It builds a DCSDKInitConfig with default menu font settings and an empty
 * action-sheet item list. Background running, launching from recents and the custom capsule style
 * are all switched off. It then calls initialize.
 */
package com.prilenia.xicheapp.app

import android.util.Log
import com.renrafen.library.base.appContext
import com.effective.android.anchors.Task
import com.prilenia.xicheapp.uni.UniEventCallBack
import io.dcloud.feature.sdk.DCSDKInitConfig
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.sdk.MenuActionSheetItem

class InitUni : Task(TASK_ID, false) {
    companion object {
        const val TASK_ID = "6"
    }

    override fun run(name: String) {
        val menuActionSheetItems: ArrayList<MenuActionSheetItem> = ArrayList()
        Log.i("unimp", "onCreate----")
        val initConfig = DCSDKInitConfig.Builder()
            .setMenuDefFontSize("16px")
            .setMenuDefFontColor("#ff00ff")
            .setMenuDefFontWeight("normal")
            .setMenuActionSheetItems(menuActionSheetItems)
            .setEnableBackground(false)
            .setUniMPFromRecents(false)
            .setCapsule(false) //设置小程序默认样式，是否开启自定义胶囊按钮样式功能
            .build()

        // Initialization reports its result through this callback. UniEventCallBack is attached
        // only when success is true, so after a failed initialization no event callback is
        // registered, and nothing in this code retries.
        DCUniMPSDK.getInstance().initialize(
            appContext,
            initConfig
        ) { success ->
            Log.i("unimp", "onInitFinished----$success")
            if (success) {
                //初始化成功后才设置事件回调
                DCUniMPSDK.getInstance().setOnUniMPEventCallBack(UniEventCallBack())
            }
        }
    }
}
