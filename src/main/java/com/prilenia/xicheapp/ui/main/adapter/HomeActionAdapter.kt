/*
 * Binds MineMoreBean entries into item_home_action rows, loading iconId into the logo through
 * Glide with a center crop and showing name under or beside it.
 */
package com.prilenia.xicheapp.ui.main.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.local.MineMoreBean
import com.prilenia.xicheapp.utils.glide.GlideApp

class HomeActionAdapter : BaseQuickAdapter<MineMoreBean, BaseViewHolder>(R.layout.item_home_action) {
    override fun convert(helper: BaseViewHolder, item: MineMoreBean) {
        val logoView=helper.getView<ImageView>(R.id.iv_logo)
        val nameView=helper.getView<TextView>(R.id.tv_name)
        // Loading on every bind replaces any image a recycled row still shows.
        GlideApp.with(logoView).load(item.iconId).centerCrop().into(logoView)
        nameView.text=item.name
    }
}
