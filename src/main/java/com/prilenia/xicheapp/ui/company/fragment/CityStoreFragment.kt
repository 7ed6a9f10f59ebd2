/*
 * Shows a paged, searchable list of stores for one selected city area. Callers pass the area list
 * in through onRefresh(list, isForce), which may pick the first area and, once the view exists,
 * requests page 1. The area picker, search field, pull-to-refresh and adapter load-more each end
 * in onRefresh() or onLoadMore(), which send the area id, page and keyword to requestCityStore.
 * Results return through cityStoreLiveData and either replace the list or are appended.
 * isCreateView gates view access, so areas may arrive before initView runs.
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
import com.prilenia.xicheapp.data.response.CityStoreListBean
import com.prilenia.xicheapp.databinding.FragmentCityStoreBinding
import com.prilenia.xicheapp.ui.company.adapter.CityStoreAdapter
import com.prilenia.xicheapp.ui.company.viewmodel.CityComViewModel

class CityStoreFragment : ExpandFragment<CityComViewModel,
        FragmentCityStoreBinding>() {
    /**
     * True only between initView and onDestroyView. Outside that window, area updates are stored
     * but no binding is touched.
     */
    private var isCreateView = false
    private val storeAdapter by lazy {
        CityStoreAdapter()
    }
    private val emptyView by lazy {
        BaseEmptyView(requireActivity())
    }

    private var cityAreaBean: CityServiceBean? = null
    /**
     * Holds the page last requested. onRefresh resets it to 1, onLoadMore increments it, and a
     * failed response rolls it back.
     */
    private var page: Int = 1


    /**
     * Backs the area picker. It is cleared and refilled in place rather than replaced.
     */
    private val cityAreaList = ArrayList<CityServiceBean>()

    private var keyWord = ""
    /**
     * With isForce false, an area that is already chosen is kept and only the picker's list
     * changes. Otherwise the first entry becomes the current area, so the list must not be empty
     * here.
     */
    fun onRefresh(list: MutableList<CityServiceBean>, isForce: Boolean = true) {
        cityAreaList.clear()
        cityAreaList.addAll(list)
        if (!isForce&&cityAreaBean!=null){
            return
        }
        this.cityAreaBean = list[0]
        // Before initView the area is only remembered. initView later shows its name and requests
        // page 1.
        if (isCreateView){
            mViewBind.tvArea.setText(cityAreaBean?.areaName)
            onRefresh()
        }
    }

    /**
     * 区域 选择
     */
    private val areaDialog: SinglePicker<CityServiceBean> by lazy {
        SinglePicker(requireActivity(), cityAreaList).apply {
            setOnItemPickListener { _, cityServiceBean ->
                //选择区域
                cityAreaBean = cityServiceBean
                mViewBind.tvArea.setText(cityServiceBean.areaName)
                expandListener?.hideTopView()
                onRefresh()

            }
        }
    }

    override fun initObserver() {

        mViewModel.cityStoreLiveData.observe(this) {
            // A null result counts as a failure. For example, a failed load of page 3 sets page
            // back to 2, so the next load-more asks for page 3 again.
            if (null == it) {
                if (page > 1) page--
                storeAdapter.loadMoreModule.loadMoreFail()
                mViewBind.refreshView.finishRefresh()
                return@observe
            }

            it.list?.apply {
                // The page number in the response, not the local counter, decides whether the list
                // is replaced or appended to.
                if (it.page == 1) {
                    storeAdapter.setNewInstance(this)
                    mViewBind.refreshView.finishRefresh()
                } else {
                    storeAdapter.addData(this)
                    mViewBind.refreshView.finishLoadMore()
                }

                if (it.isEnd) {
                    storeAdapter.loadMoreModule.loadMoreEnd(false)
                    mViewBind.refreshView.finishLoadMoreWithNoMoreData()
                    mViewBind.refreshView.setEnableLoadMore(true)
                } else {
                    storeAdapter.loadMoreModule.loadMoreComplete()
                }
            } ?: run {
                storeAdapter.loadMoreModule.loadMoreEnd(false)
                mViewBind.refreshView.finishLoadMoreWithNoMoreData()
                mViewBind.refreshView.setEnableLoadMore(true)
            }
            storeAdapter.setEmptyView(emptyView)
            // The empty-view text depends on whether a keyword filter was active.
            if (keyWord.isNullOrBlank()) {
                emptyView.setEmptyText("该地区暂无商户")
            } else {
                emptyView.setEmptyText("该地区无此关键字商户")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isCreateView=false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Set first so that a later onRefresh(list) can update tvArea directly.
        isCreateView = true
        //搜索
        mViewBind.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                //搜索
                //收起软件盘
                mViewBind.etSearch.hideKeyboard()
                // The trimmed text becomes the filter. onKeyboardChange compares against this
                // value, so the keyboard closing afterwards does not send a second request.
                keyWord = mViewBind.etSearch.textStringTrim()
                //请求服务列
                onRefresh()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        mViewBind.etSearch.clickNoRepeat {
            expandListener?.hideTopView()
        }
        mViewBind.etSearch.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                expandListener?.hideTopView()
            }
        }
        //选择地址
        mViewBind.layoutArea.clickNoRepeat {
            showAreaDialog()
        }

        //刷新
        mViewBind.refreshView.setOnRefreshListener {
            onRefresh()
        }
        //列表
        mViewBind.rcView.layoutManager = LinearLayoutManager(requireContext())
        mViewBind.refreshView.setEnableLoadMore(false)

        storeAdapter.setOnItemClickListener { _, _, _ ->

        }

        storeAdapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }

        mViewBind.rcView.adapter = storeAdapter

        // Shows the name of an area that arrived before the view was created.
        cityAreaBean?.apply {
            mViewBind.tvArea.setText(this.areaName)
        }
        onRefresh()

    }

    private fun showAreaDialog() {
        // With no areas yet, the picker would have nothing to show.
        if (cityAreaList.isNullOrEmpty()) {
            return
        }
        areaDialog.show()
    }

    fun onRefresh() {
        page = 1
        // Without a selected area, an empty id is sent.
        mViewModel.requestCityStore(cityAreaBean?.id ?: "", page, keywords = keyWord)

    }

    fun onLoadMore() {
        page++
        mViewModel.requestCityStore(cityAreaBean?.id ?: "", page, keywords = keyWord)

    }

    override fun onVisible() {
        super.onVisible()
    }

    override fun onInvisible() {
        super.onInvisible()
        // Moves focus off the search field while the fragment is hidden.
        mViewBind.layoutRoot.requestFocus()
    }

    /**
     *
     * 键盘状态
     */
    fun onKeyboardChange(show: Boolean, height: Int) {
       "键盘展现==$show\n高度==$height".logD()
        // Only a hide with changed trimmed text triggers a new search, so closing the keyboard
        // without edits sends nothing.
        if (!show) { //键盘收起
            val k = mViewBind.etSearch.textStringTrim()
            if (!TextUtils.equals(k, keyWord)) {
                keyWord = k
                onRefresh()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): CityStoreFragment {
            return CityStoreFragment()
        }
    }
}
