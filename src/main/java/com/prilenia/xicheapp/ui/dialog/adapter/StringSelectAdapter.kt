package com.prilenia.xicheapp.ui.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R

/**
 * A list of choices shown as plain text rows, such as "拍照" / "相册".
 */
class StringSelectAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_string_select) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name, item)
    }
}
