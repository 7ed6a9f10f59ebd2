// Stand-in for the ByteDance DP (short-video content) SDK's DPSdkConfig, a plain stand-in so the
// app's code can run: it keeps the init listener that DPSdk.init answers.
package com.bytedance.sdk.dp;

public final class DPSdkConfig {

    final InitListener initListener;

    private DPSdkConfig(InitListener initListener) {
        this.initListener = initListener;
    }

    public interface InitListener {
        void onInitComplete(boolean isSuccess, String message);
    }

    public static class Builder {
        private InitListener initListener;

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder needInitAppLog(boolean need) {
            return this;
        }

        public Builder initListener(InitListener listener) {
            this.initListener = listener;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(initListener);
        }
    }
}
