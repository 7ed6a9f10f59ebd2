/*
 * Fixes ResponseParser's type argument to RewardBean in a concrete, no-argument subclass.
 */
package com.prilenia.xicheapp.data.repository

import com.prilenia.xicheapp.app.api.ResponseParser
import com.prilenia.xicheapp.data.response.RewardBean

class SmashingEggsResponseParser : ResponseParser<RewardBean>()
