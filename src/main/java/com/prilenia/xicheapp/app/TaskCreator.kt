/*
 * Maps each startup task name to a new task instance. Names "1", "2" and "5" are matched as
 * literals, and the others through each class's TASK_ID. Any other name, including "3", yields
 * InitDefault.
 */
package com.prilenia.xicheapp.app

import com.effective.android.anchors.Task

object TaskCreator : com.effective.android.anchors.TaskCreator {

    override fun createTask(taskName: String): Task {
        return when (taskName) {
            "1" -> InitNetWork()

            "2" -> InitComm()

            InitToast.TASK_ID -> InitToast()

            "5" -> InitApkUpdate()

            InitUni.TASK_ID -> InitUni()

            InitOther.TASK_ID -> InitOther()

            InitTTAd.TASK_ID -> InitTTAd()

            else -> InitDefault()
        }
    }
}
