/*
 * Lists ManagerBean rows in item_manager, each with a circle-cropped logo, nickname, creation time
 * and mobile number, and passes delete taps to the Listener given at construction. The adapter
 * removes nothing itself. The listener gets the adapter, the item and its data index so it can act
 * on the list.
 */
package com.prilenia.xicheapp.ui.company.adapter

import android.widget.ImageView
import android.widget.TextView
import com.renrafen.library.ext.clickNoRepeat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.ManagerBean
import com.prilenia.xicheapp.utils.glide.GlideApp

class ManagerAdapter(val listener: Listener) :
    BaseQuickAdapter<ManagerBean, BaseViewHolder>(R.layout.item_manager), LoadMoreModule {

    /**
     * The owner implements this to handle a delete request for one row.
     */
    interface Listener {
        fun onClickDelete(adapter: ManagerAdapter, managerBean: ManagerBean, position: Int)
    }

    override fun convert(holder: BaseViewHolder, item: ManagerBean) {
        val ivHead = holder.getView<ImageView>(R.id.iv_head)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val tvMobile = holder.getView<TextView>(R.id.tv_mobile)
        val ivDelete = holder.getView<ImageView>(R.id.iv_delete)

        GlideApp.with(ivHead).load(item.logo).circleCrop().into(ivHead)
        tvName.text = item.nickName
        tvTime.text = item.createTime
        tvMobile.text = item.mobile
        // The click handler is set again on every bind, so it always captures the item this holder
        // currently shows.
        ivDelete.clickNoRepeat {
            // The index is read at click time and header rows are subtracted, so it points into
            // the data list: with one header, adapter position 3 gives 2.
            listener.onClickDelete(this@ManagerAdapter, item, holder.absoluteAdapterPosition - headerLayoutCount)
        }
    }
}
