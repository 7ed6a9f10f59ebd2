/*
 * Fixes ResponseParser's type argument to RewardBean, the same type SmashingEggsResponseParser
 * uses.
 */
package com.prilenia.xicheapp.data.repository

import com.prilenia.xicheapp.app.api.ResponseParser
import com.prilenia.xicheapp.data.response.RewardBean

class TasKhFinishResponseParser : ResponseParser<RewardBean>()
