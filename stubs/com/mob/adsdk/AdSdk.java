// Stand-in for the MobAd SDK (com.mob.adsdk), a plain stand-in so the app's code can run: init
// succeeds; a rewarded video reports load, cache and show at once (posted on the main looper) and,
// 3 s later, completion, reward and close; the draw-video fragment is a plain Fragment showing a
// TextView that reports show and start when resumed, pause when paused, and completion 3 s after
// it starts.
package com.mob.adsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public final class AdSdk {

    private static final AdSdk INSTANCE = new AdSdk();
    private static final long PLAY_MILLIS = 3000;

    private AdSdk() {
    }

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public interface InitListener {
        void onSuccess();

        void onFailure();
    }

    public interface RewardVideoAdListener {
        void onAdLoad(String id);

        void onVideoCached(String id);

        void onAdShow(String id);

        void onAdClick(String id);

        void onAdClose(String id);

        void onVideoComplete(String id);

        void onReward(String id);

        void onError(String id, int code, String message);
    }

    public interface DrawVideoListener {
        void onError(String id, int code, String message);

        void onVideoShow(String id, int position);

        void onVideoStart(String id, int position);

        void onVideoPause(String id, int position);

        void onVideoResume(String id, int position);

        void onVideoComplete(String id, int position);

        void onVideoError(String id, int code, int extra);
    }

    public void init(Context context, AdConfig config, InitListener listener) {
        listener.onSuccess();
    }

    public void setUserId(String userId) {
    }

    public void loadRewardVideoAd(Activity activity, final String id, boolean volumeOn,
            final RewardVideoAdListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoad(id);
                listener.onVideoCached(id);
                listener.onAdShow(id);
            }
        });
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onVideoComplete(id);
                listener.onReward(id);
                listener.onAdClose(id);
            }
        }, PLAY_MILLIS);
    }

    public Fragment getDrawVideoFragment(Activity activity, String id, DrawVideoListener listener) {
        DrawFragment fragment = new DrawFragment();
        fragment.id = id;
        fragment.listener = listener;
        return fragment;
    }

    public static class DrawFragment extends Fragment {
        private final Handler main = new Handler(Looper.getMainLooper());
        private String id;
        private DrawVideoListener listener;
        private final Runnable complete = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoComplete(id, 0);
                }
            }
        };

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setText("短视频");
            view.setGravity(Gravity.CENTER);
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (listener != null) {
                listener.onVideoShow(id, 0);
                listener.onVideoStart(id, 0);
                main.postDelayed(complete, PLAY_MILLIS);
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            main.removeCallbacks(complete);
            if (listener != null) {
                listener.onVideoPause(id, 0);
            }
        }
    }
}
