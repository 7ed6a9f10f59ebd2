// Stand-in for the ByteDance DP SDK's DPWidgetDrawParams, a plain stand-in so the app's code can
// run: the placeholder draw-video page has no close button, so nothing needs keeping.
package com.bytedance.sdk.dp;

import android.view.View;

public final class DPWidgetDrawParams {

    private DPWidgetDrawParams() {
    }

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        return this;
    }
}
