// Stand-in for the Pangle/CSJ ad SDK's CSJAdError, a plain stand-in so the app's code can run.
package com.bytedance.sdk.openadsdk;

public final class CSJAdError {
    private final String msg;

    CSJAdError(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
