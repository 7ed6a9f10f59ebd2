/*
 * Startup task "7" that runs four setups in a fixed order, all against the application object from
 * Ktx: crash handling, privacy consent for AMapLocationClient, the push SDK, and a one-time copy
 * of the screen metrics into DisplayUtil.
 */
package com.prilenia.xicheapp.app

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.amap.api.location.AMapLocationClient
import com.renrafen.library.base.Ktx
import com.effective.android.anchors.Task
import com.prilenia.xicheapp.utils.CrashUtils
import com.prilenia.xicheapp.utils.scan.DisplayUtil

class InitOther : Task(TASK_ID, false) {
    companion object {
        const val TASK_ID = "7"
    }

    override fun run(name: String) {
        CrashUtils.initCrash()
        //高德地图
        AMapLocationClient.updatePrivacyAgree(Ktx.app, true)
        AMapLocationClient.updatePrivacyShow(Ktx.app, true, true)
        //极光推送
        JCollectionAuth.setAuth(Ktx.app, true)
        JPushInterface.setDebugMode(false)
        JPushInterface.init(Ktx.app)

        // The metrics are copied into DisplayUtil's static fields only once, when this task runs,
        // and nothing here refreshes them after a rotation or size change; the dip sizes come from
        // DisplayUtil.px2dip applied to the pixel sizes.
        val dm = Ktx.app.resources.displayMetrics
        DisplayUtil.density = dm.density
        DisplayUtil.densityDPI = dm.densityDpi
        DisplayUtil.screenWidthPx = dm.widthPixels
        DisplayUtil.screenhightPx = dm.heightPixels
        DisplayUtil.screenWidthDip =
            DisplayUtil.px2dip(Ktx.app.applicationContext, dm.widthPixels.toFloat())
        DisplayUtil.screenHightDip =
            DisplayUtil.px2dip(Ktx.app.applicationContext, dm.heightPixels.toFloat())
    }
}
