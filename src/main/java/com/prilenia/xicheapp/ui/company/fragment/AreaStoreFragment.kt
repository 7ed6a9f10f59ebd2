/*
 * Shows a paged, keyword-searchable list of stores inside a host screen that can hide its top
 * view. Every query goes through onRefresh or onLoadMore, which send the shared page and keyWord
 * fields to requestAreaStore on the view model. The result comes back through areaStoreLiveData,
 * whose observer replaces or appends adapter data and settles both the pull-to-refresh layout and
 * the adapter's load-more state. A search starts from the keyboard's search action, or when the
 * keyboard closes with changed text.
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
import com.prilenia.xicheapp.ui.company.adapter.CityStoreAdapter
import com.prilenia.xicheapp.ui.company.viewmodel.AreaServiceViewModel

class AreaStoreFragment : ExpandFragment<AreaServiceViewModel, FragmentAreaStoreBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): AreaStoreFragment {
            return AreaStoreFragment()
        }
    }

    /**
     * Set in initView and cleared in onDestroyView; onRefresh checks it, so a refresh requested
     * while no view exists is dropped.
     */
    private var isCreateView = false

    private val storeAdapter by lazy { CityStoreAdapter() }

    private val emptyView by lazy { BaseEmptyView(requireActivity()) }

    /**
     * The page last requested. onRefresh resets it to 1 and onLoadMore increments it. A failed
     * load steps it back, so a failed page 3 leaves it at 2 and the next load more asks for 3
     * again.
     */
    private var page = 1

    /**
     * The trimmed search text sent with every request; it also selects the empty-view text.
     */
    private var keyWord: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        isCreateView = true
        mViewBind.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Both the unspecified action and the search action start a search; returning true
                // consumes the event.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mViewBind.etSearch.hideKeyboard()
                    keyWord = mViewBind.etSearch.textStringTrim()
                    onRefresh()
                    return true
                }
                return false
            }

        })
        mViewBind.etSearch.clickNoRepeat {
            // Tapping or focusing the search box asks the optional host listener to hide its top
            // view.
            expandListener?.hideTopView()
        }
        mViewBind.etSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                expandListener?.hideTopView()
            }
        }
        mViewBind.refreshView.setOnRefreshListener {
            onRefresh()
        }
        mViewBind.rcView.layoutManager = LinearLayoutManager(requireContext())
        // The refresh layout's own load more starts off; paging runs through the adapter's
        // loadMoreModule, and the observer turns this back on only when the end is reached.
        mViewBind.refreshView.setEnableLoadMore(false)

        storeAdapter.setOnItemClickListener { _, _, _ ->
        }

        storeAdapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }
        mViewBind.rcView.adapter = storeAdapter
        // isCreateView was set above, so this first request goes through.
        onRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isCreateView = false
    }

    fun onRefresh() {
        if (isCreateView) {
            page = 1
            mViewModel.requestAreaStore(page, keywords = keyWord)
        }
    }

    fun onLoadMore() {
        // The page is advanced before the request, so the observer's rollback on failure works
        // from the new number.
        page++
        mViewModel.requestAreaStore(page, keywords = keyWord)
    }

    override fun initObserver() {
        mViewModel.areaStoreLiveData.observe(this) { it2 ->
            if (it2 == null) {
                if (page > 1) page--
                storeAdapter.loadMoreModule.loadMoreFail()
                mViewBind.refreshView.finishRefresh()
                return@observe
            }
            it2.list?.let {
                // The page number echoed by the response, not the local counter, decides whether
                // the list is replaced or appended.
                if (it2.page == 1) {
                    storeAdapter.setNewInstance(it)
                    mViewBind.refreshView.finishRefresh()
                } else {
                    storeAdapter.addData(it)
                    mViewBind.refreshView.finishLoadMore()
                }
                if (it2.isEnd) {
                    // false closes load more without showing its end view.
                    storeAdapter.loadMoreModule.loadMoreEnd(false)
                    mViewBind.refreshView.finishLoadMoreWithNoMoreData()
                    mViewBind.refreshView.setEnableLoadMore(true)
                } else {
                    storeAdapter.loadMoreModule.loadMoreComplete()
                }
            } ?: apply {
                storeAdapter.loadMoreModule.loadMoreEnd(false)
                mViewBind.refreshView.finishLoadMoreWithNoMoreData()
                mViewBind.refreshView.setEnableLoadMore(true)
            }

            // The empty view is attached after every result, with one of two texts depending on
            // whether keyWord is blank.
            storeAdapter.setEmptyView(emptyView)
            if(keyWord.isBlank()){
                emptyView.setEmptyText("暂无商户")
            }else{
                emptyView.setEmptyText("关键字商户")
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
    }

    override fun onInvisible() {
        super.onInvisible()
        // Moving focus to the root takes it off the search box, so focusing the box later reaches
        // the focus listener again.
        mViewBind.layoutRoot.requestFocus()
    }

    fun onKeyboardChange(show: Boolean, height: Int) {
        logD("键盘展现==" + show + "\n高度==" + height)
        // On hide, a refresh runs only if the trimmed text differs from keyWord, so closing the
        // keyboard after a search action does not repeat that request.
        if (!show) {
            var temp = mViewBind.etSearch.textStringTrim()
            if (!TextUtils.equals(temp, keyWord)) {
                keyWord = temp
                onRefresh()
            }
        }
    }
}
