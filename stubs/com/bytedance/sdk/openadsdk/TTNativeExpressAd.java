// Stand-in for the Pangle/CSJ ad SDK's TTNativeExpressAd, a plain stand-in so the app's code can
// run: the express ad is a placeholder view ("广告" with a "×" close mark) that reports render
// success (posted on the main looper after render()), show (when first attached to a window) and
// clicks; the close mark reports a dislike through the kept dislike callback.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TTNativeExpressAd {

    // Transient: the app's beans that hold an ad are cached through Gson, which must find no
    // fields here (the SDK's own type is an interface).
    private final transient FrameLayout view;
    private final transient float width;
    private final transient float height;
    private transient ExpressAdInteractionListener listener;
    private transient TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private transient TTAppDownloadListener downloadListener;
    private transient boolean shown;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** width and height are the accepted size in dp; 0 leaves the height to the content. */
    TTNativeExpressAd(Context context, float width, float height) {
        this.width = width;
        this.height = height;
        view = new FrameLayout(context);
        int heightPx = height > 0
                ? Math.round(height * context.getResources().getDisplayMetrics().density)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        TextView label = Placeholder.view(context, "广告");
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(view, getInteractionType());
                }
            }
        });
        view.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setPadding(16, 0, 16, 0);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeCallback != null) {
                    dislikeCallback.onShow();
                    dislikeCallback.onSelected(0, "不感兴趣", false);
                }
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown && listener != null) {
                    shown = true;
                    listener.onAdShow(view, getInteractionType());
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    /** A single placeholder has nothing to rotate. */
    public void setSlideIntervalTime(int millis) {
    }

    public void render() {
        Placeholder.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRenderSuccess(view, width, height);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
        dislikeCallback = null;
        downloadListener = null;
    }
}
