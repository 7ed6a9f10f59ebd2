/*
 * Shows recharge packages as cards and keeps one selected package, which is drawn with highlight
 * colors. A full bind in convert fills the text and applies the styling. A selection change is
 * sent as a "selector" payload, so onBindViewHolder restyles only the cards it touches. selectBean
 * and selectIndex are the shared state: the setter and the card click both refresh the old index
 * and then the new one.
 */
package com.prilenia.xicheapp.ui.integral.adapter

import android.graphics.Color
import android.widget.TextView
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.dp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.card.MaterialCardView
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.ext.stripTrailingZeros
import com.prilenia.xicheapp.data.response.RechargeIntegralBean
import org.jetbrains.anko.textColor

class RechargeIntegralAdapter :
    BaseQuickAdapter<RechargeIntegralBean, BaseViewHolder>(R.layout.item_recharge_intergal) {


    /**
     * Selected package, which can also be set from outside, for example to preselect one. The
     * setter refreshes the old row, then finds the new row with indexOf, which compares by equals.
     * A value not in data gives -1.
     */
    var selectBean: RechargeIntegralBean? = null
    set(value) {
        field = value
        if (selectIndex != -1) {
            notifyItemChanged(selectIndex, "selector")
        }
        selectIndex = data.indexOf(value)
        notifyItemChanged(selectIndex, "selector")
    }

    private val selectBg = Color.parseColor("#FFF7E3")
    private val selectStrokeColor = Color.parseColor("#FFB03E")
    private val unSelectStrokeColor = Color.parseColor("#ECEAEA")
    private val textColor = Color.parseColor("#FF9E00")
    private val unTextColor = Color.parseColor("#0C0C0C")
    private val unSendTextColor = Color.parseColor("#DD55FF")

    /**
     * Position of selectBean in data, or -1 when nothing is selected. Only this class writes it,
     * which keeps it in step with selectBean.
     */
    var selectIndex = -1
        private set

    override fun convert(holder: BaseViewHolder, item: RechargeIntegralBean) {
        val layoutCard = holder.getView<MaterialCardView>(R.id.layout_card)
        val tvPay = holder.getView<TextView>(R.id.tv_pay)
        val tvGetIntegral = holder.getView<TextView>(R.id.tv_get_integral)
        val tvSend = holder.getView<TextView>(R.id.tv_send)

        tvPay.text = "￥${item.payMoney.stripTrailingZeros}"
        tvGetIntegral.text = "获得${item.getIntegral.stripTrailingZeros}积分"
        tvSend.text = item.sendText


        // A card counts as selected when it equals selectBean. The payload branch below uses the
        // same check and styles, so full and partial binds look alike.
        if (item == selectBean){
            layoutCard.setCardBackgroundColor(selectBg)
            layoutCard.strokeWidth = 0.5f.dp.toInt()
            layoutCard.strokeColor = selectStrokeColor
            tvPay.textColor = textColor
            tvGetIntegral.textColor = textColor
            tvSend.textColor = textColor
        }else{
            layoutCard.setCardBackgroundColor(Color.WHITE)
            layoutCard.strokeWidth = 0.5f.dp.toInt()
            layoutCard.strokeColor = unSelectStrokeColor
            tvPay.textColor = unTextColor
            tvGetIntegral.textColor = unTextColor
            tvSend.textColor = unSendTextColor
        }

        // Tapping an unselected card makes it the selection, and tapping the current one does
        // nothing. Example: with card 2 selected, tapping card 5 refreshes card 2 and then card 5
        // with the "selector" payload, leaving selectIndex at 5.
        layoutCard.clickNoRepeat {
            if (item != selectBean){
                selectBean = item
                if (selectIndex != -1){
                    notifyItemChanged(selectIndex,"selector")
                }
                selectIndex = holder.adapterPosition
                notifyItemChanged(selectIndex,"selector")
            }
        }
    }

    // The "selector" payload only refreshes the selection styling of the item
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the styling is redone here, using the item read from data at this position, and the
        // text stays as bound. Any other payload list, including an empty one, goes to the full
        // bind.
        if (payloads.contains("selector")){
            val layoutCard = holder.getView<MaterialCardView>(R.id.layout_card)
            val tvPay = holder.getView<TextView>(R.id.tv_pay)
            val tvGetIntegral = holder.getView<TextView>(R.id.tv_get_integral)
            val tvSend = holder.getView<TextView>(R.id.tv_send)
            if (data[position] == selectBean){
                layoutCard.setCardBackgroundColor(selectBg)
                layoutCard.strokeWidth = 0.5f.dp.toInt()
                layoutCard.strokeColor = selectStrokeColor
                tvPay.textColor = textColor
                tvGetIntegral.textColor = textColor
                tvSend.textColor = textColor
            }else{
                layoutCard.setCardBackgroundColor(Color.WHITE)
                layoutCard.strokeWidth = 0.5f.dp.toInt()
                layoutCard.strokeColor = unSelectStrokeColor
                tvPay.textColor = unTextColor
                tvGetIntegral.textColor = unTextColor
                tvSend.textColor = unSendTextColor
            }
        }else{
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
