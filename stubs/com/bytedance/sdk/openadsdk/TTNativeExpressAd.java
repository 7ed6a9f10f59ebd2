// Stand-in for the Pangle/CSJ ad SDK's TTNativeExpressAd, a plain stand-in so the app's code can
// run: the express ad is a placeholder view ("广告" with a "×" close mark) that reports render
// success (posted on the main looper after render()), show (when first attached to a window) and
// clicks; the close mark reports a dislike through the kept dislike callback.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    View getExpressAdView();

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void setDownloadListener(TTAppDownloadListener listener);

    int getInteractionType();

    void setSlideIntervalTime(int millis);

    void render();

    void destroy();
}
