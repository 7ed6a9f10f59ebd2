// Stand-in for ByteDance AppLog's InitConfig, a plain stand-in so the app's code can run: nothing
// is reported, so the settings are not kept.
package com.bytedance.applog;

public final class InitConfig {

    public InitConfig(String appId, String channel) {
    }

    public void setUriConfig(int config) {
    }

    public void setAutoStart(boolean autoStart) {
    }
}
