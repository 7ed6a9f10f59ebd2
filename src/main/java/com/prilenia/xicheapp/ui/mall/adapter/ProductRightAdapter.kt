/*
 * Shows each top-level category as a title above a three-column grid of its child categories. Each
 * row nests a ProductRightChildAdapter. A recycled row keeps its nested adapter and only has its
 * data replaced, so the layout manager and click listener are set up once per RecyclerView.
 * Tapping a child passes its id and name to UniHelper.toMallClassifyList.
 */
package com.prilenia.xicheapp.ui.mall.adapter

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.CateGoryTreeBean
import com.prilenia.xicheapp.uni.UniHelper

class ProductRightAdapter :
    BaseQuickAdapter<CateGoryTreeBean, BaseViewHolder>(R.layout.item_product_right) {

    override fun convert(holder: BaseViewHolder, item: CateGoryTreeBean) {
        val tv_title = holder.getView<TextView>(R.id.tv_title)
        val rc_brand = holder.getView<RecyclerView>(R.id.rc_brand)
        tv_title.text = item.categoryName
        // A recycled holder already has its child adapter, so only the children list is swapped in
        // rather than building a new adapter on every bind.
        if (rc_brand.adapter is ProductRightChildAdapter) {
            val adapter = (rc_brand.adapter as ProductRightChildAdapter)
            adapter.setNewInstance(item.children)
        } else {
            rc_brand.layoutManager = GridLayoutManager(rc_brand.context, 3)
            val mProductRightChildAdapter = ProductRightChildAdapter()
            mProductRightChildAdapter.setNewInstance(item.children)
            rc_brand.adapter = mProductRightChildAdapter
            mProductRightChildAdapter.setOnItemClickListener { adapter, view, position ->
                val categoryBean = mProductRightChildAdapter.data[position]
                UniHelper.toMallClassifyList(
                    rc_brand.context,
                    categoryBean.id,
                    categoryBean.categoryName
                )
            }

        }
    }

}
