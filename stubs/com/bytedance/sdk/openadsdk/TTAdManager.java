// Stand-in for the Pangle/CSJ ad SDK's TTAdManager, a plain stand-in so the app's code can run.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The placeholder ads need no phone or location permission, so nothing is asked. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
