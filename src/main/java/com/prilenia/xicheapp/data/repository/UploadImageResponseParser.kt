/*
 * Fixes ResponseParser's type argument to a single String in a concrete subclass.
 */
package com.prilenia.xicheapp.data.repository

import com.prilenia.xicheapp.app.api.ResponseParser

class UploadImageResponseParser : ResponseParser<String>()
