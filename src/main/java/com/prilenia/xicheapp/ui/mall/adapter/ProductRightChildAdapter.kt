/*
 * Binds one child category cell by putting its name in the text view and loading its image through
 * GlideApp, center-cropped, into the logo view. It serves as the nested grid adapter inside
 * ProductRightAdapter rows.
 */
package com.prilenia.xicheapp.ui.mall.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.CateGoryTreeBean
import com.prilenia.xicheapp.utils.glide.GlideApp

class ProductRightChildAdapter :
    BaseQuickAdapter<CateGoryTreeBean, BaseViewHolder>(R.layout.item_product_right_child) {

    override fun convert(holder: BaseViewHolder, item: CateGoryTreeBean) {
        val iv_logo = holder.getView<ImageView>(R.id.iv_logo)
        val tv_name = holder.getView<TextView>(R.id.tv_name)
        tv_name.text = item.categoryName
        GlideApp
            .with(iv_logo)
            .load(item.categoryImg)
            .centerCrop()
            .into(iv_logo)
    }

}
