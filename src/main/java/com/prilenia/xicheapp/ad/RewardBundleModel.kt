package com.prilenia.xicheapp.ad

import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * Reads the reward extras that the rewarded-video SDK passes to onRewardArrived.
 */
class RewardBundleModel(extraInfo: Bundle?) {

    // 奖励名称
    val rewardName: String = extraInfo?.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_NAME) ?: ""

    // 奖励数量
    val rewardAmount: Int = extraInfo?.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_AMOUNT) ?: 0

    // 建议奖励百分比（0 when the SDK sends none）
    val rewardPropose: Float = extraInfo?.getFloat("reward_extra_key_reward_propose") ?: 0f
}
