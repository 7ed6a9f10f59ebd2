/*
 * Binds each PermissionBean to a row showing its name, explanation and icon, and lets a tap on the
 * row flip that bean's select flag in place.
 */
package com.prilenia.xicheapp.ui.login.adapter

import android.view.View
import com.renrafen.library.ext.clickNoRepeat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.local.PermissionBean

/**
 * @Description:  启动权限申请Adapter
 */

class StartPermissionAdapter(data: ArrayList<PermissionBean>) : BaseQuickAdapter<PermissionBean, BaseViewHolder>(R.layout.item_start_permission, data) {
    override fun convert(holder: BaseViewHolder, item: PermissionBean) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_explain, item.explain)
        holder.setImageResource(R.id.iv_icon, item.iconId)

        holder.getView<View>(R.id.item_permission).clickNoRepeat {
            item.select = !item.select
            // Rebinding just this row redraws it from the flipped flag.
            notifyItemChanged(holder.adapterPosition)
        }
    }
}
