// Stand-in for the Pangle/CSJ ad SDK's CSJSplashAd, a plain stand-in so the app's code can run: the
// splash is a placeholder view; its listener gets show (posted on the main looper), then close,
// either when the view is tapped (click, close type 3) or PLAY_MILLIS (3 s) later (close type 2).
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

public final class CSJSplashAd {

    private SplashAdListener listener;
    private boolean closed;

    CSJSplashAd() {
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /** The placeholder offers no small "click eye" window after the splash. */
    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    public void showSplashView(ViewGroup container) {
        View view = Placeholder.view(container.getContext(), "广告");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!closed && listener != null) {
                    listener.onSplashAdClick(CSJSplashAd.this);
                }
                close(3);
            }
        });
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                if (!closed && listener != null) {
                    listener.onSplashAdShow(CSJSplashAd.this);
                }
            }
        });
        Placeholder.postDelayed(new Runnable() {
            @Override
            public void run() {
                close(2);
            }
        }, Placeholder.PLAY_MILLIS);
    }

    private void close(int closeType) {
        if (closed) {
            return;
        }
        closed = true;
        if (listener != null) {
            listener.onSplashAdClose(this, closeType);
        }
    }
}
