/*
 * Answers the TT reward video SDK's play-again request with a Bundle that always allows another
 * view and offers the configured reward.
 */
package com.prilenia.xicheapp.ad

import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

class PlayAgainController : TTRewardVideoAd.RewardAdPlayAgainController {

    private var mPlayAgainAdLifeListener: PlayAgainAdLifeListener? = null

    /**
     * Both values go into the bundle as strings, so an amount of 30 becomes "30".
     */
    var rewardName = "积分"
    var rewardAmount = 30

    fun setPlayAgainAdLifeListener(playAgainAdLifeListener: PlayAgainAdLifeListener?) {
        mPlayAgainAdLifeListener = playAgainAdLifeListener
    }

    override fun getPlayAgainCondition(
        nextPlayAgainCount: Int,
        callback: TTRewardVideoAd.RewardAdPlayAgainController.Callback
    ) {
        val bundle = Bundle()
        // 是否允许再看一个
        bundle.putBoolean("play_again_allow", true)
        // 奖励名字
        bundle.putString("play_again_reward_name", rewardName)
        // 奖励个数
        bundle.putString("play_again_reward_amount", rewardAmount.toString())
        // The listener, if set, receives the upcoming play-again count before the SDK gets the
        // answer.
        mPlayAgainAdLifeListener?.setNextPlayAgainCount(nextPlayAgainCount)
        callback.onConditionReturn(bundle)
    }
}
