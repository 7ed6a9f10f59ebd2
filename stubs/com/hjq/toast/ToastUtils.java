// Stand-in for hjq ToastUtils (com.hjq.toast, not served): shows text in an Android Toast, on the
// main thread, placed where setGravity says.
package com.hjq.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static Context context;
    private static Integer gravity;
    private static int xOffset;
    private static int yOffset;

    private ToastUtils() {
    }

    public static void init(Context context) {
        ToastUtils.context = context.getApplicationContext();
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void show(CharSequence text) {
        if (context == null) {
            throw new IllegalStateException("ToastUtils.init was not called");
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        if (gravity != null) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
