/*
 * Binds goods rows for the right-hand category pane. Glide loads headImg into iv_logo with
 * centerCrop(4), and title and money are shown, with money prefixed by ¥. Tapping the cart icon
 * passes item.skuList to the context's showAddCar without checking whether the list is empty.
 */
package com.prilenia.xicheapp.ui.mall.adapter

import android.widget.ImageView
import android.widget.TextView
import com.renrafen.library.ext.clickNoRepeat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.ext.showAddCar
import com.prilenia.xicheapp.data.response.MallGoodsBean
import com.prilenia.xicheapp.utils.glide.GlideApp

class FhRightAdapter : BaseQuickAdapter<MallGoodsBean, BaseViewHolder>(R.layout.item_category_right) {

    override fun convert(holder: BaseViewHolder, item: MallGoodsBean) {
        val ivLogo = holder.getView<ImageView>(R.id.iv_logo)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvMoney = holder.getView<TextView>(R.id.tv_money)
        val ivAddShopCart = holder.getView<ImageView>(R.id.iv_add_shop_cart)

        GlideApp.with(ivLogo)
                .load(item.headImg)
                .centerCrop(4)
                .into(ivLogo)

        tvTitle.text = item.title
        // money is concatenated exactly as the bean holds it, so its number format comes from the
        // data.
        tvMoney.text = "¥" + item.money

        ivAddShopCart.clickNoRepeat {
            context.showAddCar(
                item.skuList
            )
        }
    }

}
