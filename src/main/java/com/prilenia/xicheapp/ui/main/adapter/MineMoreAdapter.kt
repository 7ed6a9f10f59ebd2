/*
 * Binds each MineMoreBean to a cell showing its name with its icon drawn above the text.
 */
package com.prilenia.xicheapp.ui.main.adapter

import android.widget.TextView
import com.renrafen.library.ext.getDp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.local.MineMoreBean

class MineMoreAdapter : BaseQuickAdapter<MineMoreBean, BaseViewHolder>(R.layout.item_mine_more){

    override fun convert(holder: BaseViewHolder, item: MineMoreBean) {
        val textView = holder.getView<TextView>(R.id.tv_name)
        textView.text = item.name
        val drawable = context.resources.getDrawable(item.iconId)
        // setCompoundDrawablesRelative uses these preset bounds, so the icon appears as a 20dp
        // square.
        drawable.setBounds(0,0, 20.getDp(), 20.getDp())
        textView.setCompoundDrawablesRelative(null,drawable,null,null)
    }
}
