/*
 * Shows a paged, searchable list of city commission records filtered by a chosen area. The owner
 * passes the area list through onRefresh(list, isForce), which stores it for the picker and
 * selects an area. Picking an area, submitting a search, hiding the keyboard or pulling to refresh
 * resets page to 1 and asks the view model for data, while the adapter's load-more step moves to
 * the next page. Results arrive through cityCommissionLiveData: page 1 replaces the list, later
 * pages are appended, and a null result rolls the page counter back.
 */
package com.prilenia.xicheapp.ui.company.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import cn.qqtheme.framework.picker.SinglePicker
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.hideKeyboard
import com.renrafen.library.ext.logD
import com.renrafen.library.ext.textStringTrim
import com.prilenia.xicheapp.app.base.BaseEmptyView
import com.prilenia.xicheapp.data.response.CityServiceBean
import com.prilenia.xicheapp.databinding.FragmentCityStoreBinding
import com.prilenia.xicheapp.ui.company.adapter.CityCommissionAdapter
import com.prilenia.xicheapp.ui.company.viewmodel.CityComViewModel

class CityCommissionFragment : ExpandFragment<CityComViewModel, FragmentCityStoreBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(): CityCommissionFragment {
            return CityCommissionFragment()
        }
    }

    /**
     * True only between initView and onDestroyView, so onRefresh(list) touches mViewBind and
     * requests data only while the view exists.
     */
    private var isCreateView = false
    private val commissionAdapter by lazy { CityCommissionAdapter() }
    private val emptyView by lazy { BaseEmptyView(requireActivity()) }
    private var page = 1
    private var cityAreaBean: CityServiceBean? = null
    private val cityAreaList = mutableListOf<CityServiceBean>()
    private var keyWord = ""
    /**
     * Built on first show over cityAreaList; a pick stores the area, shows its name, hides the top
     * view and reloads from page 1.
     */
    private val areaDialog: SinglePicker<CityServiceBean> by lazy {
        SinglePicker<CityServiceBean>(
            requireActivity(),
            cityAreaList
        ).apply {
            setOnItemPickListener { index, item ->
                cityAreaBean = item
                mViewBind.tvArea.text = item.areaName
                expandListener?.hideTopView()
                onRefresh()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        isCreateView = true
        mViewBind.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                mViewBind.etSearch.hideKeyboard()
                keyWord = mViewBind.etSearch.textStringTrim()
                onRefresh()
                true
            } else {
                false
            }
        }
        mViewBind.layoutArea.clickNoRepeat {
            showAreaDialog()
        }
        mViewBind.etSearch.clickNoRepeat {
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
        // Loading more through the refresh layout is off here; paging is driven by the adapter's
        // loadMoreModule.
        mViewBind.refreshView.setEnableLoadMore(false)
        commissionAdapter.setOnItemClickListener { adapter, view, position ->

        }
        commissionAdapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }
        mViewBind.rcView.adapter = commissionAdapter
        // The area list may arrive before the view exists, leaving cityAreaBean set but its label
        // unset, so the label is filled in here.
        if (cityAreaBean != null) {
            mViewBind.tvArea.text = cityAreaBean?.areaName
        }
        onRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isCreateView = false
    }

    /**
     * 展示区域选择
     */
    private fun showAreaDialog() {
        // The picker opens only after an area list has been supplied.
        if (cityAreaList.isEmpty()) {
            return
        }
        areaDialog.show()
    }

    fun onRefresh() {
        page = 1
        // With no area selected, an empty id is sent.
        mViewModel.requestCityCommission(cityAreaBean?.id ?: "", page, keywords = keyWord)
    }

    fun onLoadMore() {
        // The page is raised before the request; the observer lowers it again if the request
        // fails.
        ++page
        mViewModel.requestCityCommission(cityAreaBean?.id ?: "", page, keywords = keyWord)
    }

    /**
     * isForce false keeps an area the user already picked, so a repeated call keeps the selection.
     * Otherwise list[0] is selected, so the list must not be empty on that path.
     */
    fun onRefresh(list: List<CityServiceBean>, isForce: Boolean = true) {
        cityAreaList.clear()
        cityAreaList.addAll(list)
        if (!isForce && cityAreaBean != null) {
            return
        }
        cityAreaBean = list[0]
        if (isCreateView) {
            mViewBind.tvArea.text = cityAreaBean?.areaName
            onRefresh()
        }
    }

    override fun initObserver() {
        mViewModel.cityCommissionLiveData.observe(this) {
            // Null means a failed request: undoing the increment makes a retry ask for the same
            // page, e.g. page 3 fails, page returns to 2, and the next load-more asks for 3 again.
            if (it == null) {
                if (page > 1) {
                    page--
                }
                commissionAdapter.loadMoreModule.loadMoreFail()
                mViewBind.refreshView.finishRefresh()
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
            } ?: let {
                commissionAdapter.loadMoreModule.loadMoreEnd(false)
                mViewBind.refreshView.finishLoadMoreWithNoMoreData()
                mViewBind.refreshView.setEnableLoadMore(true)
            }
            commissionAdapter.setEmptyView(emptyView)
            // The empty-state text depends on whether a keyword search is active.
            if (keyWord.isBlank()) {
                emptyView.setEmptyText("该地区暂无记录")
            } else {
                emptyView.setEmptyText("该地区无此关键字记录")
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
    }

    override fun onInvisible() {
        super.onInvisible()
        // 清掉搜索输入框焦点
        mViewBind.layoutRoot.requestFocus()
    }

    fun onKeyboardChange(show: Boolean, height: Int) {
        logD("键盘展现==${show}\n高度==$height")
        // 结束搜索
        if (!show) {
            val pKey = mViewBind.etSearch.textStringTrim()
            // Reloads only when the text differs from the current keyword, so a search already
            // submitted from the keyboard is not requested twice.
            if (!TextUtils.equals(pKey, keyWord)) {
                keyWord = pKey
                onRefresh()
            }
        }
    }
}
