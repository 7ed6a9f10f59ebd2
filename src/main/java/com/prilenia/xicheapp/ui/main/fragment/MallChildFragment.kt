/*
 * Shows the products of one category as a two-column grid, with pull-to-refresh and paging. The
 * category comes from the arguments set by newInstance, and loadData asks MallViewModel for the
 * current page. The observer on productLiveData then replaces or appends rows, or rolls the page
 * back when a load fails. Tapping an item opens it through UniHelper for a logged-in user and
 * sends anyone else to login.
 */
package com.prilenia.xicheapp.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renrafen.library.ext.divider
import com.renrafen.library.ext.dp
import com.renrafen.library.ext.grid
import com.renrafen.library.util.decoration.DividerOrientation
import com.prilenia.xicheapp.app.base.BaseEmptyView
import com.prilenia.xicheapp.app.base.BaseNewFragment
import com.prilenia.xicheapp.data.response.CategoryBean
import com.prilenia.xicheapp.databinding.FragmentStoreChildBinding
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.ui.main.adapter.MallAdapter
import com.prilenia.xicheapp.ui.main.viewmodel.MallViewModel
import com.prilenia.xicheapp.uni.UniHelper
import com.prilenia.xicheapp.utils.UserCache

class MallChildFragment :
    BaseNewFragment<MallViewModel, FragmentStoreChildBinding>() {
    /**
     * When the arguments hold no category this stays null and loadData sends no request, so the
     * list stays empty.
     */
    var categoryBean: CategoryBean? = null
    var locationProvide: LocationProvide? = null
    override fun initView(savedInstanceState: Bundle?) {
        // The key must match the one written in newInstance.
        categoryBean = arguments?.getParcelable("category")
        mViewBind.rcView.apply {
            grid(2)
            divider {
                setOrientation(DividerOrientation.GRID)
                setStartVisible(true)
                setEndVisible(true)
                setDivider(4.dp)
            }
        }
        mViewBind.refreshView.setEnableLoadMore(false)
        // Resetting page to 1 makes the response come back as page 1, so the observer replaces the
        // list instead of appending.
        mViewBind.refreshView.setOnRefreshListener { page = 1; loadData() }
        mallAdapter.setOnItemClickListener { _, _, position ->
            if (UserCache.isLogin()) {
                UniHelper.toIntegralProduct(requireContext(), mallAdapter.data[position].id)
            } else {
                LoginActivity.startActivity()
            }
        }
        // The page is raised before the request: from 2 a load asks for 3, and a failed load drops
        // it back to 2, so the next try repeats page 3.
        mallAdapter.loadMoreModule.setOnLoadMoreListener { page++; loadData() }
        mViewBind.rcView.adapter = mallAdapter
        loadData()
    }

    //分页加载
    var page = 1

    /**
     * Cached so repeated onCreateView calls return the same view object instead of building a new
     * one.
     */
    private var rootView: View? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?  {
        if (rootView == null) {
            rootView = super.onCreateView(inflater,container,savedInstanceState)
        }
        return  rootView
    }

    private val mallAdapter: MallAdapter by lazy { MallAdapter() }

    private fun loadData() {
        // Every request uses whatever page currently holds, so callers set page before calling
        // this.
        categoryBean?.let { mViewModel.getProductList(it.id, keywords = "", pageIndex = page) }
    }


    companion object {
        @JvmStatic
        fun newInstance(category: CategoryBean): MallChildFragment {
            val args = Bundle()
            args.putParcelable("category", category)
            val fragment = MallChildFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initObserver() {
        mViewModel.productLiveData.observe(this) {
            if (it == null) {
                // A null value means the load failed; the counter is undone but never goes below
                // 1.
                if (page > 1) page--
                mallAdapter.loadMoreModule.loadMoreFail()
                mViewBind.refreshView.finishRefresh()
            } else {
                if (it.list != null) {
                    // The response's own page, not the local counter, picks between replacing and
                    // appending.
                    if (it.page == 1) {
                        mallAdapter.setNewInstance(it.list)
                        mViewBind.refreshView.finishRefresh()
                    } else {
                        mallAdapter.addData(it.list)
                        mViewBind.refreshView.finishLoadMore()
                    }
                    // On the last page both the adapter's load-more and the refresh layout are
                    // marked as having no more data.
                    if (it.isEnd) {
                        mallAdapter.loadMoreModule.loadMoreEnd(true)
                        mViewBind.refreshView.finishLoadMoreWithNoMoreData()
                        mViewBind.refreshView.setEnableLoadMore(true)
                    } else {
                        mallAdapter.loadMoreModule.loadMoreComplete()
                    }
                } else {
                    mViewBind.refreshView.finishRefresh()
                    mallAdapter.loadMoreModule.loadMoreEnd(true)
                    mViewBind.refreshView.finishLoadMoreWithNoMoreData()
                    mViewBind.refreshView.setEnableLoadMore(true)
                }
                // Set after every successful response; the adapter shows it only while it holds no
                // items.
                mallAdapter.setEmptyView(emptyView)
                emptyView.setEmptyText("暂无数据")
            }
        }
    }

    /**
     * Lazy so it is built on the first response, when the fragment is attached to its activity.
     */
    private val emptyView: BaseEmptyView by lazy { BaseEmptyView(requireActivity()) }
}
