/*
 * Shows one cart tab: its grouped cart items sit in a list that is added as the header of a
 * two-column grid of recommended goods, and the grid loads further pages as it scrolls. The host
 * registers itself with updateListener and then sends in cart groups through updateData. Item
 * events from ShopCartChildAdapter pass through this fragment to that host, along with the
 * fragment itself. The fragment keeps a running totalPrice of the selected goods, which
 * calculationTotalPrice rebuilds in full and onSelectGoodsChange adjusts for each toggle.
 */
package com.prilenia.xicheapp.ui.main.fragment

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrafen.library.base.Ktx
import com.renrafen.library.ext.getDp
import com.renrafen.library.ext.grid
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseEmptyView
import com.prilenia.xicheapp.app.base.BaseNewFragment
import com.prilenia.xicheapp.data.response.ShopCartGoodsBean
import com.prilenia.xicheapp.data.response.ShopCartItemBean
import com.prilenia.xicheapp.databinding.FragmentShopCartChildBinding
import com.prilenia.xicheapp.databinding.HeadShopCartBinding
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.ui.main.adapter.ShopCartChildAdapter
import com.prilenia.xicheapp.ui.main.adapter.ShopCartGoodsAdapter
import com.prilenia.xicheapp.ui.main.viewmodel.ShopCartViewModel
import com.prilenia.xicheapp.ui.mall.adapter.GoodsAdapter
import com.prilenia.xicheapp.uni.UniHelper
import com.prilenia.xicheapp.utils.UserCache
import com.prilenia.xicheapp.widget.AddSubUtils
import java.math.BigDecimal

