/*
 * Binds each NoviceVideoBean to an item_novice_video row. It sets the title, loads the cover
 * through GlideApp, and shows or hides the divider depending on whether the row is the last one in
 * the adapter's data.
 */
package com.prilenia.xicheapp.ui.ad.adapter

import android.view.View
import android.widget.ImageView
import com.renrafen.library.ext.dp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.NoviceVideoBean
import com.prilenia.xicheapp.utils.glide.GlideApp

class NoviceVideoAdapter :
    BaseQuickAdapter<NoviceVideoBean, BaseViewHolder>(R.layout.item_novice_video) {

    /**
     * Both branches below set the divider's visibility. Without that, a recycled holder would keep
     * whatever visibility the previously bound item left on it.
     */
    override fun convert(holder: BaseViewHolder, item: NoviceVideoBean) {
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        val vLine = holder.getView<View>(R.id.v_line)
        holder.setText(R.id.tv_title, item.title)
        GlideApp.with(ivCover).load(item.imgUrl).centerCrop(4.dp).into(ivCover)
        // The divider under the last item is hidden but keeps its space
        if (holder.adapterPosition == data.size - 1) {
            vLine.visibility = View.INVISIBLE
        } else {
            vLine.visibility = View.VISIBLE
        }
    }
}
