/*
 * Shows a three-column grid of brands that the view model loads page by page, 21 at a time. A
 * pull-to-refresh resets `page` to 1, and the adapter's load-more increments it. Both then call
 * `loadData`, and results come back only through `mallBrandLiveData`. In that observer, the
 * response's own `page` decides whether to replace or append the list, and the `page` field is
 * rolled back when a request fails. Tapping a brand opens it through UniHelper for a logged-in
 * user and sends anyone else to login.
 */
package com.prilenia.xicheapp.ui.mall.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.prilenia.xicheapp.app.base.BaseEmptyView
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.initBack
import com.prilenia.xicheapp.databinding.ActivityMallBrandBinding
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.ui.main.viewmodel.MallViewModel
import com.prilenia.xicheapp.ui.mall.adapter.BrandListAdapter
import com.prilenia.xicheapp.uni.UniHelper
import com.prilenia.xicheapp.utils.UserCache

class BrandActivity : BaseNewActivity<MallViewModel, ActivityMallBrandBinding>() {
    /**
     * Holds the page number of the most recent request, and the observer reads it to undo a failed
     * load-more.
     */
    var page = 1

    private val brandAdapter by lazy { BrandListAdapter() }
    private val emptyView by lazy { BaseEmptyView(this) }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack( "品牌区",true){
            onBackPressed()
        }
        //rcView
        val layoutManager = GridLayoutManager(this, 3)
        mDataBind.rcView.layoutManager = layoutManager
        // The refresh layout's own load-more starts disabled, so paging is driven by the adapter's
        // load-more module instead.
        mDataBind.layoutRefresh.setEnableLoadMore(false)
        brandAdapter.setOnItemClickListener { adapter, view, position ->
            if (UserCache.isLogin()) {
                val item = brandAdapter.data[position]
                UniHelper.toMallBrand(this, item.id, item.brandName)
            } else {
                LoginActivity.startActivity()
            }
        }
        // For example, with page 1 shown, reaching the end of the grid raises `page` to 2 and
        // requests it.
        brandAdapter.loadMoreModule.setOnLoadMoreListener {
            page++
            loadData()
        }
        mDataBind.rcView.adapter = brandAdapter

        // The observer attaches this empty view and replaces its text only after the first
        // response arrives.
        emptyView.setEmptyText("数据加载中...")

        mDataBind.layoutRefresh.setOnRefreshListener {
            page = 1
            loadData()
        }
        // Starts the first load, which goes through the same path as a refresh.
        page = 1
        loadData()
    }

    private fun loadData() {
        // Each request asks for 21 items, which fills seven rows of the three-column grid.
        mViewModel.getMallBrandList(page, 21)
    }

    override fun initObserver() {
        mViewModel.mallBrandLiveData.observe(this) {
            // A null result marks the adapter's load-more as failed and finishes the refresh
            // header.
            if (it == null) {
                // If a request for page 3 fails, `page` goes back to 2, so the next load-more asks
                // for 3 again; a failed page 1 stays at 1.
                if (page > 1) page--
                brandAdapter.loadMoreModule.loadMoreFail()
                mDataBind.layoutRefresh.finishRefresh()
                return@observe
            }
            it.list?.let { list ->
                if (it.page == 1) {
                    brandAdapter.setNewInstance(list)
                    mDataBind.layoutRefresh.finishRefresh()
                } else {
                    brandAdapter.addData(list)
                    mDataBind.layoutRefresh.finishLoadMore()
                }
                if (it.isEnd) {
                    brandAdapter.loadMoreModule.loadMoreEnd(true)
                    mDataBind.layoutRefresh.finishLoadMoreWithNoMoreData()
                    //是否可以加载更多
                    mDataBind.layoutRefresh.setEnableLoadMore(true)
                } else {
                    // More pages remain, so the adapter is released to fire load-more again.
                    brandAdapter.loadMoreModule.loadMoreComplete()
                }
            } ?: kotlin.run {
                //没有数据了
                mDataBind.layoutRefresh.finishRefresh()
                // A response with a null list is treated the same as reaching the end of the data.
                brandAdapter.loadMoreModule.loadMoreEnd(true)
                mDataBind.layoutRefresh.finishLoadMoreWithNoMoreData()
                //是否可以加载更多
                mDataBind.layoutRefresh.setEnableLoadMore(true)
            }
            brandAdapter.setEmptyView(emptyView)
            emptyView.setEmptyText("该分类暂无门店开业，请查看其他分类门店～")
        }

    }

}
