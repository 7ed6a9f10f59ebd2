/*
 * Binds each parent industry group to a row that shows its name above a nested child list, set up
 * with grid(5) and filled with that group's industries. Tapping a child opens IndustryActivity for
 * it. Rows are recycled, so each row view builds its nested adapter once, and later bindings only
 * swap that adapter's data.
 */
package com.prilenia.xicheapp.ui.store.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrafen.library.ext.grid
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.data.response.IndustryParentBean
import com.prilenia.xicheapp.ui.main.adapter.StoreTopAdapter
import com.prilenia.xicheapp.ui.store.activity.IndustryActivity

class AllIndustryAdapter : BaseQuickAdapter<IndustryParentBean, BaseViewHolder>(R.layout.item_all_industry_parent) {

    override fun convert(holder: BaseViewHolder, item: IndustryParentBean) {
        val parentNameTv = holder.getView<TextView>(R.id.tv_parent_name)
        val childRcView = holder.getView<RecyclerView>(R.id.rc_view_child)
        parentNameTv.text = item.areaName
        // A recycled row already holds its StoreTopAdapter, so only the list is replaced and the
        // layout and click listener are not set up a second time.
        when (val adapter = childRcView.adapter) {
            is StoreTopAdapter -> {
                adapter.setNewInstance(item.industryList)
            }
            else -> {
                childRcView.grid(5)
                val storeTopAdapter = StoreTopAdapter()
                // The listener reads storeTopAdapter.data when the click happens, so after
                // recycling it opens a child of whichever group was last bound into this row.
                storeTopAdapter.setOnItemClickListener { _, _, position ->
                    IndustryActivity.start(context, storeTopAdapter.data[position])
                }
                childRcView.adapter = storeTopAdapter
                storeTopAdapter.setNewInstance(item.industryList)
            }
        }

    }
}
