/*
 * Shows the mall's recommended tab: a grid of mall-type shortcuts and a card banner sit as a
 * header above a two-column, paged list of goods. initView builds the adapters once, wires the
 * click, refresh and load-more listeners, and then asks MallViewModel for the first goods page and
 * the banner. The results come back through the two LiveData observers in initObserver, which fill
 * the adapters and end the refresh or load-more state. The page field is shared by the listeners,
 * which move it, and the goods observer, which steps it back when a request fails.
 */
package com.prilenia.xicheapp.ui.mall.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.renrafen.library.ext.jump
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseEmptyView
import com.prilenia.xicheapp.app.base.BaseNewFragment
import com.prilenia.xicheapp.app.ext.jumpByBanner
import com.prilenia.xicheapp.data.local.MallTypeBean
import com.prilenia.xicheapp.data.response.BannerBean
import com.prilenia.xicheapp.databinding.FragmentShopRecommendBinding
import com.prilenia.xicheapp.databinding.HeadShopRecommendBinding
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.ui.main.adapter.MallTypeAdapter
import com.prilenia.xicheapp.ui.main.viewmodel.MallViewModel
import com.prilenia.xicheapp.ui.mall.activity.BrandActivity
import com.prilenia.xicheapp.ui.mall.activity.FhMallActivity
import com.prilenia.xicheapp.ui.mall.activity.ProductMallActivity
import com.prilenia.xicheapp.ui.mall.activity.XhMallActivity
import com.prilenia.xicheapp.ui.mall.adapter.GoodsAdapter
import com.prilenia.xicheapp.uni.UniHelper
import com.prilenia.xicheapp.utils.UserCache
import com.prilenia.xicheapp.utils.glide.GlideApp
import com.prilenia.xicheapp.widget.banner.CardBanner
import com.prilenia.xicheapp.widget.banner.adapter.BannerAdImageAdapter
import com.prilenia.xicheapp.widget.banner.holder.BannerLayoutHolder
import com.prilenia.xicheapp.widget.banner.indicator.CircleIndicator
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.text.TextUtils

class ShopRecommendFragment : BaseNewFragment<MallViewModel, FragmentShopRecommendBinding>() {

    /**
     * Holds the mall-type entries shown in a three-column grid inside the header.
     */
    private val mallTypeAdapter by lazy {
        MallTypeAdapter()
    }
    /**
     * Inflated with no parent because its root is handed to goodsAdapter as a header view rather
     * than attached to a layout.
     */
    private val headBinding by lazy {
        DataBindingUtil.inflate<HeadShopRecommendBinding>(
            layoutInflater, R.layout.head_shop_recommend, null, false
        )
    }
    private val goodsAdapter by lazy { GoodsAdapter() }
    /**
     * Two columns, so goods are laid out in pairs under the full-width header.
     */
    private val hotMallLayoutManager by lazy { GridLayoutManager(requireContext(), 2) }
    private val emptyView by lazy { BaseEmptyView(requireActivity()) }
    /**
     * One-based index of the goods page last requested; refresh resets it to 1 and load-more
     * raises it before the request.
     */
    var page = 1

