/*
 * Startup task "4" that initializes ToastUtils with the application context and sets every later
 * toast to appear at the bottom, lifted by getDp(100).
 */
package com.prilenia.xicheapp.app

import android.view.Gravity
import com.renrafen.library.base.appContext
import com.renrafen.library.ext.getDp
import com.effective.android.anchors.Task
import com.hjq.toast.ToastUtils

class InitToast : Task(TASK_ID, false) {
    companion object {
        const val TASK_ID = "4"
    }

    override fun run(name: String) {
        ToastUtils.init(appContext)
        ToastUtils.setGravity(Gravity.BOTTOM, 0, getDp(100))
    }
}
