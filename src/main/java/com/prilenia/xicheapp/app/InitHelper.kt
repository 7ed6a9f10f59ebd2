/*
 * Starts two groups of startup tasks through AnchorsManager. Each group is a project named app,
 * and AppTaskFactory creates its tasks by id. initCommon runs the network task, the common task
 * and task 4; initByPrivacy runs update checking and tasks 6, 7 and 8.
 */
package com.prilenia.xicheapp.app

import com.effective.android.anchors.AnchorsManager
import com.effective.android.anchors.Project

object InitHelper {

    fun initCommon(){
        // Every task in this group is also an anchor, so start holds the calling thread until
        // those tasks finish.
        AnchorsManager.getInstance()
            .debuggable(false)
            .addAnchor(
                InitNetWork.TASK_ID, // Task id
                InitComm.TASK_ID,
                "4",
            )
            .start(
                Project.Builder(
                    "app", // 必填项，project name,
                    AppTaskFactory() // TaskFactory实现类的对象
                )
                    .add(InitNetWork.TASK_ID)
                    .add(InitComm.TASK_ID)
                    .add("4")
                    .build() // 构造出Project对象
            )
    }

    fun initByPrivacy() {
        // App calls this only when AppCache.isAgreePrivacy is true.
        AnchorsManager.getInstance()
            .debuggable(false)
            .addAnchor(
                InitApkUpdate.TASK_ID, // Task id
                "6",
                "7",
                "8"
            )
            .start(
                Project.Builder(
                    "app", // 必填项，project name,
                    AppTaskFactory() // TaskFactory实现类的对象
                )
                    .add(InitApkUpdate.TASK_ID)
                    .add("6")
                    .add("7")
                    .add("8")
                    .build() // 构造出Project对象
            )
    }
}
