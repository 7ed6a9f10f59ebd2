/*
 * Shows a paged list of area commission records from AreaServiceViewModel that can be searched by
 * keyword. A search starts from the keyboard search action, or from hiding the keyboard after the
 * text changed, and always resets to page 1. Reaching the end of the list requests the next page.
 * Both paths call requestAreaCommission, and one observer on cityCommissionLiveData uses the
 * returned page to decide whether to replace or append rows, then updates the refresh layout, the
 * load-more footer and the empty view.
 */
package com.prilenia.xicheapp.ui.company.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.hideKeyboard
import com.renrafen.library.ext.logD
import com.renrafen.library.ext.textStringTrim
import com.prilenia.xicheapp.app.base.BaseEmptyView
import com.prilenia.xicheapp.databinding.FragmentAreaStoreBinding
import com.prilenia.xicheapp.ui.company.adapter.AreaCommissionAdapter
import com.prilenia.xicheapp.ui.company.viewmodel.AreaServiceViewModel

class AreaCommissionFragment : ExpandFragment<AreaServiceViewModel, FragmentAreaStoreBinding>() {

    /**
     * It is set in initView and cleared in onDestroyView, and onRefresh sends no request outside
     * that window.
     */
    private var isCreateView = false
    private val commissionAdapter by lazy { AreaCommissionAdapter() }

    private val emptyView by lazy {
        BaseEmptyView(requireActivity())
    }
    /**
     * This is the page last requested, and the observer rolls it back when a request fails.
     */
    private var page = 1
    private var keyWord = ""

    companion object {
        @JvmStatic
        fun newInstance(): AreaCommissionFragment {
            return AreaCommissionFragment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        isCreateView = true

        // IME_ACTION_UNSPECIFIED is accepted too, so keyboards that report no action still start a
        // search.
        mViewBind.etSearch.setOnEditorActionListener { _: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                /*隐藏软键盘*/mViewBind.etSearch.hideKeyboard()
                keyWord = mViewBind.etSearch.textStringTrim()
                onRefresh()
                return@setOnEditorActionListener true
            }
            false
        }

        mViewBind.etSearch.clickNoRepeat {
            expandListener?.hideTopView()
        }

        // Both a click and gaining focus ask expandListener to hide its top view while searching.
        mViewBind.etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                expandListener?.hideTopView()
            }
        }

        mViewBind.refreshView.setOnRefreshListener { onRefresh() }
        mViewBind.rcView.layoutManager = LinearLayoutManager(requireContext())
        // Paging runs through the adapter's load-more module rather than the refresh layout.
        mViewBind.refreshView.setEnableLoadMore(false)
        commissionAdapter.setOnItemClickListener { adapter, view, i ->

        }
        commissionAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        mViewBind.rcView.adapter = commissionAdapter
        onRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isCreateView = false
    }

    fun onRefresh() {
        if (!isCreateView) {
            return
        }
        page = 1
        mViewModel.requestAreaCommission(page, keywords = keyWord)
    }

    /**
     * Nothing is rolled back here; the observer decrements page if this request comes back null.
     */
    fun onLoadMore() {
        page++
        mViewModel.requestAreaCommission(page, keywords = keyWord)
    }

    override fun initObserver() {
        mViewModel.cityCommissionLiveData.observe(this) {
            run {
                // A null result means failure: both loaders stop, and page steps back so the next
                // load-more retries the same page, e.g. a failed page 3 leaves page at 2.
                if (it == null) {
                    commissionAdapter.loadMoreModule.loadMoreFail()
                    mViewBind.refreshView.finishRefresh()
                    if (page > 1) page--
                    return@observe
                }
                it.list?.let { list ->
                    if (it.page == 1) {
                        commissionAdapter.setNewInstance(list)
                        mViewBind.refreshView.finishRefresh()
                    } else {
                        commissionAdapter.addData(list)
                        mViewBind.refreshView.finishLoadMore()
                    }
                    if (it.isEnd) {
                        commissionAdapter.loadMoreModule.loadMoreEnd(false)
                        mViewBind.refreshView.finishLoadMoreWithNoMoreData()
                        mViewBind.refreshView.setEnableLoadMore(true)
                    } else {
                        commissionAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
                    ?: run {
                        // A missing list is handled like the last page.
                        commissionAdapter.loadMoreModule.loadMoreEnd(false)
                        mViewBind.refreshView.finishLoadMoreWithNoMoreData()
                        mViewBind.refreshView.setEnableLoadMore(true)
                    }

                // The empty view text separates an empty list with no keyword from a search with
                // no matches.
                commissionAdapter.setEmptyView(emptyView)
                if (keyWord.isBlank()) {
                    emptyView.setEmptyText("暂无记录")
                } else {
                    emptyView.setEmptyText("无此关键字记录")
                }
            }
        }
    }


    override fun onVisible() {
        super.onVisible()
    }


    override fun onInvisible() {
        super.onInvisible()
        // Moving focus to the root clears focus from the search box, so tapping it again later
        // fires the focus listener.
        mViewBind.layoutRoot.requestFocus()
    }


    fun onKeyboardChange(show: Boolean, height: Int) {
        "键盘展现==${show}\n高度==${height}".logD()
        if (!show) {
            val newValue  = mViewBind.etSearch.textStringTrim()
            // Only changed trimmed text triggers a reload: hiding the keyboard with "abc" when
            // keyWord is already "abc" sends nothing.
            if (!TextUtils.equals(newValue,keyWord)){
                keyWord = newValue
                onRefresh()
            }
        }
    }
}
