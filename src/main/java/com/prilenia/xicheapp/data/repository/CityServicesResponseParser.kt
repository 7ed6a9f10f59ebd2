/*
 * Fixes ResponseParser's type argument to CityServiceListBean in a concrete, no-argument subclass.
 */
package com.prilenia.xicheapp.data.repository

import com.prilenia.xicheapp.app.api.ResponseParser
import com.prilenia.xicheapp.data.response.CityServiceListBean

class CityServicesResponseParser : ResponseParser<CityServiceListBean>()
