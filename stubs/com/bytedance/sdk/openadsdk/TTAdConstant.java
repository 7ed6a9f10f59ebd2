// Stand-in for the Pangle/CSJ ad SDK's TTAdConstant, a plain stand-in so the app's code can run.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {

    /** A placeholder ad opens no page; it is not an app download either. */
    static final int INTERACTION_TYPE_BROWSER = 2;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    private TTAdConstant() {
    }
}
