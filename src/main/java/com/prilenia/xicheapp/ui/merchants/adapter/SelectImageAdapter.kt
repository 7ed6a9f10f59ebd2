/*
 * Shows picked images, type 0, each with a delete button, plus an add-image tile, type 1, with the
 * layout chosen by each item's itemType. A delete tap is only passed to the listener; this adapter
 * does not remove the item itself.
 */
package com.prilenia.xicheapp.ui.merchants.adapter

import android.widget.ImageView
import com.renrafen.library.ext.clickNoRepeat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.local.SelectImageBean
import com.prilenia.xicheapp.utils.glide.GlideApp

/**
 *  Description : 选择的图片 Adapter
 *
 **/
class SelectImageAdapter(data: MutableList<SelectImageBean>) :
    BaseMultiItemQuickAdapter<SelectImageBean, BaseViewHolder>(data) {
    interface Listener {
        fun onClickDelete(adapter: SelectImageAdapter, item: SelectImageBean, position: Int)
    }

    /**
     * While this is null, delete taps do nothing.
     */
    var listener: Listener? = null

    init {
        // An item whose itemType is neither 0 nor 1 has no layout registered here.
        addItemType(0, R.layout.item_select_image)
        addItemType(1, R.layout.item_article_image)
    }

    override fun convert(holder: BaseViewHolder, item: SelectImageBean) {
        when (item.itemType) {
            0 -> {
                val ivImg = holder.getView<ImageView>(R.id.iv_img)
                val ivDelete = holder.getView<ImageView>(R.id.iv_delete)

                GlideApp.with(ivImg).load(item.showPath).centerCrop().into(ivImg)

                ivDelete.clickNoRepeat {
                    // The position is read when the tap happens, not at bind time, so it reflects
                    // any moves made after binding.
                    listener?.onClickDelete(this, item, holder.adapterPosition)
                }
            }
            1 -> {
                val ivImg = holder.getView<ImageView>(R.id.iv_img)
                // The add tile always shows the same fixed drawable, whatever the item holds.
                GlideApp.with(ivImg).load(R.mipmap.icon_image_add).centerCrop().into(ivImg)
            }
        }
    }
}
