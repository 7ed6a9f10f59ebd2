/*
 * Shows brand logos in a list: for each BrandBean, convert loads brandImg into the row's iv_logo
 * with Glide, scaled with fitCenter. The adapter mixes in LoadMoreModule, so its owner can page in
 * more brands.
 */
package com.prilenia.xicheapp.ui.mall.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.BrandBean
import com.prilenia.xicheapp.utils.glide.GlideApp

class BrandListAdapter : BaseQuickAdapter<BrandBean, BaseViewHolder>(R.layout.item_brand_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BrandBean) {
        val ivLogo = holder.getView<ImageView>(R.id.iv_logo)

        GlideApp.with(ivLogo)
                .load(item.brandImg)
                .fitCenter()
                .into(ivLogo)
    }
}
