package com.prilenia.xicheapp.app.ext

import java.math.BigDecimal

/**
 * Property form of getStripTrailingZeros, e.g. 10.00 → "10".
 */
val BigDecimal.stripTrailingZeros: String
    get() = getStripTrailingZeros()

/**
 * 解析为 Float，无法解析时返回 default
 */
fun String.toSafeFloat(default: Float): Float = toFloatOrNull() ?: default
