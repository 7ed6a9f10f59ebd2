/*
 * Renders a left category column in which isCheck marks the selected CateGoryTreeBean. convert
 * styles each row from that flag. A tap on a name moves the flag to that row, requests rebinds of
 * the old and new rows, and then calls the Listener given in the constructor. Tapping the row that
 * is already checked only rebinds it and sends no callback.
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
class FhLeftAdapter(val listener: Listener) : BaseQuickAdapter<CateGoryTreeBean, BaseViewHolder>(R.layout.item_category_left) {

    private val selectColor = Color.parseColor("#3B3B3B")
    private val unSelectColor = Color.parseColor("#878787")

    /**
     * Both branches set every style property because row views are recycled, so a row that was
     * selected before must drop its marker, size and bold face.
     */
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

        // Example: rows 0..2 with row 0 checked. A tap on row 2 unchecks row 0, refreshes rows 0
        // and 2, then calls onLeftSelectChange with position 2. The loop stops at the first
        // checked row it finds, so only one row should be checked going in.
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
        fun onLeftSelectChange(adapter: FhLeftAdapter, newSelect: CateGoryTreeBean, newPosition: Int)
    }

}
