/*
 * Shows the user's merchants as a paged list, fetched through `MerchantModel.getMyMerchants`.
 * Refresh sets `page` to 1 and load-more raises it before `loadData` runs. The observer on
 * `merchantLiveData` then fills the adapter and settles both loading indicators, undoing the raise
 * when a request fails.
 */
package com.prilenia.xicheapp.ui.main.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.prilenia.xicheapp.app.base.BaseEmptyView
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.initBack
import com.prilenia.xicheapp.databinding.ActivityMyMerchantBinding
import com.prilenia.xicheapp.ui.main.adapter.MyMerchantAdapter
import com.prilenia.xicheapp.ui.main.viewmodel.MerchantModel

//我的商户
class MyMerchantActivity : BaseNewActivity<MerchantModel, ActivityMyMerchantBinding>() {
    var page = 1

    private val merchantAdapter by lazy { MyMerchantAdapter() }

    private val emptyView by lazy { BaseEmptyView(this) }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("我的商户", true) { onBackPressed() }

        mDataBind.refreshView.setOnRefreshListener {
            page = 1
            loadData()
        }
        mDataBind.rcView.layoutManager = LinearLayoutManager(this)
        // The refresh layout's own load-more starts disabled; paging comes from the adapter's
        // load-more module.
        mDataBind.refreshView.setEnableLoadMore(false)

        merchantAdapter.setOnItemClickListener { adapter, view, position ->

        }

        merchantAdapter.loadMoreModule.setOnLoadMoreListener {
            ++page
            loadData()
        }
        mDataBind.rcView.adapter = merchantAdapter

        loadData()
    }

    private fun loadData() {
        mViewModel.getMyMerchants(page)
    }

    override fun initObserver() {
        mViewModel.merchantLiveData.observe(this) {
            if (it == null) {
                // On a null result, step `page` back so a retry requests the same page. A failed
                // page 2 returns to 1, and the next load-more asks for 2 again. Page 1 never drops
                // below 1.
                if (page > 1) page--
                merchantAdapter.loadMoreModule.loadMoreFail()
                mDataBind.refreshView.finishRefresh()
                emptyView.setEmptyText("网络错误，请稍后再试。")
                return@observe
            }

            // `it.page` from the response picks the branch: page 1 replaces the list and ends the
            // refresh, while later pages append and end the load-more.
            it.list?.let { list ->

                if (it.page == 1) {
                    merchantAdapter.setNewInstance(list)
                    mDataBind.refreshView.finishRefresh()
                } else {
                    merchantAdapter.addData(list)
                    mDataBind.refreshView.finishLoadMore()
                }

                // `isEnd` marks the last page, which turns off further load-more calls.
                if (it.isEnd) {
                    merchantAdapter.loadMoreModule.loadMoreEnd(true)
                    mDataBind.refreshView.finishLoadMoreWithNoMoreData()
                    mDataBind.refreshView.setEnableLoadMore(true)
                } else {
                    merchantAdapter.loadMoreModule.loadMoreComplete()
                }
            } ?: let {
                // A null list closes paging as if no more data exists.
                mDataBind.refreshView.finishRefresh()
                merchantAdapter.loadMoreModule.loadMoreEnd(true)
                mDataBind.refreshView.finishLoadMoreWithNoMoreData()
                mDataBind.refreshView.setEnableLoadMore(true)
            }

            // This resets the empty text after every non-null response.
            merchantAdapter.setEmptyView(emptyView)
            emptyView.setEmptyText("还没有商户哦～")
        }
    }

}
