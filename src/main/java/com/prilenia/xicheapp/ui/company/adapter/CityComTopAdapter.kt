/*
 * Binds each CityTopAction to a row that shows its name and showValue. The adapter has no click
 * handling and no load-more module, so it suits a fixed set of summary items.
 */
package com.prilenia.xicheapp.ui.company.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.local.CityTopAction

class CityComTopAdapter : BaseQuickAdapter<CityTopAction, BaseViewHolder>(R.layout.item_city_com_top) {

    override fun convert(holder: BaseViewHolder, item: CityTopAction) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvShowValue = holder.getView<TextView>(R.id.tv_show_value)
        tvName.text = item.name
        tvShowValue.text = item.showValue
    }
}
