/*
 * Turns the JSON body of the version check into XUpdate's UpdateEntity. If Gson yields no
 * UpdateBean, or the bean has no data, the method returns null and nothing is saved or posted.
 * Otherwise the review flag is saved and posted before the entity is built, so both happen even
 * when no update is offered.
 */
package com.prilenia.xicheapp.app.update

import com.prilenia.xicheapp.data.event.UpdateChecking
import com.prilenia.xicheapp.data.response.UpdateBean
import com.prilenia.xicheapp.utils.AppCache
import com.renrafen.library.base.appContext
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.proxy.IUpdateParser
import com.xuexiang.xupdate.utils.UpdateUtils
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.utils.GsonUtil

/**
 * Reads the answer of the version check (UpdateBean) for XUpdate. Its review flag isChecking is
 * stored for AppStoreUtils.isExamine() and posted as UpdateChecking.
 */
class CustomUpdateParser : IUpdateParser {

    override fun parseJson(json: String): UpdateEntity? {
        val data = GsonUtil.fromJson<UpdateBean>(json, UpdateBean::class.java)?.data ?: return null
        // Only 1 counts as under review; 0 or any other value is false.
        val isChecking = data.isChecking == 1
        AppCache.saveExamine(isChecking)
        EventBus.getDefault().post(UpdateChecking(isChecking, data.versionNum))
        return UpdateEntity().apply {
            // An update is offered only when the server's number is strictly greater than the
            // installed version code, e.g. 12 against 11; equal numbers mean no update.
            setHasUpdate(data.versionNum > UpdateUtils.getVersionCode(appContext))
            setForce(data.forceUpgrade == 1)
            setVersionCode(data.versionNum)
            setVersionName(data.getVersionName())
            setUpdateContent(data.upgradeDesc)
            setDownloadUrl(data.upgradeUrl)
        }
    }
}
