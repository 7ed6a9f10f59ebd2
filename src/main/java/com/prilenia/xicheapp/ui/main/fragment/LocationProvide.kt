/*
 * Declares a source of the current latitude and longitude, each returned as text.
 */
package com.prilenia.xicheapp.ui.main.fragment

interface LocationProvide {

    fun getLatitude(): String

    fun getLongitude(): String
}
