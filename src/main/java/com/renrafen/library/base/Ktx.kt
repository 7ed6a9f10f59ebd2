package com.renrafen.library.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.hjq.toast.ToastUtils
import com.renrafen.library.ext.activityList

/**
 * Holds the application for code that has no Context of its own. Reads follow the process's
 * current application, so every process gets its own, and a host that makes a new application
 * for each test (Robolectric) gets the right one too. The first read, in Application.onCreate,
 * starts the activity tracking.
 */
object Ktx {
    private var application: Application? = null
    private val currentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication")

    var app: Application
        get() = install(currentApplication.invoke(null) as Application? ?: application!!)
        set(value) {
            install(value)
        }

    /** Makes toasts usable and starts tracking the activities behind currentActivity. */
    private fun install(app: Application): Application {
        if (application !== app) {
            application = app
            activityList.clear()
            ToastUtils.init(app)
            app.registerActivityLifecycleCallbacks(ActivityTracker)
        }
        return app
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

val appContext: Application get() = Ktx.app
