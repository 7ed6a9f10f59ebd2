// Stand-in for the Pangle/CSJ ad SDK's TTRewardVideoAd, a plain stand-in so the app's code can run:
// showing covers the activity with a placeholder; its listener gets onAdShow (posted on the main
// looper), a tap is onAdVideoBarClick, and PLAY_MILLIS (3 s) later the video completes, the reward
// of the AdSlot is reported as verified (onRewardVerify, then onRewardArrived with valid = true)
// and the ad closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public final class TTRewardVideoAd {

    /** Keys of the extra Bundle that onRewardArrived gets. */
    public static final String REWARD_EXTRA_KEY_REWARD_NAME = "reward_extra_key_reward_name";
    public static final String REWARD_EXTRA_KEY_REWARD_AMOUNT = "reward_extra_key_reward_amount";

    private final String rewardName;
    private final int rewardAmount;
    private RewardAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTRewardVideoAd(String rewardName, int rewardAmount) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,
                int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public interface RewardAdPlayAgainController {
        void getPlayAgainCondition(int nextPlayAgainCount, Callback callback);

        interface Callback {
            void onConditionReturn(Bundle bundle);
        }
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        Placeholder.play(activity, "激励视频广告", new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onVideoComplete();
                listener.onRewardVerify(true, rewardAmount, rewardName, 0, "");
                Bundle extra = new Bundle();
                extra.putString(REWARD_EXTRA_KEY_REWARD_NAME, rewardName);
                extra.putInt(REWARD_EXTRA_KEY_REWARD_AMOUNT, rewardAmount);
                listener.onRewardArrived(true, 0, extra);
                listener.onAdClose();
            }
        });
    }
}