class ShopCartChildFragment : BaseNewFragment<ShopCartViewModel, FragmentShopCartChildBinding>(),
    ShopCartGoodsAdapter.Listener {
    companion object {
        /**
         * The arguments are an empty Bundle; the tab type and the listener are set afterwards
         * through updateListener.
         */
        fun newInstance(): ShopCartChildFragment {
            val args = Bundle()
            val fragment = ShopCartChildFragment()
            fragment.arguments = args
            return fragment
        }
    }

    fun getType() = type
    /**
     * Set at the end of initView; updateData and finishRefresh check it so they do not touch
     * mViewBind before the view exists.
     */
    private var isViewCreate = false
    private var listener: Listener? = null
    /**
     * The tab type given by the host in updateListener and read back through getType; it is 0
     * until then.
     */
    private var type = 0
    /**
     * The header of likeAdapter, holding the cart list and the recommendation title image; it is
     * inflated with no parent because likeAdapter attaches it.
     */
    private val headBinding by lazy {
        DataBindingUtil.inflate<HeadShopCartBinding>(
            layoutInflater,
            R.layout.head_shop_cart,
            null,
            false
        )
    }
    val shopCartAdapter by lazy { ShopCartChildAdapter(this) }
    private val emptyView by lazy { BaseEmptyView(Ktx.app) }
    fun getTotalPrice() = totalPrice
    /**
     * The sum of price times num for the selected goods; calculationTotalPrice resets and rebuilds
     * it, and onSelectGoodsChange shifts it.
     */
    private var totalPrice = BigDecimal(0)
    private val likeAdapter: GoodsAdapter by lazy { GoodsAdapter(true) }

    interface Listener {

        fun onRefresh()

        fun onSelectGoodsChange(
            item: ShopCartGoodsBean,
            position: Int,
            parentBean: ShopCartItemBean,
            parentIndex: Int,
            fragment: ShopCartChildFragment
        )

        fun onGoodsNumChange(
            addSub: AddSubUtils,
            item: ShopCartGoodsBean,
            num: Float,
            position: Int,
            parentBean: ShopCartItemBean,
            parentIndex: Int,
            fragment: ShopCartChildFragment
        )

        fun onClickDelete(
            item: ShopCartGoodsBean,
            position: Int,
            parentBean: ShopCartItemBean,
            parentIndex: Int,
            fragment: ShopCartChildFragment
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        //刷新控件
        mViewBind.refreshView.setEnableLoadMore(false)
        mViewBind.refreshView.setOnRefreshListener {
            listener?.onRefresh()
        }
        // likeAdapter is lazy and lives with the fragment rather than the view, so this check
        // stops a recreated view from adding the cart header a second time.
        if (likeAdapter.headerLayoutCount == 0) {
            headBinding.rcShopCart.run {
                layoutManager = LinearLayoutManager(requireContext())
                emptyView.setEmptyText("正在查询")
                shopCartAdapter.setEmptyView(emptyView)
                adapter = shopCartAdapter
                // Runs 100 ms later; if the empty view has layout params by then, its height
                // becomes 300 dp, otherwise null is written back and nothing changes.
                postDelayed({
                    emptyView.layoutParams = emptyView.layoutParams?.apply {
                        height = 300.getDp()
                    }
                }, 100)
            }
            likeAdapter.addHeaderView(headBinding.root)
        }
        // Keeps the cart header visible even when the recommendation list is empty.
        likeAdapter.headerWithEmptyEnable = true
        // Logged-in users open the clicked product by its id; other users are sent to login.
        likeAdapter.setOnItemClickListener { adapter, view, position ->
            if (UserCache.isLogin()) {
                UniHelper.toIntegralProduct(
                    requireContext(),
                    likeAdapter.data[position].id
                )
            } else {
                LoginActivity.startActivity()
            }
        }
        mViewBind.refreshView.setEnableLoadMore(false)
        // Advances page before the request, so the response is the next page, which initObserver
        // then appends.
        likeAdapter.loadMoreModule.setOnLoadMoreListener {
            page++
            loadLikeData()
        }
        mViewBind.rcLike.run {
            grid(2)
            adapter = likeAdapter
        }
        // Starts from the first page so that initObserver replaces the list rather than appending
        // to it.
        page = 1
        loadLikeData()
        isViewCreate = true
    }

    /**
     * Requests the recommendation page for the current page number; the result comes back through
     * likeGoodsLiveData.
     */
    private fun loadLikeData() {
        mViewModel.getLikeList(
            categoryIds = "0",
            pageIndex = page
        )
    }

    override fun initObserver() {
        // A null response hides the title image, and a null list stops paging; page 1 replaces the
        // data and later pages append; the title is also hidden whenever no goods remain.
        mViewModel.likeGoodsLiveData.observe(this) { data ->
            data?.let {
                headBinding.ivLike.isVisible = true
                if (data.list == null) {
                    likeAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    if (data.page == 1) {
                        likeAdapter.setNewInstance(data.list)
                    } else {
                        likeAdapter.addData(data.list)
                    }
                    if (data.isEnd) {
                        likeAdapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        likeAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
                if (likeAdapter.data.isEmpty()) {
                    headBinding.ivLike.isVisible = false
                }
            } ?: run {
                headBinding.ivLike.isVisible = false
            }
        }
    }

    /**
     * Replaces the cart groups, swaps the querying placeholder text for the no-goods text, ends
     * any refresh, and recomputes totalPrice without redrawing rows.
     */
    fun updateData(newData: MutableList<ShopCartItemBean>) {
        shopCartAdapter.setNewInstance(newData)
        emptyView.setEmptyText("该类型购物车还没有添加商品")
        if (isViewCreate) {
            mViewBind.refreshView.finishRefresh()
        }
        calculationTotalPrice(false)
    }

    fun finishRefresh() {
        if (isViewCreate) {
            mViewBind.refreshView.finishRefresh()
        }
    }

    /**
     * The host must call this for refresh and item events to reach it; until then the null
     * listener drops them.
     */
    fun updateListener(listener: Listener, type: Int) {
        this.listener = listener
        this.type = type
    }

    override fun onSelectGoodsChange(
        item: ShopCartGoodsBean,
        position: Int,
        parentBean: ShopCartItemBean,
        parentIndex: Int
    ) {
        // item.isSelect already holds the new state, so selecting price 10 with num 3 adds 30, and
        // deselecting it takes the same 30 away.
        if (item.isSelect) {
            totalPrice += BigDecimal(item.price).multiply(BigDecimal(item.num))
        } else {
            totalPrice -= BigDecimal(item.price).multiply(BigDecimal(item.num))
        }
        listener?.onSelectGoodsChange(item, position, parentBean, parentIndex, this)
    }

    override fun onGoodsNumChange(
        addSub: AddSubUtils,
        item: ShopCartGoodsBean,
        num: Float,
        position: Int,
        parentBean: ShopCartItemBean,
        parentIndex: Int
    ) {
        // Only forwards the event; totalPrice keeps its old value until calculationTotalPrice
        // runs.
        listener?.onGoodsNumChange(addSub, item, num, position, parentBean, parentIndex, this)
    }

    override fun onClickDelete(
        item: ShopCartGoodsBean,
        position: Int,
        parentBean: ShopCartItemBean,
        parentIndex: Int
    ) {
        listener?.onClickDelete(item, position, parentBean, parentIndex, this)
    }

    fun calculationTotalPrice(
        updateView: Boolean,
        tag: String = "select_tag"
    ) {
        // Reset first, so an empty cart leaves the total at 0 and returns before any redraw.
        totalPrice = BigDecimal(0)
        if (shopCartAdapter.data.isEmpty()) return
        for (parent in shopCartAdapter.data) {
            for (item in parent.goodsList) {
                // Selected goods of 5 × 2 and 3 × 1 give 13; a selected item that is marked
                // deleted adds nothing.
                if (item.isSelect && !item.isDelete) {
                    totalPrice =
                        totalPrice + BigDecimal(item.price).multiply(BigDecimal(item.num))
                }
            }
        }
        if (updateView) {
            // tag is passed as the change payload, so rows can apply a partial update instead of a
            // full rebind.
            shopCartAdapter.notifyItemRangeChanged(0, shopCartAdapter.data.size, tag)
        }
    }

    /**
     * The current recommendation page, counted from 1; load more raises it and initView resets it.
     */
    var page = 1
}
