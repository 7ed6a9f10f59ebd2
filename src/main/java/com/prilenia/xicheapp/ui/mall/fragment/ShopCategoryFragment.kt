/*
 * Shows one shop category as a header grid of child categories above a two-column, paged list of
 * goods. initView reads the category from the fragment arguments, sets up the header and adapters,
 * then calls loadData. loadData asks MallViewModel for goods and, on the first page, for child
 * categories; the results come back through the two LiveData observers registered in initObserver.
 * The shared page counter goes up on load-more, is reset to 1 on pull-to-refresh, and is stepped
 * back when a goods request returns null. Taps on header tiles and goods open other screens only
 * for a logged-in user and open the login screen otherwise.
 */
package com.prilenia.xicheapp.ui.mall.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseEmptyView
import com.prilenia.xicheapp.app.base.BaseNewFragment
import com.prilenia.xicheapp.data.response.CateGoryTreeBean
import com.prilenia.xicheapp.data.response.MallGoodsListBean
import com.prilenia.xicheapp.data.response.ShopCategoryBean
import com.prilenia.xicheapp.databinding.FragmentMallCategoryBinding
import com.prilenia.xicheapp.databinding.HeadMallCategoryBinding
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.ui.main.viewmodel.MallViewModel
import com.prilenia.xicheapp.ui.mall.activity.ProductMallActivity
import com.prilenia.xicheapp.ui.mall.adapter.GoodsAdapter
import com.prilenia.xicheapp.ui.mall.adapter.MallChildCategoryAdapter
import com.prilenia.xicheapp.uni.UniHelper
import com.prilenia.xicheapp.utils.UserCache