    companion object {

        /**
         * Takes no arguments, so no Bundle is set and the fragment needs no state from its caller.
         */
        @JvmStatic
        fun newInstance(): ShopRecommendFragment {
            return ShopRecommendFragment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.rcView.apply {
            layoutManager = hotMallLayoutManager
            setHasFixedSize(true)
        }

        // The adapters and header binding are held lazily by the fragment object, so they can
        // outlive a recreated view; this check stops the header being added a second time.
        if (goodsAdapter.headerLayoutCount == 0) {
            mallTypeAdapter.setNewInstance(MallTypeBean.getMallTypeData())
            headBinding.rcMallType.layoutManager = GridLayoutManager(requireContext(), 3)
            // Every shortcut needs a signed-in user; otherwise the login screen opens. An actionId
            // that matches no branch does nothing.
            mallTypeAdapter.setOnItemClickListener { adapter, view, position ->
                if (UserCache.isLogin()) {

                    when (mallTypeAdapter.data[position].actionId) {
                        MallTypeBean.MALL_PIN_PAI -> {
                            requireActivity().jump(BrandActivity::class.java)
                        }
                        MallTypeBean.MALL_FEN_HONG -> {
                            requireActivity().jump(FhMallActivity::class.java)
                        }
                        MallTypeBean.MALL_XING_HUO -> {
                            requireActivity().jump(XhMallActivity::class.java)
                        }
                        MallTypeBean.MALL_CHAN_PIN -> {
                            requireActivity().jump(ProductMallActivity::class.java)
                        }
                        MallTypeBean.MALL_SHANG_HU -> {
                            UniHelper.toMallStore(requireContext())
                        }
                        MallTypeBean.MALL_GUO_JI -> {
                            UniHelper.toMallClassifyList(requireContext(),"-1","国际区")
                        }
                    }
                } else {
                    LoginActivity.startActivity()
                }

            }
            headBinding.rcMallType.adapter = mallTypeAdapter
            goodsAdapter.addHeaderView(headBinding.root)
        }
        // Keeps the header visible when the empty view is shown, so the shortcuts and banner stay
        // on screen with no goods.
        goodsAdapter.headerWithEmptyEnable = true
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            if (UserCache.isLogin()) {
                // Opens the product by the id of the tapped item in the adapter's current data.
                UniHelper.toIntegralProduct(requireContext(), goodsAdapter.data[position].id)
            } else {
                LoginActivity.startActivity()
            }
        }
        mViewBind.refreshView.setEnableLoadMore(false)
        // Paging is driven by the adapter's load-more module. The page is raised first, so loading
        // after page 1 requests page 2.
        goodsAdapter.loadMoreModule.setOnLoadMoreListener {
            page += 1
            loadMallData(false)
        }
        mViewBind.rcView.adapter = goodsAdapter

        // A pull-to-refresh starts again from page 1 and goes through the same observer, which
        // replaces the list when page 1 returns.
        mViewBind.refreshView.setOnRefreshListener {
            page = 1
            loadMallData(false)
        }
        page = 1
        loadData()
    }

    private fun loadData() {
        loadMallData(false)
        mViewModel.getMallBanner()
    }

    /**
     * When showPd is true, only the refresh animation plays before the request; the result still
     * arrives through mallGoodsLiveData.
     */
    private fun loadMallData(showPd: Boolean) {
        if (showPd) {
            mViewBind.refreshView.autoRefreshAnimationOnly()
        }
        mViewModel.getProductList2(
            sortType = "0",
            pageIndex = page
        )
    }

