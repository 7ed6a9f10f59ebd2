package com.prilenia.xicheapp.ad

import android.os.Bundle

/**
 * Reads the reward extras that the rewarded-video SDK passes to onRewardArrived.
 */
class RewardBundleModel(extraInfo: Bundle?) {

    // 奖励名称
    val rewardName: String = extraInfo?.getString("reward_extra_key_reward_name") ?: ""

    // 奖励数量
    val rewardAmount: Int = extraInfo?.getInt("reward_extra_key_reward_amount") ?: 0

    // 建议奖励百分比
    val rewardPropose: Float = extraInfo?.getFloat("reward_extra_key_reward_propose") ?: 0f
}
