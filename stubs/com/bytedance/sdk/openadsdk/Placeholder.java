// Part of the stand-in for the Pangle/CSJ ad SDK, a plain stand-in so the app's code can run: the
// placeholder ad view, and the main-looper posts through which ads report their events.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class Placeholder {

    /** How long a placeholder splash or video runs before it ends by itself. */
    static final long PLAY_MILLIS = 3000;

    private Placeholder() {
    }

    static TextView view(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF5B8DEF);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void postDelayed(Runnable r, long millis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, millis);
    }

    /**
     * Covers the activity with the placeholder: onShow is posted, a tap is onClick, and after
     * PLAY_MILLIS the placeholder is taken away and onEnd runs.
     */
    static void play(Activity activity, String label, Runnable onShow, final Runnable onClick,
            final Runnable onEnd) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final View view = view(activity, label);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.run();
            }
        });
        content.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        post(onShow);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                content.removeView(view);
                onEnd.run();
            }
        }, PLAY_MILLIS);
    }
}
