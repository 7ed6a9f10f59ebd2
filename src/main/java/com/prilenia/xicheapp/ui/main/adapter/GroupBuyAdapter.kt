/*
 * Binds GroupBuyBean items into item_group_by rows. The head image loads through Glide with a
 * center crop, and the title, showPrice and joinNum fill the text views. LoadMoreModule adds the
 * library's load-more paging.
 */
package com.prilenia.xicheapp.ui.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.GroupBuyBean
import com.prilenia.xicheapp.utils.glide.GlideApp

class GroupBuyAdapter : BaseQuickAdapter<GroupBuyBean, BaseViewHolder>(R.layout.item_group_by), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: GroupBuyBean) {
        val layoutCard=helper.getView<ConstraintLayout>(R.id.layout_card)
        val logoView=helper.getView<ImageView>(R.id.iv_logo)
        val titleView=helper.getView<TextView>(R.id.tv_title)
        val groupNumView=helper.getView<TextView>(R.id.tv_group_num)
        val priceView=helper.getView<TextView>(R.id.tv_price)
        val buyView=helper.getView<TextView>(R.id.tv_buy)

        GlideApp.with(logoView).load(item.headImg).centerCrop().into(logoView)

        titleView.text=item.title
        priceView.text=item.showPrice
        // Visibility is set on every bind, so a recycled row always shows the count.
        groupNumView.visibility=View.VISIBLE
        // The text is a fixed prefix followed by joinNum; string templates turn a null joinNum
        // into the text null.
        groupNumView.text="拼团人数："+"${item.joinNum}"
    }
}
