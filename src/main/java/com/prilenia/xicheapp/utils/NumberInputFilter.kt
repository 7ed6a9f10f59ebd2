package com.prilenia.xicheapp.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only if the whole text stays a number within [min, max], e.g. 0–100 for a
 * percentage. An empty field is allowed so the user can clear it.
 */
class NumberInputFilter(private val min: Float, private val max: Float) : InputFilter {

    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        if (result.isEmpty()) {
            return null
        }
        val value = result.toFloatOrNull() ?: return ""
        return if (value in min..max) null else ""
    }
}
