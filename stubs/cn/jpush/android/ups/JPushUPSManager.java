// Stand-in for JPush's JPushUPSManager, a plain stand-in so the app's code can run: there is no push
// service to switch, so turning push on or off always succeeds.
package cn.jpush.android.ups;

import android.content.Context;

public final class JPushUPSManager {

    private JPushUPSManager() {
    }

    public static void turnOnPush(Context context, UPSTurnCallBack callback) {
        if (callback != null) {
            callback.onResult(0);
        }
    }

    public static void turnOffPush(Context context, UPSTurnCallBack callback) {
        if (callback != null) {
            callback.onResult(0);
        }
    }
}
