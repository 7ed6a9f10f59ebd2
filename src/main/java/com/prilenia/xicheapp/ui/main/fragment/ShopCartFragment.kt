/*
 * Shows a shopping cart split across three tabs, each backed by its own ShopCartChildFragment,
 * with a MagicIndicator tab strip bound to a ViewPager. ShopCartViewModel reports back through
 * LiveData. A full cart response rewrites the tab titles and counts and feeds each child its list,
 * while quantity and delete results update one child, picked by a type 0, 1 or 2 that also serves
 * as its index in fragmentBeanList and as its pager page. currFragment follows the visible tab,
 * and the bottom total and the select-all icon are redrawn from it. The select-all state lives in
 * a Boolean view tag keyed by R.string.app_name, which updateAllSelect writes and the select-all
 * click reads.
 */
package com.prilenia.xicheapp.ui.main.fragment

import android.content.Context
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.dp2px
import com.renrafen.library.ext.toast
import com.gyf.immersionbar.ImmersionBar
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseNewFragment
import com.prilenia.xicheapp.data.event.AddCarEvent
import com.prilenia.xicheapp.data.local.ShopCartTitleBean
import com.prilenia.xicheapp.data.response.ShopCartBean
import com.prilenia.xicheapp.data.response.ShopCartGoodsBean
import com.prilenia.xicheapp.data.response.ShopCartItemBean
import com.prilenia.xicheapp.databinding.FragmentShopCartBinding
import com.prilenia.xicheapp.ui.main.adapter.ShopCartFragmentAdapter
import com.prilenia.xicheapp.ui.main.viewmodel.ShopCartViewModel
import com.prilenia.xicheapp.uni.UniHelper
import com.prilenia.xicheapp.utils.UserCache
import com.prilenia.xicheapp.widget.AddSubUtils
import com.prilenia.xicheapp.widget.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 购物车页面
 */
