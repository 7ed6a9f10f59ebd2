/*
 * Drives a left category column for products. isCheck on each CateGoryTreeBean decides whether a
 * row shows v_select with a 15f bold name or hides it with a 13f normal name. Tapping a name moves
 * the single check to that row and asks both rows to rebind. It then reports the change through
 * the Listener passed in, unless the row was already checked.
 */
package com.prilenia.xicheapp.ui.mall.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.renrafen.library.ext.clickNoRepeat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.CateGoryTreeBean

/**
 * 解耦：选中变化时通过listener向外发出消息
 */
class ProductLeftAdapter(val listener: Listener) : BaseQuickAdapter<CateGoryTreeBean, BaseViewHolder>(R.layout.item_category_left) {

    private val selectColor = Color.parseColor("#3B3B3B")
    private val unSelectColor = Color.parseColor("#878787")

    override fun convert(holder: BaseViewHolder, item: CateGoryTreeBean) {
        val vSelect = holder.getView<View>(R.id.v_select)
        val tvName = holder.getView<TextView>(R.id.tv_name)

        tvName.text = item.categoryName

        if (item.isCheck) {
            vSelect.visibility = View.VISIBLE
            tvName.textSize = 15f
            tvName.setTextColor(selectColor)
            tvName.setTypeface(null, Typeface.BOLD)
        } else {
            vSelect.visibility = View.GONE
            tvName.textSize = 13f
            tvName.setTextColor(unSelectColor)
            tvName.setTypeface(null, Typeface.NORMAL)
        }

        // The lambda is set on every bind and captures that bind's item and holder. The position
        // is read at click time, so it reflects any moves since binding. Only the first checked
        // row is cleared before the loop breaks.
        tvName.clickNoRepeat {
            var shouldNotify = true
            // 遍历list，找到之前选择的，取消选中，改变颜色
            for ((index, bean) in data.withIndex()) {
                if (bean.isCheck) {
                    if (bean == item) {
                        shouldNotify = false
                        break
                    }
                    bean.isCheck = false
                    notifyItemChanged(index)
                    break
                }
            }

            item.isCheck = true
            notifyItemChanged(holder.absoluteAdapterPosition)

            // 发出通知
            if (shouldNotify) {
                listener.onLeftSelectChange(this, item, holder.absoluteAdapterPosition)
            }
        }
    }

    interface Listener {
        fun onLeftSelectChange(adapter: ProductLeftAdapter, newSelect: CateGoryTreeBean, newPosition: Int)
    }

}
