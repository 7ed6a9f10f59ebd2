/*
 * Startup task with id "0" whose run does nothing.
 */
package com.prilenia.xicheapp.app

import com.effective.android.anchors.Task

/**
 * 默认初始化
 */
internal class InitDefault() : Task(TASK_ID,true) {

    override fun run(name: String) {
    }

    companion object {
        const val TASK_ID = "0"
    }
}
