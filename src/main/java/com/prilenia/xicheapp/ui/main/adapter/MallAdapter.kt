/*
 * Binds each ProductBean to one mall product row: header image, group marker, title, display
 * price, a struck-through market value and an action label chosen from mallType. LoadMoreModule
 * lets the hosting list append further pages of products through this adapter.
 */
package com.prilenia.xicheapp.ui.main.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.ext.getStripTrailingZeros
import com.prilenia.xicheapp.data.response.ProductBean
import com.prilenia.xicheapp.utils.glide.GlideApp

class MallAdapter :
    BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.item_mall_product), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ProductBean) {
        val layoutCard = holder.getView<ConstraintLayout>(R.id.layout_card)
        val ivLogo = holder.getView<ImageView>(R.id.iv_logo)
        val ivGroup = holder.getView<ImageView>(R.id.iv_group_flag)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvIntegral = holder.getView<TextView>(R.id.tv_integral)
        val tvValue = holder.getView<TextView>(R.id.tv_price)
        val tvBuy = holder.getView<TextView>(R.id.tv_buy)
        // The header image is loaded with Glide into the logo view on every bind, replacing
        // whatever image a recycled row last showed.
        GlideApp.with(ivLogo)
            .load(item.headImg)
            .centerCrop(4)
            .into(ivLogo)
        // Only isGroup equal to 1 shows the marker; both branches set visibility because recycled
        // rows keep their previous state.
        if (item.isGroup == 1) {
            ivGroup.visibility = View.VISIBLE
        } else {
            ivGroup.visibility = View.GONE
        }
        tvTitle.text = item.title
        tvIntegral.text = item.showPrice
        tvValue.visibility = View.VISIBLE
        tvValue.text = "市场价值：¥" + item.price.getStripTrailingZeros()
        // OR-ing the flag keeps the view's other paint flags, and repeated binds leave the
        // strike-through in place.
        tvValue.paintFlags = tvValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Only mallType 3 gets its own label; 1, 2, 4, 6 and any other value share the same one.
        when (item.mallType) {
            1 -> {
                tvBuy.text = "购买"
            }
            2 -> {
                tvBuy.text = "购买"
            }
            3 -> {
                tvBuy.text = "兑换"
            }
            4, 6 -> {
                tvBuy.text = "购买"
            }
            else -> {
                tvBuy.text = "购买"
            }
        }
    }
}
