/*
 * Shows each IndustryBean as one item_store_top row: an icon loaded by Glide from item.icon plus
 * the industryName text.
 */
package com.prilenia.xicheapp.ui.main.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.IndustryBean
import com.prilenia.xicheapp.utils.glide.GlideApp

class StoreTopAdapter : BaseQuickAdapter<IndustryBean, BaseViewHolder>(R.layout.item_store_top) {
    override fun convert(holder: BaseViewHolder, item: IndustryBean) {
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        // into(ivIcon) replaces any earlier request on this reused view, so an old icon cannot
        // land on a new row.
        GlideApp.with(ivIcon).load(item.icon).into(ivIcon)
        tvName.text = item.industryName
    }
}
