/*
 * Binds RewardBean items that pick their layout by itemType, and hands taps on a record row's
 * share icon to the Listener passed in.
 */
package com.prilenia.xicheapp.ui.main.adapter

import android.widget.ImageView

import com.renrafen.library.ext.clickNoRepeat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.RewardBean

class EggsRecordAdapter(val listener: Listener) : BaseMultiItemQuickAdapter<RewardBean, BaseViewHolder>(null) {
    init {
        addItemType(1, R.layout.item_eggs_record)
        // Type 2 rows use the empty layout, and convert binds nothing for them.
        addItemType(2, R.layout.item_eggs_record_empty)
    }

    override fun convert(helper: BaseViewHolder, item: RewardBean) {
        when (item.itemType) {
            1 -> {
                val shareView=helper.getView<ImageView>(R.id.iv_share)
                helper.setText(R.id.tv_time,item.openTime)
                helper.setText(R.id.tv_summary,"${item.summary}")

                // The handler is set again on each bind, so a recycled row always shares the item
                // it currently shows.
                shareView.clickNoRepeat {
                    listener.onShare(item)
                }
            }
        }
    }


    interface Listener{
        fun onShare(item:RewardBean)
    }
}
