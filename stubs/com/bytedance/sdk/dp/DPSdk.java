// Stand-in for the ByteDance DP (short-video content) SDK, a plain stand-in so the app's code can
// run: init always succeeds, and the draw-video widget is a plain Fragment showing a TextView.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public final class DPSdk {

    private static boolean initSuccess;

    private DPSdk() {
    }

    /** The settings file named by the app is not needed by the placeholder. */
    public static void init(Context context, String settingFileName, DPSdkConfig config) {
        initSuccess = true;
        if (config.initListener != null) {
            config.initListener.onInitComplete(true, "");
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static Factory factory() {
        return new Factory();
    }

    public static final class Factory {
        private Factory() {
        }

        public Widget createDraw(DPWidgetDrawParams params) {
            return new Widget();
        }
    }

    public static final class Widget {
        private final Fragment fragment = new DrawFragment();

        private Widget() {
        }

        public Fragment getFragment() {
            return fragment;
        }
    }

    public static class DrawFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setText("短视频");
            view.setGravity(Gravity.CENTER);
            return view;
        }
    }
}
