// Stand-in for the Pangle/CSJ ad SDK's TTAdLoadType, a plain stand-in so the app's code can run.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
