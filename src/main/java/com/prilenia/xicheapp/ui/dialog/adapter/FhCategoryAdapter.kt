/*
 * Shows each category as a white oval label with its name in 14 sp text, with no selection state
 * or click handling.
 */
package com.prilenia.xicheapp.ui.dialog.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.CateGoryTreeBean

class FhCategoryAdapter : BaseQuickAdapter<CateGoryTreeBean, BaseViewHolder>(R.layout.item_dialog_category_top) {
    override fun convert(holder: BaseViewHolder, item: CateGoryTreeBean) {
        holder.getView<TextView>(R.id.tv_name).apply {
            text = item.categoryName
            // The float setter takes sp and overrides any size set in the layout.
            textSize = 14f
            setBackgroundResource(R.drawable.oval_fill_white_strok_gray)
        }
    }

}