class ShopCartFragment : BaseNewFragment<ShopCartViewModel, FragmentShopCartBinding>(),
    ShopCartChildFragment.Listener {

    /**
     * The child of the visible tab; it stays null until initChildFragment sets it to the product
     * tab.
     */
    private var currFragment: ShopCartChildFragment? = null
    /**
     * Kept so updateViewByData can redraw the tab titles after the counts change.
     */
    private var magicAdapter: CommonNavigatorAdapter? = null
    /**
     * Latest non-null cart response; the select-all click does nothing while it is null, and the
     * delete observer decrements its counts in place.
     */
    private var shopCartBean: ShopCartBean? = null
    /**
     * Holds three entries in tab order; each entry's index equals the type its child gets in
     * updateListener and its pager position.
     */
    private val fragmentBeanList = arrayListOf<ShopCartTitleBean>()

    /**
     * Lazy, so the same instance is reused across reloads and tab changes; this one is type 0.
     */
    private val productFragment by lazy {
        ShopCartChildFragment.newInstance()
    }

    private val fHFragment by lazy {
        ShopCartChildFragment.newInstance()
    }

    private val xHFragment by lazy {
        ShopCartChildFragment.newInstance()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // onDestroyView unregisters, so a rebuilt view registers again here, and the check
        // prevents registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initMagicIndicator()
        // Flips every goods item in the current tab to the opposite of the stored state, deleted
        // items included, then writes the new state back to the tag. For example, a tag of true
        // clears all selections and shows the unselected icon.
        mViewBind.tvAllSelect.clickNoRepeat {
            if (shopCartBean == null) return@clickNoRepeat
            val fragment = currFragment ?: return@clickNoRepeat
            if (fragment.shopCartAdapter.data.isEmpty()) return@clickNoRepeat
            // A missing tag counts as false, so the first tap selects everything.
            val selected = mViewBind.tvAllSelect.getTag(R.string.app_name) as? Boolean ?: false
            fragment.shopCartAdapter.data.forEach {
                it.goodsList.forEach { item ->
                    item.isSelect = !selected
                }
            }
            // Recomputes the child's total before updateTotalText reads it.
            fragment.calculationTotalPrice(true)
            updateTotalText(fragment)
            if (!selected) {
                mViewBind.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.icon_shop_cart_select,
                    0,
                    0,
                    0
                )
                mViewBind.tvAllSelect.setTag(R.string.app_name, true)
            } else {
                mViewBind.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.mipmap.icon_shop_cart_un_select,
                    0,
                    0,
                    0
                )
                mViewBind.tvAllSelect.setTag(R.string.app_name, false)
            }
        }
        mViewBind.tvCommit.clickNoRepeat {
            // Only the current tab's selected, non-deleted items are sent, joined with commas
            // across all of its groups.
            currFragment?.let { fragment ->
                val skuIds = StringBuilder()
                fragment.shopCartAdapter.data.forEach {
                    it.goodsList.forEach { item ->
                        if (!item.isDelete && item.isSelect) {
                            skuIds.append(item.skuId)
                            skuIds.append(",")
                        }
                    }
                }
                if (skuIds.isEmpty()) {
                    "请勾选需要购买的商品".toast()
                    return@clickNoRepeat
                }
                // Drops the trailing comma; skuIds 11 and 12 give "11,12," and then "11,12".
                skuIds.deleteCharAt(skuIds.length - 1)
                UniHelper.toShopCartCommit(requireContext(), skuIds.toString())
            }
        }
        // Logged-out users get no request, and the tabs stay empty. Clearing isFirst afterwards
        // lets later onVisible calls reload.
        if (UserCache.isLogin()) {
            loadData()
        }
        isFirst = false
    }

    override fun initObserver() {
        // Every response ends pull-to-refresh on all three children, including a null response,
        // which changes nothing else.
        mViewModel.shopCartLiveData.observe(this, Observer { response ->
            productFragment.finishRefresh()
            fHFragment.finishRefresh()
            xHFragment.finishRefresh()
            if (response == null) return@Observer
            shopCartBean = response
            // isFirstData is true only for the first non-null response, so only that load may move
            // the pager to the first tab that has items.
            updateViewByData(isFirstData)
            isFirstData = false
        })
        mViewModel.updateNumLiveData.observe(this) { data ->
            val parentIndex = data["parentIndex"] as? Int
            val fragmentType = data["fragmentType"] as? Int
            val fragment = getFragmentByType(fragmentType ?: 0)
            if (parentIndex != null) {
                // The "update_num" payload asks the adapter for a partial rebind of that group
                // row.
                fragment.shopCartAdapter.notifyItemChanged(
                    parentIndex,
                    "update_num"
                )
                fragment.calculationTotalPrice(false)
                // The bottom total follows only the visible tab, though the child's own total is
                // always recalculated.
                if (fragment == currFragment) {
                    updateTotalText(fragment)
                }
            }
        }
        mViewModel.deleteLiveData.observe(this) { data ->
            val resultCode = data["resultCode"]
            // A missing resultCode is null and not 0, so it also aborts. Past this check the three
            // indexes are cast without null checks.
            if (resultCode != 0) return@observe
            val parentIndex = data["parentIndex"] as Int
            val subIndex = data["goodsIndex"] as Int
            val fragmentType = data["fragmentType"] as Int
            val fragment = getFragmentByType(fragmentType)
            shopCartBean?.let {
                // Decrements the count of the matching tab, and always the total, then redraws the
                // titles and lists from the adjusted bean.
                when(fragmentType){
                    0->{
                        it.productNum -- 
                    }
                    1->{
                        it.fenhongNum --
                    }

                    2->{
                        it.xinghuoNum --
                    }
                }
                it.totalNum --
                updateViewByData()
            }
            // Removes the row from the child's adapter, then recomputes the total without the
            // deleted item.
            fragment.shopCartAdapter.updateByDelete(parentIndex, subIndex)
            fragment.calculationTotalPrice(false)
            if (fragment == currFragment) {
                updateTotalText(fragment)
                updateAllSelect(fragment)
            }
            // This fragment is itself subscribed, so the post also reaches onEventMainThread and
            // reloads the whole cart when logged in.
            EventBus.getDefault().post(AddCarEvent())
        }
    }

    /**
     * With needChangeSelect true and an empty product list, moves the pager to the first non-empty
     * tab. For example, no products and two dividend-area items select page 1.
     */
    private fun updateViewByData(needChangeSelect: Boolean = false) {
        shopCartBean?.let { data ->
            if (data.totalNum > 0) {
                mViewBind.tvTitle.text = "购物车(${data.totalNum})"
            } else {
                mViewBind.tvTitle.text = "购物车"
            }
            if (data.productNum > 0){
                // Assumes initChildFragment has filled all three entries; indexes 0 to 2 are read
                // directly.
                fragmentBeanList[0].name = "产品区(${data.productNum})"
            }else{
                fragmentBeanList[0].name = "产品区"
            }
            if (data.fenhongNum>0){
                fragmentBeanList[1].name = "分红区(${data.fenhongNum})"
            }else{
                fragmentBeanList[1].name = "分红区"
            }
            if (data.xinghuoNum>0){
                fragmentBeanList[2].name = "星火区(${data.xinghuoNum})"
            }else{
                fragmentBeanList[2].name = "星火区"
            }
            magicAdapter?.notifyDataSetChanged()
            productFragment.updateData(data.productList)
            fHFragment.updateData(data.fenhongList)
            xHFragment.updateData(data.xinghuoList)
            // These use currFragment before any tab switch below. Setting currentItem to a
            // different page fires onPageSelected, which then refreshes for the new tab.
            updateTotalText(currFragment)
            updateAllSelect(currFragment)
            if (needChangeSelect) {
                if (data.productList.isNotEmpty()) {
                    return
                }

                if (data.fenhongList.isNotEmpty()) {
                    mViewBind.viewPager.currentItem = 1
                    currFragment = fHFragment
                    return
                }
                if (data.xinghuoList.isNotEmpty()) {
                    mViewBind.viewPager.currentItem = 2
                    currFragment = xHFragment
                    return
                }
            }
        }
    }

    /**
     * Gives each child this listener and its type, then adds the titles in that same order so
     * type, list index and page match.
     */
    private fun initChildFragment() {
        fragmentBeanList.clear()
        productFragment.updateListener(this, 0)
        fHFragment.updateListener(this, 1)
        xHFragment.updateListener(this, 2)
        fragmentBeanList.add(ShopCartTitleBean("产品区", productFragment))
        fragmentBeanList.add(ShopCartTitleBean("分红区", fHFragment))
        fragmentBeanList.add(ShopCartTitleBean("星火区", xHFragment))
        currFragment = productFragment
    }

    /**
     * 设置顶部指示器属性、点击等事件
     */
    private fun initMagicIndicator() {
        if (fragmentBeanList.isEmpty()) {
            initChildFragment()
        }
        // A limit of 2 keeps all three pages alive beside the selected one.
        mViewBind.viewPager.offscreenPageLimit = 2
        mViewBind.viewPager.adapter =
            ShopCartFragmentAdapter(childFragmentManager, fragmentBeanList)
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.isAdjustMode = true
        commonNavigator.scrollPivotX = 0.8f
        val adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragmentBeanList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val titleView = ScaleTransitionPagerTitleView(context)
                titleView.text = fragmentBeanList[index].name
                titleView.textSize = 14f
                titleView.minScale = 0.9f
                titleView.normalColor = resources.getColor(R.color.color_87)
                titleView.selectedColor = resources.getColor(R.color.text_color_1)
                val padding = dp2px(5f)
                titleView.setPadding(padding, 0, padding, 0)
                // The click only moves the pager; ViewPagerHelper.bind keeps the indicator in
                // step.
                titleView.setOnClickListener {
                    mViewBind.viewPager.currentItem = index

                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 30.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 1.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(resources.getColor(R.color.colorMain))
                return indicator
            }
        }
        magicAdapter = adapter
        commonNavigator.adapter = adapter
        commonNavigator.isSkimOver = true
        mViewBind.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(mViewBind.magicIndicator, mViewBind.viewPager)
        mViewBind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Must map positions to children the same way getFragmentByType maps types.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        currFragment = productFragment
                    }

                    1 -> {
                        currFragment = fHFragment
                    }

                    2 -> {
                        currFragment = xHFragment
                    }
                }
                updateAllSelect(currFragment)
                updateTotalText(currFragment)
            }
        })
    }

    /**
     * Stops the first onVisible call from reloading until initView has run.
     */
    private var isFirst = true

    private var isFirstData = true

    private fun loadData() {
        mViewModel.getShopCartData()
    }

    override fun onVisible() {
        super.onVisible()
        // Pads the title view below the status bar and uses dark status-bar text on each visit.
        ImmersionBar.with(this).titleBar(R.id.tv_title).statusBarDarkFont(true).init()
        if (UserCache.isLogin() && !isFirst) {
            loadData()
        }
        isFirst = false
    }

    override fun onRefresh() {
        loadData()
    }

    /**
     * The child already changed the selection; here only the total and the select-all icon are
     * refreshed.
     */
    override fun onSelectGoodsChange(
        item: ShopCartGoodsBean,
        position: Int,
        parentBean: ShopCartItemBean,
        parentIndex: Int,
        fragment: ShopCartChildFragment
    ) {
        updateTotalText(fragment)
        updateAllSelect(fragment)
    }

    override fun onGoodsNumChange(
        addSub: AddSubUtils,
        item: ShopCartGoodsBean,
        num: Float,
        position: Int,
        parentBean: ShopCartItemBean,
        parentIndex: Int,
        fragment: ShopCartChildFragment
    ) {
        // The Float count is truncated toward zero, so 2.9 is sent as 2. The result returns
        // through updateNumLiveData with parentIndex and the type.
        mViewModel.updateGoodsNum(item, num.toInt(), parentIndex, position, fragment.getType())
    }

    override fun onClickDelete(
        item: ShopCartGoodsBean,
        position: Int,
        parentBean: ShopCartItemBean,
        parentIndex: Int,
        fragment: ShopCartChildFragment
    ) {
        // The outcome returns through deleteLiveData, where the indexes locate the row to remove.
        mViewModel.deleteShopCarGoods(item, parentIndex, position, fragment.getType())
    }

    /**
     * 更新总价
     */
    private fun updateTotalText(fragment: ShopCartChildFragment?) {
        if (fragment==null)return
        // Shown through Float's toString, so a total of 12 displays as "12.0".
        val price = (fragment.getTotalPrice()).toFloat()
        mViewBind.tvAllPrice.text = "$price"
    }

    /**
     * 更新全选状态
     */
    private fun updateAllSelect(fragment: ShopCartChildFragment?) {
        if (fragment==null)return
        // An empty list never counts as all selected, and deleted items are ignored. Once isAll is
        // false, later items cannot set it back.
        var isAll = fragment.shopCartAdapter.data.isNotEmpty()
        fragment.shopCartAdapter.data.forEach { item ->
            item.goodsList.forEach {
                if (!it.isSelect&&!it.isDelete) {
                    isAll = false
                    return@forEach
                }
            }
        }
        if (isAll) {
            mViewBind.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.icon_shop_cart_select,
                0,
                0,
                0
            )
            mViewBind.tvAllSelect.setTag(R.string.app_name, true)
        } else {
            mViewBind.tvAllSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.icon_shop_cart_un_select,
                0,
                0,
                0
            )
            mViewBind.tvAllSelect.setTag(R.string.app_name, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Any type other than 0, 1 or 2 returns the dividend fragment.
     */
    private fun getFragmentByType(type:Int):ShopCartChildFragment{
        var fragment = fHFragment
        when(type){
            0->{
                fragment = productFragment
            }
            1->{
                fragment = fHFragment
            }
            2->{
                fragment = xHFragment
            }
        }
        return fragment
    }

    /**
     * 监听 购物车的产品数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AddCarEvent) {
        // Logged-out users get no request, so the cart keeps what it last showed.
        if (UserCache.isLogin()) {
            mViewModel.getShopCartData()
        }
    }

    companion object {
        fun newInstance(): ShopCartFragment {
            return ShopCartFragment()
        }
    }
}
