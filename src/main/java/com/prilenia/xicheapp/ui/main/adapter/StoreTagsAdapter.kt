/*
 * Lists each ServiceListBean by its serviceName, one item_store_tags row each, working on a
 * mutable copy of the given list.
 */
package com.prilenia.xicheapp.ui.main.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.StoreBean

class StoreTagsAdapter(data: List<StoreBean.ServiceListBean>) :
    BaseQuickAdapter<StoreBean.ServiceListBean, BaseViewHolder>(R.layout.item_store_tags, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: StoreBean.ServiceListBean) {
        holder.getView<TextView>(R.id.tv_tags).text = item.serviceName
    }
}
