/*
 * Shows each hint string in a LinkTextView and places a call when a phone-number link in it is
 * tapped.
 */
package com.prilenia.xicheapp.ui.merchants.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.ext.callPhone
import com.prilenia.xicheapp.widget.link.view.LinkTextView

/**
 *  Description : 文字提示Adapter
 *
 **/
class TextHintAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_merchants_text_hint
) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val tvText = holder.getView<LinkTextView>(R.id.tv_text)
        tvText.text = item
        // A new listener is set on every bind, replacing the one left by a recycled holder.
        tvText.setOnLinkClickListener(object : LinkTextView.OnLinkClickListener {
            override fun onTelLinkClick(tel: String?) {
                // A tap on a phone link with a null number is ignored.
                if (tel == null) return
                context.callPhone(tel)
            }

            override fun onMailLinkClick(mail: String?) {

            }

            override fun onWebUrlLinkClick(url: String?) {

            }

        })
    }
}
