/*
 * Fills each item_commission row with a commission record's store name, area commission, source
 * type, time and area name; LoadMoreModule adds paging support to the adapter.
 */
package com.prilenia.xicheapp.ui.company.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.ext.stripTrailingZeros
import com.prilenia.xicheapp.data.response.CommissionBean

class AreaCommissionAdapter : BaseQuickAdapter<CommissionBean, BaseViewHolder>(R.layout.item_commission), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CommissionBean) {
        holder.getView<TextView>(R.id.tv_title).text = item.storeName
        // The area commission goes into the view with id tv_city_commission, because this layout
        // is shared with CityCommissionAdapter; a null amount shows "-".
        holder.getView<TextView>(R.id.tv_city_commission).text = if (item.areaCommission == null) "-" else "￥${item.areaCommission.stripTrailingZeros}"
        holder.getView<TextView>(R.id.tv_source_type).text = item.sourceTypeName
        holder.getView<TextView>(R.id.tv_time).text = item.createTime
        holder.getView<TextView>(R.id.tv_area).text = item.areaName
    }
}