class ShopCategoryFragment :
    BaseNewFragment<MallViewModel, FragmentMallCategoryBinding>() {

    /**
     * Filled from the "category" argument in initView; while it is null, loadData returns without
     * requesting anything.
     */
    var categoryBean: ShopCategoryBean? = null
    private val mallTopAdapter: MallChildCategoryAdapter by lazy { MallChildCategoryAdapter() }
    /**
     * Inflated with no parent because it is attached to goodsAdapter as a header view, not to a
     * layout of this fragment.
     */
    private val headBinding: HeadMallCategoryBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.head_mall_category,
            null,
            false
        )
    }
    private val goodsAdapter: GoodsAdapter by lazy { GoodsAdapter() }
    private val hotMallLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(
            requireContext(),
            2,
        )
    }
    private val emptyView by lazy { BaseEmptyView(requireActivity()) }

    companion object {

        /**
         * Stores the category as a Parcelable under the "category" key, which initView reads back;
         * passing it through arguments lets the framework restore it when the fragment is
         * recreated.
         */
        @JvmStatic
        fun newInstance(category: ShopCategoryBean): ShopCategoryFragment {
            val args = Bundle()
            args.putParcelable("category", category)
            val fragment = ShopCategoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        categoryBean = arguments?.getParcelable("category")
        mViewBind.rcView.apply {
            layoutManager = hotMallLayoutManager
            setHasFixedSize(true)
        }
        // The adapters are lazy fields, so if initView runs again on the same instance, this check
        // stops the header and its click listener from being added a second time.
        if (goodsAdapter.headerLayoutCount == 0) {
            headBinding.rcMallTop.layoutManager = GridLayoutManager(requireContext(), 5)
            mallTopAdapter.setOnItemClickListener { _, _, position ->
                if (UserCache.isLogin()) {
                    val bean = mallTopAdapter.data[position]
                    // The "-100" entry is the "more categories" tile added by toHide()
                    if (TextUtils.equals(bean.id, "-100")) {
                        if (UserCache.isLogin()) {
                            ProductMallActivity.start(requireActivity(), "分类")
                        } else {
                            LoginActivity.startActivity()
                        }
                        return@setOnItemClickListener
                    }
                    // Any ordinary tile opens the classify list for that child category's id and
                    // name.
                    val pottId = bean.id
                    val name = bean.categoryName
                    UniHelper.toMallClassifyList(requireContext(), pottId, name)
                } else {
                    LoginActivity.startActivity()
                }
            }
            headBinding.rcMallTop.adapter = mallTopAdapter
            goodsAdapter.addHeaderView(headBinding.root)
        }
        // Keeps the category header visible while the empty view is shown.
        goodsAdapter.headerWithEmptyEnable = true
        goodsAdapter.setOnItemClickListener { _, _, position ->
            if (UserCache.isLogin()) {
                UniHelper.toIntegralProduct(requireContext(), goodsAdapter.data[position].id)
            } else {
                LoginActivity.startActivity()
            }
        }
        // The refresh layout's own load-more stays off while the adapter's load-more module drives
        // paging; the observer switches it on only after the last page.
        mViewBind.refreshView.setEnableLoadMore(false)
        // page is advanced before the request, so a failed request has to undo it, which the goods
        // observer does.
        goodsAdapter.loadMoreModule.setOnLoadMoreListener {
            page++
            loadData()
        }
        mViewBind.rcView.adapter = goodsAdapter
        mViewBind.refreshView.setOnRefreshListener {
            page = 1
            loadData()
        }
        page = 1
        loadData()
    }

    private fun loadData() {
        val bean = categoryBean ?: return
        // Child categories are only requested for page 1, that is on the first load and on
        // refresh, not on every load-more.
        if (page == 1) {
            mViewModel.getMallChildCateGory(bean.id)
        }
        loadMallData(false, bean.id)
    }

    /**
     * showPd only plays the refresh animation; loadData always passes false.
     */
    private fun loadMallData(showPd: Boolean, id: String) {
        if (showPd) {
            mViewBind.refreshView.autoRefreshAnimationOnly()
        }
        mViewModel.getProductList2(categoryIds = id, pageIndex = page)
    }

    override fun initObserver() {
        // A null result is treated as a failed load: stepping page back makes the next load-more
        // ask for the same page again, e.g. page 3 failing returns page to 2 and the retry sets it
        // to 3.
        val observer = Observer<MallGoodsListBean?> { data ->
            if (data == null) {
                if (page > 1) page--
                mViewBind.refreshView.finishRefresh()
                goodsAdapter.loadMoreModule.loadMoreFail()
                return@Observer
            }
            val list = data.list
            list?.let {
                // Chooses by the page number in the response, not the local counter: page 1
                // replaces the list, later pages append.
                if (data.page == 1) {
                    goodsAdapter.setNewInstance(list)
                    mViewBind.refreshView.finishRefresh()
                } else {
                    goodsAdapter.addData(list)
                    mViewBind.refreshView.finishLoadMore()
                }
                if (data.isEnd) {
                    goodsAdapter.loadMoreModule.loadMoreEnd(true)
                    mViewBind.refreshView.finishLoadMoreWithNoMoreData()
                    mViewBind.refreshView.setEnableLoadMore(true)
                } else {
                    goodsAdapter.loadMoreModule.loadMoreComplete()
                }
            } ?: run {
                // A null list ends paging; on page 1 it also clears the goods so only the header
                // and empty view remain.
                if (data.page == 1) {
                    goodsAdapter.setNewInstance(null)
                    mViewBind.refreshView.finishRefresh()
                }
                goodsAdapter.loadMoreModule.loadMoreEnd(true)
                mViewBind.refreshView.finishLoadMoreWithNoMoreData()
                mViewBind.refreshView.setEnableLoadMore(true)
            }
            // Set after every response; the adapter shows it only when there are no goods.
            goodsAdapter.setEmptyView(emptyView)
            emptyView.setEmptyText("热门商品已经出售完啦，过段时间再来看看吧～")
        }
        mViewModel.mallGoodsLiveData.observe(this, observer)
        mViewModel.mallChildCateGoryLiveData.observe(this) {
            if (it == null) return@observe
            allChildData.clear()
            allChildData.addAll(it)
            toHide()
        }
    }

    /**
     * Full child-category list from the last response; toHide and toShow build the header tiles
     * from it.
     */
    private val allChildData = arrayListOf<CateGoryTreeBean>()

    // Shows a shortened category grid followed by a "more categories" tile
    private fun toHide() {
        val subData = arrayListOf<CateGoryTreeBean>()
        // With 20 categories, the first 14 plus the "more" tile make 15 tiles, three rows of five;
        // 15 or fewer are all shown, so 15 categories give 16 tiles.
        if (allChildData.size > 15) {
            subData.addAll(allChildData.subList(0, 14))
        } else {
            subData.addAll(allChildData)
        }
        // No "more" tile is added for an empty list, so the header grid stays empty.
        if (subData.size > 0) {
            subData.add(CateGoryTreeBean().apply {
                id = "-100"
                imgId = R.mipmap.ic_mall_more2
                categoryName = "更多分类"
            })
        }
        mallTopAdapter.setNewInstance(subData)
    }

    // Shows every category followed by a "collapse" tile
    private fun toShow() {
        val subData = arrayListOf<CateGoryTreeBean>()
        subData.addAll(allChildData)
        subData.add(CateGoryTreeBean().apply {
            id = "-1000"
            imgId = R.mipmap.ic_mall_zd
            categoryName = "折叠"
        })
        mallTopAdapter.setNewInstance(subData)
    }

    /**
     * Page index sent to getProductList2; starts at 1 and is reset to 1 by refresh.
     */
    var page = 1
}
