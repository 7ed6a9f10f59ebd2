/*
 * Renders a selectable list of GradeBean grades, each row showing a selected or unselected radio
 * icon, the grade name with its yearly price, and its remark. The current choice is kept as both
 * the bean, which convert compares against, and its position, which updateSelect uses to redraw
 * only the old and new rows.
 */
package com.prilenia.xicheapp.ui.merchants.fragment

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.GradeBean

class AgentAdapter : BaseQuickAdapter<GradeBean, BaseViewHolder>(R.layout.item_angent) {

    /**
     * Position of the selected row, or -1 when none is selected yet.
     */
    var selectIndex = -1
    var selectBean: GradeBean? = null

    override fun convert(holder: BaseViewHolder, item: GradeBean) {
        val ivSelect = holder.getView<ImageView>(R.id.iv_agent_select)
        val tvTitle = holder.getView<TextView>(R.id.tv_agent)
        val tvInfo = holder.getView<TextView>(R.id.tv_exp)
        if (item == selectBean) {
            ivSelect.setImageResource(R.mipmap.ic_rb_select)
        } else {
            ivSelect.setImageResource(R.mipmap.ic_rb_un_select)
        }

        tvTitle.text = "${item.gradeName}(${item.yearPrice}/年)"
        tvInfo.text = item.remark

    }

    fun updateSelect(newSelect: GradeBean?, newIndex: Int) {
        selectBean = newSelect
        // At -1 there is no previous row to redraw. Otherwise the old row is refreshed so that it
        // drops its selected icon.
        if (selectIndex != -1) {
            notifyItemChanged(selectIndex)
        }
        selectIndex = newIndex
        notifyItemChanged(selectIndex)
    }

}
