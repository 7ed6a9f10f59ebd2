// Stand-in for the Pangle/CSJ ad SDK's TTAdDislike, a plain stand-in so the app's code can run.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
