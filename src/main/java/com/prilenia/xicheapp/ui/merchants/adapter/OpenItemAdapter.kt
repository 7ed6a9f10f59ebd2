/*
 * Lists title and value rows and writes the longest title seen so far into every row's help view.
 */
package com.prilenia.xicheapp.ui.merchants.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.OpenItemBean

/**
 *  Description : 开通项目项目填写Adapter
 *
 **/
class OpenItemAdapter : BaseQuickAdapter<OpenItemBean, BaseViewHolder>(
    R.layout.item_open_item
) {
    /**
     * Holds the longest title from all lists given to setNewInstance so far, so it only grows.
     */
    private var maxString = ""

    override fun convert(holder: BaseViewHolder, item: OpenItemBean) {
        // Every row gets the same help text. With titles "Name" and "Address", each row's tv_help
        // shows "Address".
        holder.setText(R.id.tv_help, maxString)
            .setText(R.id.tv_title, item.title)
            .setText(R.id.tv_value, item.value)
    }

    override fun setNewInstance(list: MutableList<OpenItemBean>?) {
        list?.forEach {
            it.title?.let {
                if (it.length > maxString.length)
                    maxString = it
            }
        }
        // The longest title is found before the list is handed on, so rows bound after this
        // already see it.
        super.setNewInstance(list)
    }
}
