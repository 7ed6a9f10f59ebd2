package com.renrafen.library.base

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.hjq.toast.ToastUtils
import com.renrafen.library.ext.activityList

/**
 * Declared in the manifest so that it starts before Application.onCreate: sets [Ktx.app], makes
 * toasts usable and starts tracking the activities behind currentActivity and finishAllActivity.
 * It serves no data.
 */
class KtxProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        val app = context!!.applicationContext as Application
        Ktx.app = app
        ToastUtils.init(app)
        // Each Application instance is tracked once, however often the provider starts.
        if (trackedApp !== app) {
            trackedApp = app
            app.registerActivityLifecycleCallbacks(ActivityTracker)
        }
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0

    private companion object {
        var trackedApp: Application? = null
    }

    /**
     * Keeps activityList in creation order, moving an activity to the end when it resumes, so the
     * last one is the activity in front.
     */
    private object ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activityList.remove(activity)
            activityList.add(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            onActivityCreated(activity, null)
        }

        override fun onActivityDestroyed(activity: Activity) {
            activityList.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
