/*
 * Shows each service string as a label with a 0.5dp border whose colour cycles through three
 * colours by position. The given list is copied into a mutable list for the base adapter.
 */
package com.prilenia.xicheapp.ui.main.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import org.jetbrains.anko.dip

class StoreServiceAdapter(data: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_store_service, data.toMutableList()) {
    private val color1 = Color.parseColor("#FECD33")
    private val color2 = Color.parseColor("#5A94FF")
    private val color3 = Color.parseColor("#DD55FF")
    override fun convert(holder: BaseViewHolder, item: String) {
        val tvService = holder.getView<TextView>(R.id.tv_service)
        tvService.text = item
        // mutate() gives this view its own drawable state, so setting the stroke does not recolour
        // other labels that share the background resource. The background must be a
        // GradientDrawable or the cast throws.
        val drawable = tvService.background.mutate() as GradientDrawable
        drawable.setStroke(context.dip(0.5f), getColorByPosition(holder.layoutPosition))
    }

    private fun getColorByPosition(position: Int): Int {
        // The colour repeats every three labels. Example: position 4 gives 4 % 3 = 1, so color2.
        return when (position % 3) {
            0 -> {
                color1
            }
            1 -> {
                color2
            }
            else -> {
                color3
            }
        }
    }
}
