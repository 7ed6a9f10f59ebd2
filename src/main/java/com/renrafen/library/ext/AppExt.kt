package com.renrafen.library.ext

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.renrafen.library.base.appContext

/**
 * Live activities, oldest first; the last one is in front. Kept by Ktx.
 */
internal val activityList = ArrayList<Activity>()

/** The activity in front, or null when none is alive. */
val currentActivity: Activity?
    @JvmName("currentActivityValue")
    get() = activityList.lastOrNull()

fun getCurrentActivity(): Activity? = currentActivity

/** Finishes every live activity. */
fun finishAllActivity() {
    ArrayList(activityList).forEach {
        if (!it.isFinishing) it.finish()
    }
}

fun Context.jump(clazz: Class<*>) {
    val intent = Intent(this, clazz)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun getCurrentProcessName(context: Context): String? {
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val pid = Process.myPid()
    am.runningAppProcesses?.firstOrNull { it.pid == pid }?.let { return it.processName }
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null
}

fun getColorExt(@ColorRes id: Int): Int = ContextCompat.getColor(appContext, id)

fun Any?.toJsonStr(): String = Gson().toJson(this)

/** Shows msg in a short toast; null or empty shows nothing. */
fun toast(msg: String?) {
    if (!msg.isNullOrEmpty()) ToastUtils.show(msg)
}

@JvmName("toastText")
fun String.toast() = toast(this)
