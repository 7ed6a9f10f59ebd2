/*
 * Shows a paged list of stores for the category passed in the fragment's arguments. loadData sends
 * the category, the current coordinates, the page number and a page size to the view model, and
 * the observer on storeLiveData renders each result: page 1 replaces the list, later pages are
 * appended, and a null result rolls the page back. Pull-to-refresh and a RefreshStore event reset
 * to page 1, while the adapter's load-more listener moves to the next page. Items that carry an
 * express ad get a dislike callback that removes them from the list.
 */
package com.prilenia.xicheapp.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.sdk.openadsdk.TTAdDislike
import com.prilenia.xicheapp.app.base.BaseEmptyView
import com.prilenia.xicheapp.app.base.BaseNewFragment
import com.prilenia.xicheapp.data.event.RefreshStore
import com.prilenia.xicheapp.data.response.CategoryBean
import com.prilenia.xicheapp.data.response.StoreBean
import com.prilenia.xicheapp.databinding.FragmentStoreChildBinding
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.ui.main.adapter.StoreAdapter
import com.prilenia.xicheapp.ui.main.viewmodel.StoreViewModel
import com.prilenia.xicheapp.uni.UniHelper
import com.prilenia.xicheapp.utils.AppCache
import com.prilenia.xicheapp.utils.AppStoreUtils
import com.prilenia.xicheapp.utils.UserCache

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoreChildFragment : BaseNewFragment<StoreViewModel, FragmentStoreChildBinding>() {

    var categoryBean: CategoryBean? = null
    /**
     * Assigned from outside the fragment; while null, getLatitude and getLongitude fall back to
     * the coordinates in AppCache.
     */
    var locationProvide: LocationProvide? = null

    private var rootView: View? = null

    override fun initView(savedInstanceState: Bundle?) {
        // EventBus throws if a subscriber registers twice. onDestroyView unregisters, so a
        // recreated view can register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val bundle = arguments
        // Reads the key written by newInstance. Without a category, loadData sends no request.
        categoryBean = bundle?.getParcelable("category")
        mViewBind.refreshView.setOnRefreshListener {
            // Resetting to page 1 makes the observer replace the list instead of appending to it.
            page = 1
            loadData()
        }
        val rcView = mViewBind.rcView
        rcView.layoutManager = LinearLayoutManager(requireContext())
        // The refresh layout's own load-more stays off. Paging runs through the adapter's
        // load-more module, and the observer turns this on only once the last page arrives.
        mViewBind.refreshView.setEnableLoadMore(false)
        storeAdapter.setOnItemClickListener { _, _, position ->
            if (UserCache.isLogin()) {
                // 广告条目不跳转门店详情
                if (storeAdapter.data[position].ttNativeExpressAd == null) {
                    UniHelper.toStoreDetails(requireContext(), storeAdapter.data[position].id)
                }
            } else {
                // Users who are not logged in go to login for any tapped item, ad rows included.
                LoginActivity.startActivity()
            }
        }
        storeAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page is advanced before the request. On failure the observer steps it back, so a
            // retry asks for the same page again.
            page += 1
            loadData()
        }
        rcView.adapter = storeAdapter
        loadData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 复用已创建的根视图
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState)
        }
        return rootView
    }

    /**
     * One-based page number shared by every request path.
     */
    var page = 1
    private val storeAdapter by lazy {
        StoreAdapter()
    }
    private val emptyView by lazy {
        BaseEmptyView(requireActivity())
    }

    private fun loadData() {
        categoryBean?.let {
            // The page size is 3 when AppStoreUtils.isExamine() is true, and 10 otherwise.
            val pageSize = if (AppStoreUtils.isExamine()) 3 else 10
            mViewModel.getStoreList(it.id, getLatitude(), getLongitude(), page, pageSize, it.industryId)
        }
    }

    override fun initObserver() {
        mViewModel.storeLiveData.observe(this) {
            if (it == null) {
                // For example, a failed page 3 sets page back to 2, so the next load-more requests
                // page 3 again. A failed first page stays at 1.
                if (page > 1) page -= 1
                storeAdapter.loadMoreModule.loadMoreFail()
                mViewBind.refreshView.finishRefresh()
            } else {
                if (it.list != null) {
                    // Ad callbacks are bound before the rows reach the adapter.
                    dealStoreAd(it.list!!)
                    // The branch follows the page echoed in the response, not the local counter.
                    if (it.page == 1) {
                        storeAdapter.setNewInstance(it.list)
                        mViewBind.refreshView.finishRefresh()
                    } else {
                        storeAdapter.addData(it.list!!)
                        mViewBind.refreshView.finishLoadMore()
                    }
                    if (it.isEnd) {
                        storeAdapter.loadMoreModule.loadMoreEnd(true)
                        mViewBind.refreshView.finishLoadMoreWithNoMoreData()
                        mViewBind.refreshView.setEnableLoadMore(true)
                    } else {
                        storeAdapter.loadMoreModule.loadMoreComplete()
                    }
                } else {
                    // A response without a list is treated the same as the last page.
                    storeAdapter.loadMoreModule.loadMoreEnd(true)
                    mViewBind.refreshView.finishLoadMoreWithNoMoreData()
                    mViewBind.refreshView.setEnableLoadMore(true)
                }

                // The empty view is set on every successful response and shows its text when the
                // list has no rows.
                storeAdapter.setEmptyView(emptyView)
                emptyView.setEmptyText("该分类暂无门店开业，请查看其他分类门店～")
            }

        }
    }

    private fun dealStoreAd(it: MutableList<StoreBean>) {
        for (item in it) {
            item.ttNativeExpressAd?.setDislikeCallback(
                mActivity,
                object : TTAdDislike.DislikeInteractionCallback {
                    override fun onShow() {

                    }

                    override fun onSelected(position: Int, value: String, enforce: Boolean) {
                        // Removes this exact item by reference, so its position at the time of the
                        // dislike does not matter.
                        storeAdapter.remove(item)
                    }

                    override fun onCancel() {

                    }

                })
        }
    }

    fun getLatitude(): String {
        return locationProvide?.getLatitude() ?: AppCache.latitude
    }

    fun getLongitude(): String {
        return locationProvide?.getLongitude() ?: AppCache.longitude
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在主线程中运行
    fun onEventMainThread(event: RefreshStore) {
        // Does the same as pull-to-refresh: reloads from the first page and replaces the list.
        page = 1
        loadData()
    }

    companion object {
        @JvmStatic
        fun newInstance(category: CategoryBean): StoreChildFragment {
            val args = Bundle()
            args.putParcelable("category", category)
            val fragment = StoreChildFragment()
            fragment.arguments = args
            return fragment
        }

    }
}
