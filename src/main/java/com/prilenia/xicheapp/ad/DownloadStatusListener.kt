/*
 * Receives the ad SDK's download-progress callbacks for a download-type ad and writes one line per
 * event through logE. Nothing is stored or forwarded, so the callbacks may arrive in any order.
 */
package com.prilenia.xicheapp.ad

import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.renrafen.library.ext.logE

/**
 * 下载类广告的下载状态回调，只记录日志
 */
class DownloadStatusListener : TTAppDownloadListener {

    override fun onIdle() {
        logE("点击开始下载")
    }

    /**
     * The line shows bytes done over bytes in total, e.g. 512/2048, and is not converted to a
     * percentage.
     */
    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
        logE("下载中 $appName $currBytes/$totalBytes")
    }

    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
        logE("下载暂停 $appName")
    }

    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {
        logE("下载失败 $appName")
    }

    override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
        logE("下载完成 $appName")
    }

    override fun onInstalled(fileName: String?, appName: String?) {
        logE("安装完成 $appName")
    }
}
