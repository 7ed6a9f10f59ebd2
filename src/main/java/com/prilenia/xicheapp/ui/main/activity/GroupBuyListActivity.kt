/*
 * Shows group-buy items in a paged two-column grid fed by HomeViewModel. The page field tracks the
 * page last asked for: pull-to-refresh resets it to 1, and the adapter's load-more moves it up by
 * one. Each result goes through onGroupBuyLoaded, which replaces or appends items according to the
 * page in the response and then sets the load-more end or complete state. Tapping an item opens
 * its details for a logged-in user and the login screen otherwise.
 */
package com.prilenia.xicheapp.ui.main.activity

import android.os.Bundle
import android.view.View
import com.renrafen.library.ext.grid
import com.chad.library.adapter.base.BaseQuickAdapter
import com.prilenia.xicheapp.app.base.BaseEmptyView
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.initBack
import com.prilenia.xicheapp.data.response.GroupBuyListBean
import com.prilenia.xicheapp.databinding.ActivityInformationBinding
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.ui.main.adapter.GroupBuyAdapter
import com.prilenia.xicheapp.ui.main.viewmodel.HomeViewModel
import com.prilenia.xicheapp.uni.UniHelper
import com.prilenia.xicheapp.utils.UserCache
import com.scwang.smart.refresh.layout.api.RefreshLayout

class GroupBuyListActivity : BaseNewActivity<HomeViewModel, ActivityInformationBinding>() {

    private val groupBuyAdapter by lazy {
        GroupBuyAdapter()
    }
    private val emptyView by lazy {
        BaseEmptyView(this)
    }
    /**
     * This is the 1-based page last requested; each page holds 10 items, as set in loadData.
     */
    var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("热门团购", true) {
            onBackPressed()
        }
        mDataBind.layoutRefresh.setOnRefreshListener(::onRefresh)
        mDataBind.rcView.apply {
            grid(2)
            // The refresh layout's own load-more starts off because paging runs through the
            // adapter's loadMoreModule; it is switched on only when the data ends.
            mDataBind.layoutRefresh.setEnableLoadMore(false)
            groupBuyAdapter.setOnItemClickListener(::onItemClick)
            groupBuyAdapter.loadMoreModule.setOnLoadMoreListener {
                onLoadMore()
            }
            adapter = groupBuyAdapter
        }
        loadData()
    }

    private fun onRefresh(layout: RefreshLayout) {
        page = 1
        loadData()
    }

    /**
     * The id of the item at position i is passed to the details screen, but only after a login
     * check.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        if (UserCache.isLogin()) {
            UniHelper.toGroupByDetails(
                this,
                groupBuyAdapter.data[i].id
            )
        } else {
            LoginActivity.startActivity()
        }
    }

    private fun onLoadMore() {
        page++
        loadData()
    }

    /**
     * The last argument is true only while the adapter has no items, as on the first load.
     */
    private fun loadData() {
        mViewModel.getGroupBuy("0", page, 10, groupBuyAdapter.data.isNullOrEmpty())
    }

    override fun initObserver() {
        mViewModel.groupByLiveData.observe(this) {
            onGroupBuyLoaded(it)
        }
    }

    /**
     * On failure page is rolled back so that the next load-more asks again for the same page. For
     * example, if page 3 fails, page returns to 2, and onLoadMore sets it back to 3.
     */
    private fun onGroupBuyLoaded(response: GroupBuyListBean?) {
        if (response == null) {
            if (page > 1) page--
            groupBuyAdapter.loadMoreModule.loadMoreFail()
            groupBuyAdapter.setEmptyView(emptyView)
            emptyView.setEmptyText("查询热门团购出错，请稍后再来...")
            return
        }
        response.list?.let {
            // Choosing between replace and append uses the page reported in the response, not the
            // local page field.
            if (response.page == 1) {
                groupBuyAdapter.setNewInstance(it)
                mDataBind.layoutRefresh.finishRefresh()
            } else {
                groupBuyAdapter.addData(it)
                mDataBind.layoutRefresh.finishLoadMore()
            }
            if (response.isEnd) {
                groupBuyAdapter.loadMoreModule.loadMoreEnd(true)
                mDataBind.layoutRefresh.finishLoadMoreWithNoMoreData()
                mDataBind.layoutRefresh.setEnableLoadMore(true)
            } else {
                groupBuyAdapter.loadMoreModule.loadMoreComplete()
            }
        } ?: run {
            groupBuyAdapter.loadMoreModule.loadMoreEnd(true)
            mDataBind.layoutRefresh.finishLoadMoreWithNoMoreData()
            mDataBind.layoutRefresh.setEnableLoadMore(true)
        }
        // The empty view is set after every successful response and shows only while the adapter
        // holds no items.
        groupBuyAdapter.setEmptyView(emptyView)
        emptyView.setEmptyText("暂时没有团购活动")
    }
}
