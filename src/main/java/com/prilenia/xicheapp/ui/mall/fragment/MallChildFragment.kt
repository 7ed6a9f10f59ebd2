/*
 * Shows one category's products in a two-column grid with pull-to-refresh and page-by-page
 * loading. The category comes from the "category" argument set by newInstance. loadData asks
 * MallViewModel for the current page with the host's mall type. initObserver then replaces or
 * appends rows, ends the refresh and load-more states, and rolls back the page on failure. Tapping
 * a product opens it through UniHelper when the user is logged in, or the login screen otherwise.
 */
package com.prilenia.xicheapp.ui.mall.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renrafen.library.ext.grid
import com.prilenia.xicheapp.app.base.BaseEmptyView
import com.prilenia.xicheapp.app.base.BaseNewFragment
import com.prilenia.xicheapp.data.response.CategoryBean
import com.prilenia.xicheapp.databinding.FragmentStoreChildBinding
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.ui.main.adapter.MallAdapter
import com.prilenia.xicheapp.ui.main.fragment.LocationProvide
import com.prilenia.xicheapp.ui.main.viewmodel.MallViewModel
import com.prilenia.xicheapp.uni.UniHelper
import com.prilenia.xicheapp.utils.UserCache

/**
 * 商城二级页面Fragment
 */
class MallChildFragment : BaseNewFragment<MallViewModel, FragmentStoreChildBinding>() {
    /**
     * Holds the first inflated view, which onCreateView returns again so the layout is inflated
     * once per fragment instance.
     */
    private var rootView: View? = null

    var categoryBean: CategoryBean? = null

    var locationProvide: LocationProvide? = null

    //分页请求
    var page = 1

    companion object {
        @JvmStatic
        fun newInstance(category: CategoryBean): MallChildFragment {
            val bundle = Bundle()
            bundle.putParcelable("category", category)
            val fragment = MallChildFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Keeps the host as MallListener when it implements it; mallType looks at the activity again
     * if this finds none.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MallListener) {
            mallListener = context
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        categoryBean = arguments?.getParcelable<CategoryBean>("category")
        // Refresh starts again from page 1, which the observer treats as replacing the list.
        mViewBind.refreshView.setOnRefreshListener {
            page = 1
            loadData()
        }


        mViewBind.rcView.grid(2)
        // Load-more on the refresh layout stays off; paging goes through the adapter's load-more
        // module until the last page turns it on.
        mViewBind.refreshView.setEnableLoadMore(false)
        mallAdapter.setOnItemClickListener { adapter, view, position ->
            if (UserCache.isLogin()) {
                UniHelper.toIntegralProduct(requireContext(), mallAdapter.data[position].id)
            } else {
                LoginActivity.startActivity()
            }
        }
        // The page goes up before the request, and a null result brings it back down. For example,
        // 3 goes to 4 on scroll and back to 3 on failure.
        mallAdapter.loadMoreModule.setOnLoadMoreListener {
            page++
            loadData()
        }
        mViewBind.rcView.adapter = mallAdapter
        loadData()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState)
        }
        return rootView
    }

    private fun loadData() {
        // Nothing is requested if no category was read from the arguments.
        categoryBean?.let {
            mViewModel.getProductList(it.id, mallType, "", page)
        }
    }


    private val mallAdapter: MallAdapter by lazy { MallAdapter() }
    private val emptyView: BaseEmptyView by lazy { BaseEmptyView(requireActivity()) }

    private var mallListener: MallListener? = null

    override fun initObserver() {
        mViewModel.productLiveData.observe(this) {
            if (it == null) {
                // A null result counts as a failed request: the page is rolled back but never
                // below 1.
                if (page > 1) page--
                mallAdapter.loadMoreModule.loadMoreFail()
                mViewBind.refreshView.finishRefresh()
            } else {
                it.list?.let { listBean ->
                    if (it.page == 1) {
                        mallAdapter.setNewInstance(listBean)
                        mViewBind.refreshView.finishRefresh()
                    } else {
                        mallAdapter.addData(listBean)
                        mViewBind.refreshView.finishLoadMore()
                    }
                    // On the last page, both the adapter and the refresh layout are marked as
                    // having no more data.
                    if (it.isEnd) {
                        mallAdapter.loadMoreModule.loadMoreEnd(true)
                        mViewBind.refreshView.finishLoadMoreWithNoMoreData()
                        mViewBind.refreshView.setEnableLoadMore(true)
                    } else {
                        mallAdapter.loadMoreModule.loadMoreComplete()
                    }
                } ?: run {
                    mViewBind.refreshView.finishRefresh()
                    mallAdapter.loadMoreModule.loadMoreEnd(true)
                    mViewBind.refreshView.finishLoadMoreWithNoMoreData()
                    mViewBind.refreshView.setEnableLoadMore(true)
                }
            }
            // The empty view is set after every result, so the adapter can show it whenever the
            // list is empty.
            mallAdapter.setEmptyView(emptyView)
            emptyView.setEmptyText(
                "已经兑换完了，看看其他类别吧～",
            )
        }
    }

    /**
     * Returns the host's currMallType. It looks up the activity as MallListener if onAttach found
     * none, and gives 0 when neither host implements it.
     */
    val mallType: Int
        get() {
            if (mallListener == null) {
                mallListener = activity as? MallListener
                if (mallListener == null) return 0
            }
            return mallListener!!.currMallType
        }
}
