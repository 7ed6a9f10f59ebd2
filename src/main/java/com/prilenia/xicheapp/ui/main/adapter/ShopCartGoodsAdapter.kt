/*
 * Binds the goods rows of one shopping-cart group, with each row showing a selection icon, stock
 * state, image, title, spec text, price and a quantity stepper. Full binds run through convert,
 * while onBindViewHolder redraws only the icon or the stepper when a known payload arrives. Row
 * actions are forwarded to a Listener together with the row position and the owning group's bean
 * and index, so the host can find the row inside the nested cart data.
 */
package com.prilenia.xicheapp.ui.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renrafen.library.ext.clickNoRepeat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.ShopCartGoodsBean
import com.prilenia.xicheapp.data.response.ShopCartItemBean
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.uni.UniHelper
import com.prilenia.xicheapp.utils.UserCache
import com.prilenia.xicheapp.utils.glide.GlideApp
import com.prilenia.xicheapp.widget.AddSubUtils

/**
 * parentBean and parentIndex are read each time a click handler runs, not when the row was bound,
 * so updateParentData changes what later callbacks report.
 */
class ShopCartGoodsAdapter(
    val listener: Listener,
    var parentBean: ShopCartItemBean,
    var parentIndex: Int
) :

    BaseQuickAdapter<ShopCartGoodsBean, BaseViewHolder>(
        R.layout.item_shop_cart_goods,
        null
    ) {

    /**
     * Each callback passes the row's position in this adapter and the parent group's position,
     * which lets the host update both levels of the list.
     */
    interface Listener {

        fun onClickDelete(
            item: ShopCartGoodsBean, position: Int,
            parentBean: ShopCartItemBean, parentIndex: Int
        )

        fun onGoodsNumChange(
            addSub: AddSubUtils,
            item: ShopCartGoodsBean, num: Float,
            position: Int, parentBean: ShopCartItemBean, parentIndex: Int
        )

        fun onSelectGoodsChange(
            item: ShopCartGoodsBean, position: Int,
            parentBean: ShopCartItemBean, parentIndex: Int
        )
    }

    override fun convert(holder: BaseViewHolder, item: ShopCartGoodsBean) {
        val ivSelect = holder.getView<ImageView>(R.id.iv_select)
        val tvNoStock = holder.getView<TextView>(R.id.tv_no_stock)
        val ivLogo = holder.getView<ImageView>(R.id.iv_logo)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvSku = holder.getView<TextView>(R.id.tv_sku)
        val tvMoney = holder.getView<TextView>(R.id.tv_money)
        val addSub = holder.getView<AddSubUtils>(R.id.add_sub)
        val vMask = holder.getView<View>(R.id.v_mask)
        val ivDelete = holder.getView<TextView>(R.id.iv_delete)
        val layoutContent = holder.getView<View>(R.id.layout_content)
        if (item.isSelect) {
            ivSelect.setImageResource(R.mipmap.icon_shop_cart_select)
        } else {
            ivSelect.setImageResource(R.mipmap.icon_shop_cart_un_select)
        }
        // A stock of zero or less hides the select icon with INVISIBLE, so it keeps its space, and
        // shows the no-stock label and mask.
        if (item.stock > 0) {
            ivSelect.visibility = View.VISIBLE
            tvNoStock.visibility = View.GONE
            vMask.visibility = View.GONE
        } else {
            ivSelect.visibility = View.INVISIBLE
            tvNoStock.visibility = View.VISIBLE
            vMask.visibility = View.VISIBLE
        }
        GlideApp.with(ivLogo)
            .load(item.headImg)
            .fitCenter()
            .into(ivLogo)
        tvTitle.text = item.title
        tvSku.text = item.suk
        tvMoney.text = "¥" + item.price
        // The stepper is limited to the range from 1 to the item's stock.
        addSub.setBuyMin(1.toFloat())
        addSub.setBuyMax(item.stock)
        addSub.setCurrentNumber(item.num, false)

        ivSelect.clickNoRepeat {
            item.isSelect = !item.isSelect
            // The "select_tag" payload sends this refresh through the partial path in
            // onBindViewHolder, so only the icon is redrawn and the image is not reloaded. The
            // listener is then told of the new selection state.
            notifyItemChanged(holder.absoluteAdapterPosition, "select_tag")
            listener.onSelectGoodsChange(item, holder.absoluteAdapterPosition, parentBean, parentIndex)
        }
        // The stepper itself is passed on so the host can change its value or state after handling
        // the change.
        addSub.setOnChangeValueListener { num, _ ->
            listener.onGoodsNumChange(addSub, item, num, holder.absoluteAdapterPosition, parentBean, parentIndex)
        }
        ivDelete.clickNoRepeat {
            listener.onClickDelete(item, holder.absoluteAdapterPosition, parentBean, parentIndex)
        }
        layoutContent.clickNoRepeat {
            // Login is checked at click time: logged-in users open the product page for goodsId,
            // and anyone else is sent to the login screen.
            if (UserCache.isLogin()) {
                UniHelper.toIntegralProduct(layoutContent.context, item.goodsId)
            } else {
                LoginActivity.startActivity()
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // Any payload other than these two falls through to a full bind.
        if (payloads.contains("select_tag")) {
            val ivSelect = holder.getView<ImageView>(R.id.iv_select)
            if (data[holder.absoluteAdapterPosition].isSelect) {
                ivSelect.setImageResource(R.mipmap.icon_shop_cart_select)
            } else {
                ivSelect.setImageResource(R.mipmap.icon_shop_cart_un_select)
            }
        } else if (payloads.contains("update_num")) {
            val addSub = holder.getView<AddSubUtils>(R.id.add_sub)
            addSub.setCurrentNumber(data[position].num, false)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }


    /**
     * Only stores the new values and does not rebind any rows.
     */
    fun updateParentData(parentBean: ShopCartItemBean, parentIndex: Int) {
        this.parentBean = parentBean
        this.parentIndex = parentIndex
    }
}
