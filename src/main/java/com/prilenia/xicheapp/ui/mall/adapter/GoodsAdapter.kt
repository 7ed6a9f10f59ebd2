/*
 * Binds mall goods cards for a load-more list. The constructor flag showAddCart chooses, for the
 * whole adapter, between an add-to-cart icon and a purchase count. Each bind loads headImg with
 * Glide and shows money and, when set, price, both prefixed by ¥. Price is always drawn struck
 * through.
 */
package com.prilenia.xicheapp.ui.mall.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renrafen.library.ext.clickNoRepeat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.ext.showAddCar
import com.prilenia.xicheapp.data.response.MallGoodsBean
import com.prilenia.xicheapp.uni.UniHelper
import com.prilenia.xicheapp.utils.glide.GlideApp

class GoodsAdapter(val showAddCart: Boolean = false) : BaseQuickAdapter<MallGoodsBean, BaseViewHolder>(R.layout.item_mall_goods), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MallGoodsBean) {
        val ivLogo = holder.getView<ImageView>(R.id.iv_logo)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvMoney = holder.getView<TextView>(R.id.tv_money)
        val tvPrice = holder.getView<TextView>(R.id.tv_price)
        val tvBuyNum = holder.getView<TextView>(R.id.tv_buy_num)
        val ivAddCart = holder.getView<ImageView>(R.id.iv_add_cart)

        GlideApp.with(ivLogo)
                .load(item.headImg)
                .centerCrop(4)
                .into(ivLogo)
        tvTitle.text = item.title
        tvMoney.text = "¥" + item.money

        // An empty or null price is set to "" instead of being left alone, so a recycled row does
        // not keep the previous item's price.
        if (!TextUtils.isEmpty(item.price)) {
            tvPrice.text = "¥" + item.price
        } else {
            tvPrice.text = ""
        }
        // 中划线
        tvPrice.paintFlags = tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        if (showAddCart) {
            tvBuyNum.visibility = View.GONE
            ivAddCart.visibility = View.VISIBLE
            ivAddCart.clickNoRepeat {
                // Items with SKUs open the add-cart picker. Items with no SKUs go instead to
                // UniHelper.toIntegralProduct with the item id.
                if (item.skuList.isNotEmpty()) {
                    ivAddCart.context.showAddCar(item.skuList)
                } else {
                    UniHelper.toIntegralProduct(ivAddCart.context, item.id)
                }
            }
        } else {
            tvBuyNum.visibility = View.VISIBLE
            ivAddCart.visibility = View.GONE
            if (!TextUtils.isEmpty(item.exchangeNum)) {
                tvBuyNum.text = item.exchangeNum + "人购买"
            } else {
                tvBuyNum.text = ""
            }
        }
    }

}
