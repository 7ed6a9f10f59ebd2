/*
 * Binds one CityStoreBean into each item_area_store row: a centre-cropped cover loaded through
 * GlideApp, the store name, the area name and the activity money with a ￥ prefix. LoadMoreModule
 * attaches the paging footer, and the owning screen drives its state.
 */
package com.prilenia.xicheapp.ui.company.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.ext.getStripTrailingZeros
import com.prilenia.xicheapp.data.response.CityStoreBean
import com.prilenia.xicheapp.utils.glide.GlideApp

class CityStoreAdapter : BaseQuickAdapter<CityStoreBean, BaseViewHolder>(R.layout.item_area_store),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CityStoreBean) {
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvActivityMoney = holder.getView<TextView>(R.id.tv_activity_money)
        val tvArea = holder.getView<TextView>(R.id.tv_area)

        // If loading headImg fails, the grgray colour resource fills the cover instead.
        GlideApp.with(ivCover).load(item.headImg).error(R.color.grgray).centerCrop().into(ivCover)
        tvTitle.text = item.storeName
        // The amount goes through getStripTrailingZeros before the currency sign is prepended.
        tvActivityMoney.text = "￥${item.activityMoney.getStripTrailingZeros()}"
        tvArea.text = item.areaName

    }
}
