/*
 * Lets anchors projects create tasks by id through TaskCreator.
 */
package com.prilenia.xicheapp.app

import com.effective.android.anchors.Project

class AppTaskFactory : Project.TaskFactory(TaskCreator)
