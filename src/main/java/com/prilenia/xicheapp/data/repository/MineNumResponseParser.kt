/*
 * Fixes ResponseParser's type argument to MineNumBean in a concrete, no-argument subclass.
 */
package com.prilenia.xicheapp.data.repository

import com.prilenia.xicheapp.app.api.ResponseParser
import com.prilenia.xicheapp.data.response.MineNumBean

class MineNumResponseParser : ResponseParser<MineNumBean>()
