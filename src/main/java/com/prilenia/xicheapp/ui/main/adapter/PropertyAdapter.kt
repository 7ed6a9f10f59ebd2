/*
 * Binds each PropertyBean to a row of two text views holding its name and its amount, both shown
 * as given.
 */
package com.prilenia.xicheapp.ui.main.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.local.PropertyBean

class PropertyAdapter : BaseQuickAdapter<PropertyBean, BaseViewHolder>(R.layout.item_property) {

    override fun convert(holder: BaseViewHolder, item: PropertyBean) {
        // Both views are overwritten on every bind, so a recycled row never keeps the previous
        // item's text.
        val tvPropertyName = holder.getView<TextView>(R.id.tv_property_name)
        val tvPropertyNum = holder.getView<TextView>(R.id.tv_property_num)
        tvPropertyName.text = item.propertyName
        tvPropertyNum.text = item.propertyNum
    }
}
