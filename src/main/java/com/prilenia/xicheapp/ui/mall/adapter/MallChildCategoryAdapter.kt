/*
 * Shows child categories as an icon and a name. convert loads categoryImg with Glide when it is
 * non-empty and otherwise falls back to imgId, both scaled with centerInside, then sets
 * categoryName.
 */
package com.prilenia.xicheapp.ui.mall.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.CateGoryTreeBean
import com.prilenia.xicheapp.utils.glide.GlideApp

class MallChildCategoryAdapter : BaseQuickAdapter<CateGoryTreeBean, BaseViewHolder>(R.layout.item_mall_child_category) {

    override fun convert(holder: BaseViewHolder, item: CateGoryTreeBean) {
        val ivLogo = holder.getView<ImageView>(R.id.iv_logo)
        val tvName = holder.getView<TextView>(R.id.tv_name)

        // TextUtils.isEmpty returns true for null as well as "", so both cases take the imgId
        // path.
        if (TextUtils.isEmpty(item.categoryImg)) {
            GlideApp.with(ivLogo)
                .load(item.imgId)
                .centerInside()
                .into(ivLogo)
        } else {
            GlideApp.with(ivLogo)
                .load(item.categoryImg)
                .centerInside()
                .into(ivLogo)
        }
        
        tvName.text = item.categoryName
    }

}