    /**
     * Both observers use this fragment as lifecycle owner, so updates stop once it is destroyed.
     */
    override fun initObserver() {
        mViewModel.mallGoodsLiveData.observe(this) {
            if (it == null) {
                // A failed load-more gives back its page step, so page 3 failing sets page to 2
                // and the next attempt requests 3 again.
                if (page > 1) page--
                goodsAdapter.loadMoreModule.loadMoreFail()
                mViewBind.refreshView.finishRefresh()
                return@observe
            }

            it.list?.let { list ->
                if (it.page == 1) {
                    goodsAdapter.setNewInstance(list)
                    mViewBind.refreshView.finishRefresh()
                } else {
                    goodsAdapter.addData(list)
                    mViewBind.refreshView.finishLoadMore()
                }

                // The end is marked on both the adapter's module and the refresh layout so neither
                // asks for more.
                if (it.isEnd) {
                    goodsAdapter.loadMoreModule.loadMoreEnd(true)
                    mViewBind.refreshView.finishLoadMoreWithNoMoreData()
                    mViewBind.refreshView.setEnableLoadMore(true)
                } else {
                    goodsAdapter.loadMoreModule.loadMoreComplete()
                }
            } ?: run {
                // A missing list counts as the end of data. On page 1 it also clears the goods so
                // the empty view can show.
                if (it.page == 1) {
                    goodsAdapter.setNewInstance(null)
                    mViewBind.refreshView.finishRefresh()
                }
                goodsAdapter.loadMoreModule.loadMoreEnd(true)
                mViewBind.refreshView.finishLoadMoreWithNoMoreData()
                mViewBind.refreshView.setEnableLoadMore(true)
            }

            // Set after every non-null reply, so the empty view appears whenever the goods list
            // ends up with no items.
            goodsAdapter.setEmptyView(emptyView)
            emptyView.setEmptyText("热门商品已经出售完啦，过段时间再来看看吧～")
        }
        mViewModel.bannerLiveData.observe(this) { it ->
            var banner: CardBanner? = null
            it?.let {
                it.list?.let { list ->
                    banner = headBinding.banner
                    val lastIndex = list.size - 1
                    if (lastIndex != -1) {
                        // Only the last banner item is checked for a native express ad, and a
                        // dislike callback is attached to it.
                        val bannerBean = list[lastIndex] as BannerBean
                        if (bannerBean.ttNativeExpressAd != null) {
                            bannerBean.ttNativeExpressAd.setDislikeCallback(
                                mActivity,
                                object : TTAdDislike.DislikeInteractionCallback {
                                    override fun onShow() {}

                                    override fun onSelected(
                                        position: Int,
                                        value: String,
                                        enforce: Boolean
                                    ) {
                                        // With three items the ad sits at index 2, so it is
                                        // removed and position 2 is reported. With only the ad,
                                        // the list empties and the placeholder branch runs.
                                        list.remove(bannerBean)
                                        // keep a placeholder banner when the ad was the only item
                                        if (list.size == 0) {
                                            val bean = BannerBean()
                                            // The placeholder has no imgUrl, so onBindView loads
                                            // it from resourcesId.
                                            bean.resourcesId = R.mipmap.bg_ad_top
                                            bean.hrefType = "1"
                                            bean.hrefId = "1"
                                            list.add(bean)
                                            bannerAdapter.notifyDataSetChanged()
                                            return
                                        }
                                        // Only a plain removal reaches this point, so a removal is
                                        // reported.
                                        bannerAdapter.notifyItemRemoved(lastIndex)
                                    }

                                    override fun onCancel() {}
                                })
                        }
                    }
                    // Data is handed over before the banner is configured, and all setup is
                    // applied again on each banner emission.
                    bannerAdapter.setDatas(list)
                    banner?.apply {
                        visibility = View.VISIBLE
                        addBannerLifecycleObserver(this@ShopRecommendFragment)
                        indicator = CircleIndicator(requireContext())
                        setAdapter(bannerAdapter)
                        // Items of itemType 2 are the ad items drawn by onBindView, so taps on
                        // them are ignored; other items are routed by jumpByBanner.
                        setOnBannerListener { data, _ ->
                            if (data.itemType != 2) {
                                this.context?.apply {
                                    this.jumpByBanner(data)
                                }


                            }
                        }
                    }
                }
            }
            banner ?: let {
                headBinding.banner.visibility = View.GONE
            }
        }
    }

    /**
     * banner适配器
     */
    private val bannerAdapter by lazy {
        // Binds each banner page; recycled holders may have held either an ad view or an image.
        object : BannerAdImageAdapter<BannerBean>(null) {
            override fun onBindView(
                holder: BannerLayoutHolder,
                data: BannerBean,
                position: Int,
                size: Int
            ) {
                // Ad items draw the ad into the holder's layout view. Image items first clear any
                // ad left in a reused holder.
                if (data.itemType == 2) {
                    data.addAdToShow(holder.layoutView)
                } else {
                    holder.cleanAdView()
                    // A non-empty imgUrl is loaded from the network; otherwise resourcesId is
                    // loaded, as for the placeholder. DiskCacheStrategy.RESOURCE caches the
                    // transformed image.
                    if (!TextUtils.isEmpty(data.imgUrl)) {
                        GlideApp.with(this@ShopRecommendFragment).load(data.imgUrl)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .centerCrop(5)
                            .into(holder.imageTypeView)
                    } else {
                        GlideApp.with(this@ShopRecommendFragment).load(data.resourcesId)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .centerCrop(5)
                            .into(holder.imageTypeView)
                    }
                }
            }

        }
    }



}
