package com.prilenia.xicheapp.ui.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.local.MapAppBean

/**
 * Map apps offered for navigation; one not installed is marked "（安装）".
 */
class MapAppAdapter : BaseQuickAdapter<MapAppBean, BaseViewHolder>(R.layout.item_map_app) {
    override fun convert(holder: BaseViewHolder, item: MapAppBean) {
        holder.setText(R.id.tv_name, item.mapNameByInstall)
    }
}
