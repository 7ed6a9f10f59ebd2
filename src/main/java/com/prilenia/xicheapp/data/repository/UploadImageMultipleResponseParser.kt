/*
 * Fixes ResponseParser's type argument to a list of strings in a concrete subclass.
 */
package com.prilenia.xicheapp.data.repository

import com.prilenia.xicheapp.app.api.ResponseParser

class UploadImageMultipleResponseParser : ResponseParser<List<String>>()
