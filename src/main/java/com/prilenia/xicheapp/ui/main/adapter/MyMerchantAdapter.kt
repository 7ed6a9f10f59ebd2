/*
 * Binds each MerchantBean to a row listing merchant and store names, bind time, commission rate
 * and three running totals, each behind a fixed label; LoadMoreModule lets the list page in more
 * merchants.
 */
package com.prilenia.xicheapp.ui.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.MerchantBean

class MyMerchantAdapter : BaseQuickAdapter<MerchantBean, BaseViewHolder>(R.layout.item_my_merchant) , LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MerchantBean) {
        with(holder) {
            setText(R.id.tv_title, item.merchantName)
            setText(R.id.tv_store_name, item.storeName)
            setText(R.id.tv_bind_time, "绑定时间：" + item.createTime)
            setText(R.id.tv_cut_ratio, "分佣比例：" + item.commissionRate)
            // The three totals carry a currency-sign prefix, and their values are appended exactly
            // as they come, without formatting.
            setText(R.id.tv_income_total, "累计流水：￥" + item.totalIncome)
            setText(R.id.tv_recharge_total, "累计活动金：￥" + item.chargeAmount)
            setText(R.id.tv_cut_total, "累计分佣：￥" + item.commissionAmount)
        }
    }
}
