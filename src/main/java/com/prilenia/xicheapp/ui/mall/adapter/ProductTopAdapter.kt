/*
 * Shows a row of category chips, drawing a checked item in orange on the highlighted oval and the
 * others in gray on white. A tap on a chip and updateSelect follow the same steps: clear the first
 * checked item found, check the new one, redraw both, and call Listener.onTopSelectChange only if
 * the checked item changed. updateSelectData makes the same state change without the callback, and
 * redraws only when asked.
 */
package com.prilenia.xicheapp.ui.mall.adapter

import android.graphics.Color
import android.widget.TextView
import com.renrafen.library.ext.clickNoRepeat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.CateGoryTreeBean

class ProductTopAdapter(val listener: Listener) :
    BaseQuickAdapter<CateGoryTreeBean, BaseViewHolder>(R.layout.item_category_top) {
    private val selectTextColor = Color.parseColor("#F29918")
    private val unSelectTextColor = Color.parseColor("#3B3B3B")

    interface Listener {
        fun onTopSelectChange(
            adapter: ProductTopAdapter,
            newSelect: CateGoryTreeBean,
            newPosition: Int
        )
    }

    override fun convert(holder: BaseViewHolder, item: CateGoryTreeBean) {
        val tv_name = holder.getView<TextView>(R.id.tv_name)
        tv_name.text = item.categoryName
        if (item.isCheck) {
            tv_name.setTextColor(selectTextColor)
            tv_name.setBackgroundResource(R.drawable.oval_fill_f6ebdb_strok_ffb03e)
            // viewCheckState records how the row was last drawn, apart from isCheck, which the
            // handlers change before the redraw.
            item.viewCheckState = true
        } else {
            tv_name.setTextColor(unSelectTextColor)
            tv_name.setBackgroundResource(R.drawable.oval_fill_white)
            item.viewCheckState = false
        }

        // The handler is set on every bind and uses this bind's item; the position is read from
        // the holder when the click happens.
        tv_name.clickNoRepeat {
            var needNotify = true
            // Example: item 2 is checked and item 5 is tapped, so item 2 is unchecked and redrawn,
            // item 5 is checked, and the listener gets position 5. Tapping item 2 again only
            // redraws it.
            for ((position, categoryTreeBean) in data.withIndex()) {
                if (categoryTreeBean.isCheck) {
                    if (categoryTreeBean == item) {
                        needNotify = false
                    } else {
                        categoryTreeBean.isCheck = false
                        notifyItemChanged(position)
                    }
                    break
                }
            }
            item.isCheck = true
            notifyItemChanged(holder.absoluteAdapterPosition)

            if (needNotify) {
                listener.onTopSelectChange(this, item, holder.absoluteAdapterPosition)
            }

        }
    }

    /**
     * Acts like a tap on the item at newPosition. newPosition must be a valid index into data, or
     * data[newPosition] throws.
     */
    fun updateSelect(newPosition: Int) {
        var needNotify = true
        for ((position, categoryTreeBean) in data.withIndex()) {
            if (categoryTreeBean.isCheck) {
                if (position == newPosition) {
                    needNotify = false
                } else {
                    categoryTreeBean.isCheck = false
                    notifyItemChanged(position)
                }
                break
            }
        }
        data[newPosition].isCheck = true
        notifyItemChanged(newPosition)
        if (needNotify) {
            listener.onTopSelectChange(this, data[newPosition], newPosition)
        }
    }

    /**
     * Moves the check without calling the listener. With needRefresh false no row is redrawn, so
     * colors stay stale until the caller refreshes.
     */
    fun updateSelectData(newPosition: Int, needRefresh: Boolean = true) {
        for ((position, categoryTreeBean) in data.withIndex()) {
            if (categoryTreeBean.isCheck) {
                if (position != newPosition) {
                    categoryTreeBean.isCheck = false
                    if (needRefresh) {
                        notifyItemChanged(position)
                    }
                }
                break
            }
        }
        data[newPosition].isCheck = true
        if (needRefresh) {
            notifyItemChanged(newPosition)
        }
    }

}
