/*
 * Shows image URLs in equal cells, three per screen width less 27dp, each center-cropped through
 * Glide.
 */
package com.prilenia.xicheapp.ui.main.adapter

import android.view.View
import android.widget.ImageView

import com.renrafen.library.ext.screenWidth
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.utils.glide.GlideApp

import org.jetbrains.anko.dip

class HomeArticleRvAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_article_rv) {

    /**
     * Computed once on first use: a 1080 px screen at density 3 gives (1080 - 81) / 3 = 333 px.
     */
    val width:Int by lazy { (screenWidth- context.dip(27))/3 }

    override fun convert(helper: BaseViewHolder, item: String) {
        val rootView=helper.getView<View>(R.id.layout_root)
        val imageView=helper.getView<ImageView>(R.id.iv_image)
        val params=rootView.layoutParams

        // The width is written only when it differs; with null layoutParams nothing is set.
        if(params?.width!=width){
            params?.width=width

            rootView.invalidate()
        }

        GlideApp.with(imageView).load(item).centerCrop(5).into(imageView)
    }
}
