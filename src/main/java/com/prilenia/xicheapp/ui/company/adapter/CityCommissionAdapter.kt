/*
 * Fills the shared item_commission row the same way AreaCommissionAdapter does, but takes the
 * commission column from cityCommission. Store name, source type, time and area name are shown as
 * given.
 */
package com.prilenia.xicheapp.ui.company.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.ext.stripTrailingZeros
import com.prilenia.xicheapp.data.response.CommissionBean

class CityCommissionAdapter : BaseQuickAdapter<CommissionBean, BaseViewHolder>(R.layout.item_commission), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CommissionBean) {
        holder.getView<TextView>(R.id.tv_title).text = item.storeName
        // A null city commission shows "-"; otherwise the value gets a currency sign and is
        // formatted by stripTrailingZeros.
        holder.getView<TextView>(R.id.tv_city_commission).text = if (item.cityCommission == null) "-" else "￥${item.cityCommission.stripTrailingZeros}"
        holder.getView<TextView>(R.id.tv_source_type).text = item.sourceTypeName
        holder.getView<TextView>(R.id.tv_time).text = item.createTime
        holder.getView<TextView>(R.id.tv_area).text = item.areaName
    }
}
