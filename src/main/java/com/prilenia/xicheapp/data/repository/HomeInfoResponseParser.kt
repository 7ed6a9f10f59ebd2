/*
 * Fixes ResponseParser's type argument to HomeInfoBean in a concrete, no-argument subclass.
 */
package com.prilenia.xicheapp.data.repository

import com.prilenia.xicheapp.app.api.ResponseParser
import com.prilenia.xicheapp.data.response.HomeInfoBean

class HomeInfoResponseParser : ResponseParser<HomeInfoBean>()
