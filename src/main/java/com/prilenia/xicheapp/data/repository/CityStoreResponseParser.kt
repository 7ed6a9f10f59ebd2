/*
 * Fixes ResponseParser's type argument to CityStoreListBean in a concrete, no-argument subclass.
 */
package com.prilenia.xicheapp.data.repository

import com.prilenia.xicheapp.app.api.ResponseParser
import com.prilenia.xicheapp.data.response.CityStoreListBean

class CityStoreResponseParser : ResponseParser<CityStoreListBean>()
