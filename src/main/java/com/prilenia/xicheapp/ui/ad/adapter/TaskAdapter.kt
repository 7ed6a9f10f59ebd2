/*
 * Shows TaskBean rows with an icon, title, summary and a "look" button, or, while the task must
 * wait, a countdown label in place of the button. A full bind goes through convert. A notify
 * carrying the "waitTime" payload goes through onBindViewHolder, which rebinds only the button and
 * countdown, so the icon is not reloaded on every tick. A click is reported to the Listener with
 * the adapter, the current position and the item.
 */
package com.prilenia.xicheapp.ui.ad.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renrafen.library.ext.clickNoRepeat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.TaskBean
import com.prilenia.xicheapp.utils.glide.GlideApp

class TaskAdapter(val listener: Listener) :
    BaseQuickAdapter<TaskBean, BaseViewHolder>(R.layout.item_task) {

    override fun convert(holder: BaseViewHolder, item: TaskBean) {
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvExp = holder.getView<TextView>(R.id.tv_exp)
        val tvToLook = holder.getView<TextView>(R.id.tv_to_look)
        val tvWaitTime = holder.getView<TextView>(R.id.tv_wait_time)

        GlideApp.with(ivIcon).load(item.icon).fitCenter().into(ivIcon)
        tvTitle.text = item.showTitleName
        tvExp.text = item.summary
        // The button is enabled only when all three hold: isViewable is 1, needWait is false and
        // canNext() returns true. For example, isViewable 1 with needWait true gives a disabled
        // button.
        tvToLook.isEnabled = item.isViewable == 1 && !item.needWait && item.canNext()

        if (item.needWait) {
            tvToLook.visibility = View.INVISIBLE
            tvWaitTime.visibility = View.VISIBLE
            // The label shows the item's waitTime followed by the seconds unit.
            tvWaitTime.text = "需等待${item.waitTime}秒"
        } else {
            tvToLook.visibility = View.VISIBLE
            tvWaitTime.visibility = View.GONE
            tvWaitTime.text = ""
        }

        // The click goes through the library's clickNoRepeat extension with a 2000L interval.
        tvToLook.clickNoRepeat(2000L) {
            // The button is hidden before the listener runs. The position is read at click time
            // rather than at bind time, so it reflects any moves made since binding.
            tvToLook.visibility = View.INVISIBLE
            listener.onClickLook(this, holder.adapterPosition, item)
        }

    }

    /**
     * A payload-carrying notify rebinds only the wait state. Any other payload list, including an
     * empty one, falls through to the full bind.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Partial refresh of the waiting countdown only
        if (payloads.contains("waitTime")) {
            // Looks up the item by the holder's current adapter position, not by the position
            // argument.
            val item = data[holder.adapterPosition]
            val tvToLook = holder.getView<TextView>(R.id.tv_to_look)
            val tvWaitTime = holder.getView<TextView>(R.id.tv_wait_time)
            tvToLook.isEnabled = item.isViewable == 1 && !item.needWait && item.canNext()
            if (item.needWait) {
                tvToLook.visibility = View.INVISIBLE
                tvWaitTime.visibility = View.VISIBLE
                tvWaitTime.text = "需等待${item.waitTime}秒"
            } else {
                tvToLook.visibility = View.VISIBLE
                tvWaitTime.visibility = View.GONE
                tvWaitTime.text = ""
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    interface Listener {
        fun onClickLook(adapter: TaskAdapter, position: Int, item: TaskBean)
    }

}
