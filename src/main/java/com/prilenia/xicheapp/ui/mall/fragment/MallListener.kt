/*
 * Exposes the currently selected mall type as an integer to implementers.
 */
package com.prilenia.xicheapp.ui.mall.fragment

interface MallListener {
    val currMallType: Int

}
