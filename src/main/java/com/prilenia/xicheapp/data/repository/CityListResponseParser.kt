/*
 * Fixes ResponseParser's type argument to CityListBean in a concrete, no-argument subclass.
 */
package com.prilenia.xicheapp.data.repository

import com.prilenia.xicheapp.app.api.ResponseParser
import com.prilenia.xicheapp.data.response.CityListBean

class CityListResponseParser : ResponseParser<CityListBean>()
