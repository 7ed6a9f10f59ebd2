/*
 * Renders top-level category chips in which isCheck marks the selected CateGoryTreeBean, and
 * convert sets the text colour and background drawable from that flag. Selection moves in one of
 * two ways: a tap on a chip, or code calling updateSelect with a position. Both clear the first
 * previously checked entry, check the new one and request rebinds. Both then call
 * Listener.onTopSelectChange, except when the target was already selected.
 */
package com.prilenia.xicheapp.ui.mall.adapter

import android.graphics.Color
import android.widget.TextView
import com.renrafen.library.ext.clickNoRepeat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.CateGoryTreeBean

/**
 *
 * 外面传入一个listener监听器，选中变化时通知外面
 */
class FhTopAdapter(
    val listener: Listener
) : BaseQuickAdapter<CateGoryTreeBean, BaseViewHolder>(R.layout.item_category_top) {

    // 选中的字体颜色
    private val selectTextColor = Color.parseColor("#F29918")
    // 未选中的颜色
    private val unSelectTextColor = Color.parseColor("#3B3B3B")

    override fun convert(holder: BaseViewHolder, item: CateGoryTreeBean) {
        val tvName = holder.getView<TextView>(R.id.tv_name)

        tvName.text = item.categoryName

        // 选中，字体颜色 + 背景色
        if (item.isCheck) {
            tvName.setTextColor(selectTextColor)
            tvName.setBackgroundResource(R.drawable.oval_fill_f6ebdb_strok_ffb03e)
        } else {
            tvName.setTextColor(unSelectTextColor)
            tvName.setBackgroundResource(R.drawable.oval_fill_white)
        }

        // The tapped bean is matched against the previous selection with == (equals). When the
        // tapped bean is the checked one, it is checked again and rebound, but no callback fires.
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
                listener.onTopSelectChange(this, item, holder.absoluteAdapterPosition)
            }
        }
    }

    interface Listener {
        fun onTopSelectChange(adapter: FhTopAdapter, newSelect: CateGoryTreeBean, newPosition: Int)
    }

    /**
     * Runs the same flow keyed by index, for callers that move the selection without a tap.
     * newPosition must be a valid index into data, or data[newPosition] throws. Example: with row
     * 1 checked, updateSelect(3) clears row 1, checks row 3 and calls back with 3, while
     * updateSelect(1) sends no callback.
     */
    fun updateSelect(newPosition: Int) {
        var shouldNotify = true
        // 遍历list，找到之前选择的，取消选中，改变颜色
        for ((index, bean) in data.withIndex()) {
            if (bean.isCheck) {
                if (index == newPosition) {
                    shouldNotify = false
                    break
                }
                bean.isCheck = false
                notifyItemChanged(index)
                break
            }
        }

        data[newPosition].isCheck = true
        notifyItemChanged(newPosition)

        // 发出通知
        if (shouldNotify) {
            listener.onTopSelectChange(this, data[newPosition], newPosition)
        }
    }
}
