/*
 * Shows activity products in a two-column grid with pull-to-refresh and adapter-driven paging,
 * opening a product through UniHelper when logged in or the login screen otherwise. Each refresh
 * or load-more sets page and calls HomeViewModel.getProductList. The productLiveData observer then
 * replaces or appends the list, settles refresh and load-more state, and uses page to roll back a
 * failed load.
 */
package com.prilenia.xicheapp.ui.main.activity

import android.os.Bundle
import com.renrafen.library.ext.grid
import com.prilenia.xicheapp.app.base.BaseEmptyView
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.initBack
import com.prilenia.xicheapp.databinding.ActivityInformationBinding
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.ui.main.adapter.MallAdapter
import com.prilenia.xicheapp.ui.main.viewmodel.HomeViewModel
import com.prilenia.xicheapp.uni.UniHelper
import com.prilenia.xicheapp.utils.UserCache

class ActivityGoodsActivity : BaseNewActivity<HomeViewModel, ActivityInformationBinding>() {

    private val mallAdapter: MallAdapter by lazy {
        MallAdapter()
    }

    private val emptyView: BaseEmptyView by lazy {
        BaseEmptyView(this)
    }
    /**
     * Page to request: reset to 1 on refresh, incremented before load-more, and decremented after
     * a failed load past page 1 so a retry asks for the same page.
     */
    var page = 1


    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("活动商品专区", true) {
            onBackPressed()
        }
        mDataBind.layoutRefresh.setOnRefreshListener {
            page = 1
            loadData()
        }
        mDataBind.rcView.run {
            grid(2)
        }
        // The refresh layout's own load-more is off here; paging comes from the adapter's
        // load-more module instead.
        mDataBind.layoutRefresh.setEnableLoadMore(false)

        mallAdapter.setOnItemClickListener { adapter, view, position ->
            if (UserCache.isLogin()) {
                UniHelper.toIntegralProduct(
                    this@ActivityGoodsActivity,
                    mallAdapter.data[position].id
                )
            } else {
                LoginActivity.startActivity()
            }
        }
        mallAdapter.loadMoreModule.setOnLoadMoreListener {
            page += 1
            loadData()
        }

        mDataBind.rcView.adapter = mallAdapter

        loadData()
    }

    private fun loadData() {
        mViewModel.getProductList("0", 0, "", "1", "0", page)
    }


    override fun initObserver() {
        mViewModel.productLiveData.observe(this) {
            if (it == null) {
                // Example: load-more to page 3 fails, page drops back to 2, so the next load-more
                // asks for 3 again.
                if (page > 1) {
                    page -= 1
                }
                mDataBind.layoutRefresh.finishRefresh()
                mallAdapter.loadMoreModule.loadMoreFail()
                mallAdapter.setEmptyView(emptyView)
                emptyView.setEmptyText("查询活动商品出错，请稍后再来...")
                return@observe
            }
            it.list?.run {
                // The response's page number, not the page field, decides between replacing and
                // appending the list.
                if (it.page == 1) {
                    mallAdapter.setNewInstance(this)
                    mDataBind.layoutRefresh.finishRefresh()
                } else {
                    mallAdapter.addData(this)
                    mDataBind.layoutRefresh.finishLoadMore()
                }
                if (it.isEnd) {
                    mallAdapter.loadMoreModule.loadMoreEnd(true)
                    mDataBind.layoutRefresh.finishLoadMoreWithNoMoreData()
                    mDataBind.layoutRefresh.setEnableLoadMore(true)
                } else {
                    mallAdapter.loadMoreModule.loadMoreComplete()
                }
            } ?: let {
                mallAdapter.loadMoreModule.loadMoreEnd(true)
                mDataBind.layoutRefresh.finishLoadMoreWithNoMoreData()
                mDataBind.layoutRefresh.setEnableLoadMore(true)
            }
            mallAdapter.setEmptyView(emptyView)
            emptyView.setEmptyText("暂时还没有活动商品")
        }
    }
}
