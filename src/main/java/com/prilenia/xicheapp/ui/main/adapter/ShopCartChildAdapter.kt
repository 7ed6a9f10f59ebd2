/*
 * Shows the cart grouped by store: each row holds a store name and a nested list whose
 * ShopCartGoodsAdapter shows that store's goods and reports to the shared listener. Full binds
 * create or repoint the nested adapter; string payloads are forwarded to it instead.
 */
package com.prilenia.xicheapp.ui.main.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.ShopCartGoodsBean
import com.prilenia.xicheapp.data.response.ShopCartItemBean

class ShopCartChildAdapter(val listener:ShopCartGoodsAdapter.Listener) : BaseQuickAdapter<ShopCartItemBean,BaseViewHolder>(R.layout.item_shop_cart_child) {

    //待删除的子商品index
    private var deleteChildIndex = -1

    override fun convert(holder: BaseViewHolder, item: ShopCartItemBean) {
        val tvStoreName = holder.getView<TextView>(R.id.tv_store_name)
        val rcView = holder.getView<RecyclerView>(R.id.rc_view)
        tvStoreName.text = item.storeName
        // A recycled row keeps its nested adapter, so it is repointed at the new store and
        // position rather than rebuilt.
        if (rcView.adapter is ShopCartGoodsAdapter) {
            val childAdapter = rcView.adapter as ShopCartGoodsAdapter
            childAdapter.updateParentData(item,holder.absoluteAdapterPosition)
            childAdapter.setNewInstance(item.goodsList)
        }
        else {
            val childAdapter = ShopCartGoodsAdapter(listener,item,holder.absoluteAdapterPosition)
            childAdapter.setNewInstance(item.goodsList)
            rcView.layoutManager = LinearLayoutManager(rcView.context)
            rcView.adapter = childAdapter
        }
    }

    /**
     * Payloads can combine, so each tag is checked separately; any recognised tag skips super, and
     * everything else falls through to a normal bind.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        var isSelect = false
        //更新选中状态
        if (payloads.contains("select_tag")) {
            val rcView = holder.getView<RecyclerView>(R.id.rc_view)
            val bean = data[holder.absoluteAdapterPosition]
            // The range 0 to goodsList.size repeats the payload on every goods row, e.g. 3 goods
            // refreshes rows 0 to 2.
            rcView.adapter?.notifyItemRangeChanged(0,bean.goodsList.size,"select_tag")
            isSelect = true
        }
        if (payloads.contains("update_num")) {
            val rcView = holder.getView<RecyclerView>(R.id.rc_view)
            val bean = data[holder.absoluteAdapterPosition]
            rcView.adapter?.notifyItemRangeChanged(0,bean.goodsList.size,"update_num")
            isSelect = true
        }
        if (payloads.contains("delete_goods")) {
            val rcView = holder.getView<RecyclerView>(R.id.rc_view)
            if (rcView.adapter is ShopCartGoodsAdapter) {
                val adapter = rcView.adapter as ShopCartGoodsAdapter
                // -1 means no child index was recorded, so the whole nested list refreshes;
                // otherwise only the recorded row is removed.
                if (deleteChildIndex == -1) {
                    adapter.notifyDataSetChanged()
                }
                else {
                    adapter.removeAt(deleteChildIndex)
                }
            }
            isSelect = true
        }
        if (!isSelect) {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    //删除 购物车商品
    fun updateByDelete(position:Int,childIndex:Int) {
        val bean = data[position]
        //删除店铺
        if (bean.goodsList.size == 1) {
            removeAt(position)
        }
        //删除子商品
        else {
            // Stored before notifyItemChanged because the delete_goods bind reads it; e.g. 3
            // goods, childIndex 1 removes nested row 1.
            deleteChildIndex = childIndex
            (bean.goodsList[childIndex] as ShopCartGoodsBean).isDelete = true
            notifyItemChanged(position, "delete_goods")
        }
    }
}
