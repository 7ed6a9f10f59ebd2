/*
 * Single-method callback that hands an optional PromoterBean to whoever implements onChangeType.
 */
package com.prilenia.xicheapp.ui.merchants.listener

import com.prilenia.xicheapp.data.response.PromoterBean

interface OfficialFragmentListener {

    fun onChangeType(promoterBean: PromoterBean?)
}
