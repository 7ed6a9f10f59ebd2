package com.prilenia.xicheapp.ui.merchants.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R

/**
 * The equity lines of a promoter level, one text row each.
 */
class EquityAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_equity) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_text, item)
    }
}
