/*
 * Binds each OperaBean to a row with its name and its icon, where icon is a drawable resource id;
 * the holder setters chain.
 */
package com.prilenia.xicheapp.ui.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.local.OperaBean

class PaymentCodeOperaAdapter : BaseQuickAdapter<OperaBean, BaseViewHolder>(R.layout.item_payment_code_opera){

    override fun convert(holder: BaseViewHolder, item: OperaBean) {
        holder.setText(R.id.tv_name,item.name)
                .setImageResource(R.id.iv_icon,item.icon)
    }
}
