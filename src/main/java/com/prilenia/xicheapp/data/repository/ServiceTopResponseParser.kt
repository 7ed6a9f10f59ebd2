package com.prilenia.xicheapp.data.repository

import com.prilenia.xicheapp.app.api.ResponseParser
import com.prilenia.xicheapp.data.response.ServiceTopBean

/**
 * Fixes the ResponseParser type argument to ServiceTopBean for this response.
 */
class ServiceTopResponseParser : ResponseParser<ServiceTopBean>()
