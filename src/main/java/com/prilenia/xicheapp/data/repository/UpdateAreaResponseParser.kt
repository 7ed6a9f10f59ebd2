/*
 * Fixes ResponseParser's type argument to Any, declaring no specific result shape.
 */
package com.prilenia.xicheapp.data.repository

import com.prilenia.xicheapp.app.api.ResponseParser

class UpdateAreaResponseParser : ResponseParser<Any>()
