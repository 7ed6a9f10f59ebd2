// Stand-in for ByteDance AppLog (usage reporting), a plain stand-in so the app's code can run:
// init is accepted and nothing is reported.
package com.bytedance.applog;

import android.content.Context;

public final class AppLog {

    private AppLog() {
    }

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void init(Context context, InitConfig config) {
    }
}
