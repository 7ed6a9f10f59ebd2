/*
 * Handles JPush callbacks. A custom message is only logged. Opening a notification clears the
 * shown notifications and launches MainActivity. An arriving notification is read aloud through
 * TTSHelper when its extras parse to a MsgExtra whose msgtype is "1".
 */
package com.prilenia.xicheapp.receiver

import android.content.Context
import android.text.TextUtils
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.renrafen.library.base.Ktx
import com.renrafen.library.ext.currentActivity
import com.renrafen.library.ext.logE
import com.prilenia.xicheapp.data.bean.MsgExtra
import com.prilenia.xicheapp.ui.main.activity.MainActivity
import rxhttp.wrapper.utils.GsonUtil

class JPushReceiver : JPushMessageReceiver() {

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
        customMessage?.run {
            logE("收到自定义消息")
        }
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        // Clears notifications through the application context before navigating, so the tray is
        // emptied whichever notification was tapped.
        JPushInterface.clearAllNotifications(Ktx.app)
        // Starts MainActivity from the foreground activity when there is one; otherwise the
        // no-argument overload is used.
        currentActivity?.let {
            MainActivity.startActivity(it)
        } ?: run {
            MainActivity.startActivity()
        }


    }


    /**
     * 收到推送
     */
    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
        message?.run {
            logE("收到消息")
            val msgJson = notificationExtras
            // Extras are parsed only when non-empty.
            if (!TextUtils.isEmpty(msgJson)) {
                val extra = GsonUtil.fromJson(msgJson, MsgExtra::class.java)
                // TextUtils.equals treats a null msgtype as unequal. A null parse result also
                // stops here, so only the exact string "1" leads to speech.
                if (extra != null && TextUtils.equals("1", extra.msgtype)) {
                    val title = notificationTitle
                    val alert = notificationContent


                    logE("收到消息 alert= ${alert}")
                    // TTSHelper either speaks at once or starts its engine and speaks once the
                    // engine is ready.
                    TTSHelper.speak(alert)
                }
            }
        }
    }


}
