/*
 * Drives the home tab: a pull-to-refresh article list whose header view holds the banner, a grid
 * of action shortcuts, and hot-sale and group-buy grids, plus several entry links. loadData sends
 * one HomeViewModel request per section, and the LiveData observers set up in initObserver fill
 * the matching adapter or hide the matching card as each result arrives, in no fixed order. The
 * page field is shared by the refresh listener, the article load-more listener and the article
 * observer. The action grid is rebuilt from isChecking and newVersion, which
 * AppStoreUtils.isExamine and UpdateChecking events on EventBus keep current. Most taps check
 * UserCache.isLogin and open LoginActivity when the user is not signed in.
 */
package com.prilenia.xicheapp.ui.main.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.grid
import com.renrafen.library.ext.jump
import com.renrafen.library.ext.toast
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.utils.DoubleUtils
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseEmptyView
import com.prilenia.xicheapp.app.base.BaseNewFragment
import com.prilenia.xicheapp.app.ext.jumpByBanner
import com.prilenia.xicheapp.data.event.UpdateChecking
import com.prilenia.xicheapp.data.local.MineMoreBean
import com.prilenia.xicheapp.data.response.ArticleBean
import com.prilenia.xicheapp.data.response.BannerBean
import com.prilenia.xicheapp.databinding.FragmentHomeBinding
import com.prilenia.xicheapp.databinding.LayoutHomeTopBinding
import com.prilenia.xicheapp.ui.ad.activity.ADActivity
import com.prilenia.xicheapp.ui.ad.activity.NoviceVideoListActivity
import com.prilenia.xicheapp.ui.dialog.ExchangeConfirmDialog
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.ui.main.activity.ActivityGoodsActivity
import com.prilenia.xicheapp.ui.main.activity.DYActivity
import com.prilenia.xicheapp.ui.main.activity.GroupBuyListActivity
import com.prilenia.xicheapp.ui.main.activity.InformationActivity
import com.prilenia.xicheapp.ui.main.adapter.GroupBuyAdapter
import com.prilenia.xicheapp.ui.main.adapter.HomeActionAdapter
import com.prilenia.xicheapp.ui.main.adapter.HomeArticleAdapter
import com.prilenia.xicheapp.ui.main.adapter.MallAdapter
import com.prilenia.xicheapp.ui.main.viewmodel.HomeViewModel
import com.prilenia.xicheapp.ui.mall.activity.FhMallActivity
import com.prilenia.xicheapp.ui.mall.activity.XhMallActivity
import com.prilenia.xicheapp.ui.merchants.activity.OfficialMerchantsActivity
import com.prilenia.xicheapp.ui.merchants.activity.StoreSettledActivity
import com.prilenia.xicheapp.uni.UniHelper
import com.prilenia.xicheapp.utils.AppCache
import com.prilenia.xicheapp.utils.AppStoreUtils
import com.prilenia.xicheapp.utils.UserCache
import com.prilenia.xicheapp.utils.glide.GlideApp
import com.prilenia.xicheapp.utils.scan.activity.CaptureActivity
import com.prilenia.xicheapp.widget.banner.CardBanner
import com.prilenia.xicheapp.widget.banner.adapter.BannerAdImageAdapter
import com.prilenia.xicheapp.widget.banner.holder.BannerLayoutHolder
import com.prilenia.xicheapp.widget.banner.indicator.CircleIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * mViewModel, mViewBind and mActivity come from BaseNewFragment; initView and initObserver
 * override hooks of that base class.
 */
class HomeFragment : BaseNewFragment<HomeViewModel, FragmentHomeBinding>() {

    /**
     * Set to true only at the end of initView, after the first loadData call has been sent.
     */
    var isInitView: Boolean = false

    /**
     * Article page number. Pull-to-refresh resets it to 1, load-more raises it before requesting,
     * and a failed response lowers it again, so page 3 failing drops back to 2 and the next scroll
     * asks for page 3 again.
     */
    var page = 1

    private val articleAdapter: HomeArticleAdapter by lazy { HomeArticleAdapter() }
    /**
     * Lazy because requireActivity would throw if this ran before the fragment is attached.
     */
    private val emptyView: BaseEmptyView by lazy { BaseEmptyView(requireActivity()) }
    private val mallAdapter: MallAdapter by lazy { MallAdapter() }
    private val groupBuyAdapter: GroupBuyAdapter by lazy { GroupBuyAdapter() }

    /**
     * Inflated with no parent and attachToRoot false because it becomes a header of
     * articleAdapter, not a child of the fragment layout; lazy, so the same header instance is
     * reused for the fragment's lifetime.
     */
    private val headBinding: LayoutHomeTopBinding by lazy {
        DataBindingUtil.inflate<LayoutHomeTopBinding>(
            layoutInflater,
            R.layout.layout_home_top, null, false
        )
    }

    /**
     * Captured when the fragment is built. onResume and onEventMainThread refresh it, and
     * getHomeAction reads it together with newVersion to build the action list.
     */
    private var isChecking: Boolean = AppStoreUtils.isExamine()

    /**
     * Stays -1 until an UpdateChecking event with isChecking true supplies a value; events with
     * isChecking false leave the last value in place.
     */
    private var newVersion: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so UpdateChecking events reach this fragment for
        // its whole lifetime, not only while its view exists.
        EventBus.getDefault().register(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A refresh reloads every home section, not just the articles, starting again at page 1.
        mViewBind.refreshView.setOnRefreshListener {
            page = 1
            loadData()
        }

        // Search and message taps go through UniHelper only for a signed-in user; otherwise the
        // login screen opens.
        mViewBind.tvSearch.clickNoRepeat {
            if (UserCache.isLogin()) {
                UniHelper.toSearch(requireContext())
            } else {
                LoginActivity.startActivity()
            }
        }

        mViewBind.ivRedPacket.clickNoRepeat {
            // The red-packet icon opens CaptureActivity for a result, using request code 1000.
            val intent = Intent(requireActivity(), CaptureActivity::class.java)
            startActivityForResult(intent, 1000)
        }

        mViewBind.ivMsg.clickNoRepeat {
            if (UserCache.isLogin()) {
                UniHelper.toMessageCenter(requireContext())
            } else {
                LoginActivity.startActivity()
            }
        }

        // Fills the action grid in the header from the current isChecking and newVersion.
        updateActionView()

        val rcInformation: RecyclerView = mViewBind.rcInformation
        rcInformation.layoutManager = LinearLayoutManager(requireContext())

        // Keeps the header visible even when the article list is empty, so the banner and grids
        // still show with no articles.
        articleAdapter.headerWithEmptyEnable = true
        // headBinding and the adapters outlive a recreated view, so this guard stops the header
        // and its listeners from being added a second time.
        if (articleAdapter.headerLayoutCount == 0) {
            articleAdapter.addHeaderView(headBinding.root)
            headBinding.tvHotSaleMore.clickNoRepeat {
                // Navigation to the mall is handed off by posting the plain string "go_mall_page"
                // on the default EventBus, not by starting an activity here.
                EventBus.getDefault().post("go_mall_page")
            }
            val rcHotGroup = headBinding.rcHotGroup
            // Turned off so the inner grid does not take scroll gestures from the outer article
            // list it is nested in.
            rcHotGroup.setNestedScrollingEnabled(false)
            rcHotGroup.grid(2)
            groupBuyAdapter.setOnItemClickListener { adapter, view, position ->
                if (UserCache.isLogin()) {
                    UniHelper.toGroupByDetails(
                        requireContext(),
                        groupBuyAdapter.data[position].id
                    )
                } else {
                    LoginActivity.startActivity()
                }
            }
            // Load-more ends at once, so this grid shows only the single page requested in
            // loadData.
            groupBuyAdapter.loadMoreModule.setOnLoadMoreListener {
                groupBuyAdapter.loadMoreModule.loadMoreEnd(true)
            }
            rcHotGroup.adapter = groupBuyAdapter

            headBinding.tvHotGroupMore.clickNoRepeat {
                if (UserCache.isLogin()) {
                    requireActivity().jump(GroupBuyListActivity::class.java)
                } else {
                    LoginActivity.startActivity()
                }
            }

            val rcHotSale = headBinding.rcHotSale
            rcHotSale.setNestedScrollingEnabled(false)
            rcHotSale.grid(2)
            mallAdapter.setOnItemClickListener { adapter, view, position ->
                if (UserCache.isLogin()) {
                    UniHelper.toIntegralProduct(
                        requireContext(),
                        mallAdapter.data[position].id
                    )
                } else {
                    LoginActivity.startActivity()
                }
            }
            // Same as the group-buy grid: the hot-sale grid never asks for a second page.
            mallAdapter.loadMoreModule.setOnLoadMoreListener {
                mallAdapter.loadMoreModule.loadMoreEnd(true)
            }
            rcHotSale.adapter = mallAdapter

            headBinding.tvInformationMore.clickNoRepeat {
                requireActivity().jump(InformationActivity::class.java)
            }
            headBinding.layoutOfficial.clickNoRepeat {
                if (UserCache.isLogin()) {
                    requireActivity().jump(OfficialMerchantsActivity::class.java)
                } else {
                    LoginActivity.startActivity()
                }
            }
            headBinding.layoutStoreSettled.clickNoRepeat {
                if (UserCache.isLogin()) {
                    requireActivity().jump(StoreSettledActivity::class.java)
                } else {
                    LoginActivity.startActivity()
                }

            }
        }
        // The refresh layout's own load-more starts disabled; article paging runs through
        // articleAdapter.loadMoreModule. The article observer enables it again only when the last
        // page is reached.
        mViewBind.refreshView.setEnableLoadMore(false)

        articleAdapter.setOnItemClickListener { adapter, view, position ->
            if (UserCache.isLogin()) {
                // Rows that carry ttNativeExpressAd are ad items; taps on them do nothing here,
                // and only normal rows open an article detail by id.
                if (articleAdapter.data[position].ttNativeExpressAd == null) {
                    UniHelper.toArticleDetail(
                        requireContext(),
                        articleAdapter.data[position].id
                    )
                }
            } else {
                LoginActivity.startActivity()
            }
        }
        articleAdapter.loadMoreModule.setOnLoadMoreListener {
            // Raised before the request; the article observer lowers it again if the response is
            // null.
            page++
            loadMoreArticle()
        }
        rcInformation.adapter = articleAdapter
        // First load of all sections. The results come back through the observers registered in
        // initObserver.
        loadData()
        isInitView = true
    }

    /**
     * Sets up a five-column action grid. Clicks dispatch on each item's actionId rather than its
     * position, so reordering the list from getHomeAction does not change where a tap leads; an id
     * with no branch does nothing.
     */
    private fun updateActionView() {
        val rcAction = headBinding.rcAction

        rcAction.setNestedScrollingEnabled(false)
        rcAction.layoutManager = GridLayoutManager(requireContext(), 5)
        rcAction.adapter = actionAdapter
        // Initial contents. onResume and onEventMainThread replace the list with setNewInstance
        // when isChecking or newVersion changes.
        actionAdapter.setNewInstance(MineMoreBean.getHomeAction(isChecking, newVersion))
        actionAdapter.setOnItemClickListener { adapter, view, position ->
            when (actionAdapter.data[position].actionId) {
                1 -> {
                    if (UserCache.isLogin()) {
                        requireActivity().jump(ADActivity::class.java)
                    } else {
                        LoginActivity.startActivity()
                    }
                }
                2 -> {
                    requireActivity().jump(NoviceVideoListActivity::class.java)
                }
                3 -> {
                    if (UserCache.isLogin()) {
                        requireActivity().jump(XhMallActivity::class.java)
                    } else {
                        LoginActivity.startActivity()
                    }
                }
                4 -> {
                    // Only this branch drops rapid repeat taps, so a double tap cannot open two
                    // dialogs or send two home-info requests.
                    if (DoubleUtils.isFastDoubleClick()) {
                        return@setOnItemClickListener
                    }
                    val exchangeText = AppCache.getExchangeText()
                    val exchangeUrl = AppCache.getExchangeUrl()
                    // Both the text and the URL must be non-empty; if either is empty, the else
                    // branch runs.
                    if (!TextUtils.isEmpty(exchangeText) && !TextUtils.isEmpty(exchangeUrl)) {
                        val dialog =
                            ExchangeConfirmDialog(
                                requireContext(),
                                exchangeText,
                                exchangeUrl
                            )
                        dialog.show()
                    } else {
                        // exchange data not loaded yet: request it and ask the user to retry
                        mViewModel.requestHomeInfo()
                        toast("正在查询交易所数据，请稍后再次点击")
                    }
                }
                5 -> {
                    if (UserCache.isLogin()) {
                        UniHelper.toMessageCenter(requireContext())
                    } else {
                        LoginActivity.startActivity()
                    }
                }
                6 -> {
                    if (UserCache.isLogin()) {
                        UniHelper.toActivityStore(requireActivity() as AppCompatActivity)
                    } else {
                        LoginActivity.startActivity()
                    }
                }
                7 -> {
                    requireActivity().jump(ActivityGoodsActivity::class.java)
                }
                8 -> {
                    if (UserCache.isLogin()) {
                        val activity = requireActivity()
                        UniHelper.toVipCenter(activity)
                    } else {
                        LoginActivity.startActivity()
                    }
                }
                9 -> {
                    if (UserCache.isLogin()) {
                        requireActivity().jump(FhMallActivity::class.java)
                    } else {
                        LoginActivity.startActivity()
                    }
                }
                10 -> {
                    if (UserCache.isLogin()) {
                        UniHelper.toMallStore(requireContext())
                    } else {
                        LoginActivity.startActivity()
                    }
                }
                11 -> {
                    requireActivity().jump(DYActivity::class.java)
                }
            }
        }
    }

    /**
     * Sends every home request at once with fixed arguments for products and group buys; the
     * meaning of those literal arguments is defined by HomeViewModel.
     */
    private fun loadData() {
        mViewModel.getProductList(
            "0",
            0,
            "",
            "1",
            "1",
            1
        )
        mViewModel.getGroupBuy("1", 1, 30)

        // 3 articles per page while AppStoreUtils.isExamine() is true, otherwise 10.
        // loadMoreArticle picks its size the same way.
        val pageSize = if (AppStoreUtils.isExamine()) 3 else 10
        // Uses the current page, which the refresh listener sets to 1. The observer then decides
        // between replace and append from data.page.
        mViewModel.getArticleList(page, pageSize)
        mViewModel.getHomeBanner()
        // The poster is requested only outside the examine state; the ad-state observer applies
        // the same rule.
        if (!AppStoreUtils.isExamine()) {
            mViewModel.getHomePoster()
        }
        mViewModel.requestAdState()
        // Also sent again from action id 4 when the cached exchange text or URL is empty.
        mViewModel.requestHomeInfo()
    }

    /**
     * Scrolling requests only the next article page; the other sections are not reloaded.
     */
    private fun loadMoreArticle() {
        val pageSize = if (AppStoreUtils.isExamine()) 3 else 10
        mViewModel.getArticleList(page, pageSize)
    }

    /**
     * Every observer uses the fragment itself as lifecycle owner, so each stays active until the
     * fragment is destroyed.
     */
    override fun initObserver() {
        mViewModel.bannerLiveData.observe(this) { data ->
            var tempBanner: CardBanner? = null
            // A null response or a null list leaves tempBanner null, and the check after this
            // block then hides the banner.
            if (data != null) {
                tempBanner = data.list?.let {
                    val banner = headBinding.banner
                    // Index of the last banner entry: a list of 3 gives 2, and an empty list gives
                    // -1, which skips the ad check but still shows the banner with no items.
                    val index = it.size - 1
                    if (index != -1) {
                        val bannerBean: BannerBean = it[index]
                        // Only the last entry is checked for an express ad and given a dislike
                        // callback.
                        if (bannerBean.ttNativeExpressAd != null) {
                            bannerBean.ttNativeExpressAd.setDislikeCallback(
                                mActivity,
                                object : TTAdDislike.DislikeInteractionCallback {
                                    override fun onSelected(
                                        position: Int,
                                        value: String,
                                        enforce: Boolean,
                                    ) {
                                        // Removes the entry from the same list handed to setDatas.
                                        // If that empties it, a local placeholder using mipmap
                                        // bg_ad_top, hrefType "1" and hrefId "1" fills the slot.
                                        // For example, a lone ad at index 0 is replaced in place
                                        // and slot 0 is redrawn.
                                        it.remove(bannerBean)
                                        // keep a default banner when the last ad is dismissed
                                        if (it.size == 0) {
                                            val bean = BannerBean()
                                            bean.resourcesId = R.mipmap.bg_ad_top
                                            bean.hrefType = "1"
                                            bean.hrefId = "1"
                                            it.add(bean)
                                            bannerAdapter.notifyItemChanged(index)
                                        } else {
                                            // With other entries left, the captured index is
                                            // reported as removed.
                                            bannerAdapter.notifyItemRemoved(index)
                                        }
                                    }

                                    override fun onCancel() {

                                    }

                                    override fun onShow() {
                                    }

                                })
                        }
                    }
                    bannerAdapter.setDatas(it)
                    banner.visibility = View.VISIBLE
                    // Lets the banner follow the fragment's lifecycle.
                    banner.addBannerLifecycleObserver(this)
                    banner.setIndicator(CircleIndicator(requireContext()))
                    banner.setAdapter(bannerAdapter)
                    // Items of itemType 2 are ad views drawn by bannerAdapter, and clicks on them
                    // are ignored; every other item is routed through jumpByBanner.
                    banner.setOnBannerListener { dt, _ ->
                        if (dt.itemType != 2) {
                            banner.context?.jumpByBanner(dt)
                        }
                    }
                    banner
                }
            }

            if (tempBanner == null) {
                headBinding.banner.visibility = View.GONE
            }
        }

        // A null response means the request failed. The information card is shown in either case.
        mViewModel.articleLiveData.observe(this) { data ->
            headBinding.cardInformation.visibility = View.VISIBLE
            if (data == null) {
                mViewBind.refreshView.finishRefresh()
                // Failure rollback: the refresh spinner stops, page goes back one step when above
                // 1, and the adapter shows its load-more failure state.
                if (page > 1) page--
                articleAdapter.loadMoreModule.loadMoreFail()
                return@observe
            }
            // Dislike callbacks are attached first, then page 1 replaces the list and any later
            // page is appended.
            val tempList = data.list?.apply {
                dealArticleAd(this)
                if (data.page == 1) {
                    articleAdapter.setNewInstance(this)
                    mViewBind.refreshView.finishRefresh()
                } else {
                    articleAdapter.addData(this)
                    mViewBind.refreshView.finishLoadMore()
                }
                // On the last page the adapter stops paging and the refresh layout is marked as
                // having no more data.
                if (data.isEnd) {
                    articleAdapter.loadMoreModule.loadMoreEnd(true)
                    mViewBind.refreshView.finishLoadMoreWithNoMoreData()
                    mViewBind.refreshView.setEnableLoadMore(true)
                } else {
                    articleAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            // A response with a null list is treated like the last page.
            if (tempList == null) {
                articleAdapter.loadMoreModule.loadMoreEnd(true)
                mViewBind.refreshView.finishLoadMoreWithNoMoreData()
                mViewBind.refreshView.setEnableLoadMore(true)
            }
            // Set after every response; the adapter shows it only while it holds no rows.
            articleAdapter.setEmptyView(emptyView)
            emptyView.setEmptyText("暂无数据")
        }

        // Acts only when the ad flag differs from the cached one. For example, a cached false
        // followed by true is saved, and then the banner, plus the poster outside the examine
        // state, is fetched again.
        mViewModel.adStateLiveData.observe(this) { hasAd ->
            if (hasAd == AppCache.hasAd()) {
                return@observe
            }
            AppCache.saveAdState(hasAd)
            mViewModel.getHomeBanner()
            if (!AppStoreUtils.isExamine()) {
                mViewModel.getHomePoster()
            }
        }

        // A null or empty list hides the hot-sale card and returns before touching mallAdapter, so
        // the old items stay in the adapter, hidden.
        mViewModel.productLiveData.observe(this) { data ->
            if (data?.list == null || data.list.isEmpty()) {
                headBinding.cardHotSale.visibility = View.GONE
                return@observe
            }
            headBinding.cardHotSale.visibility = View.VISIBLE
            val tempList = data.list?.apply {
                // Page 1 replaces the grid's items and any later page appends. In practice only
                // page 1 arrives, because this grid never pages.
                if (data.page == 1) {
                    mallAdapter.setNewInstance(this)
                } else {
                    mallAdapter.addData(this)
                }
                if (data.isEnd) {
                    mallAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    mallAdapter.loadMoreModule.loadMoreComplete()
                }
            }

            if (tempList == null) {
                mallAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }

        // Group buys follow the same show, hide and fill pattern as the hot-sale products.
        mViewModel.groupByLiveData.observe(this) { data ->
            if (data?.list == null || data.list.isEmpty()) {
                headBinding.cardHotGroup.visibility = View.GONE
                return@observe
            }
            headBinding.cardHotGroup.visibility = View.VISIBLE
            val tempList = data.list?.apply {
                if (data.page == 1) {
                    groupBuyAdapter.setNewInstance(this)
                } else {
                    groupBuyAdapter.addData(this)
                }
                if (data.isEnd) {
                    groupBuyAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    groupBuyAdapter.loadMoreModule.loadMoreComplete()
                }
            }

            if (tempList == null) {
                groupBuyAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    /**
     * Gives each ad row a dislike callback that removes that same object from articleAdapter.
     * Because no index is captured, earlier removals or appends do not affect which row goes.
     */
    private fun dealArticleAd(it: List<ArticleBean>) {
        it.forEach { obj ->
            if (obj.ttNativeExpressAd != null) {
                obj.ttNativeExpressAd.setDislikeCallback(
                    mActivity,
                    object : TTAdDislike.DislikeInteractionCallback {
                        override fun onSelected(
                            position: Int,
                            value: String,
                            enforce: Boolean,
                        ) {
                            articleAdapter.remove(obj)
                        }

                        override fun onCancel() {
                        }

                        override fun onShow() {
                        }

                    })
            }

        }
    }

    override fun onVisible() {
        super.onVisible()
        // Runs each time the tab becomes visible, so the toolbar offset and the dark status-bar
        // icons are applied again after another screen changes them.
        ImmersionBar.with(this)
            .titleBar(R.id.layout_toolbar)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onResume() {
        super.onResume()
        // The examine state may have changed while the user was away; the list is rebuilt only on
        // a change, and newVersion is left as is.
        if (isChecking != AppStoreUtils.isExamine()) {
            isChecking = AppStoreUtils.isExamine()
            actionAdapter.setNewInstance(MineMoreBean.getHomeAction(isChecking, newVersion))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Destroys every express-ad object that the view model collected in allTTAdData.
        mViewModel.allTTAdData.forEach {
            it.destroy()
        }
    }

    /**
     * Delivered on the main thread, so the adapter can be updated directly. isChecking is always
     * overwritten, but newVersion only when isChecking is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(updateMessage: UpdateChecking) {
        isChecking = updateMessage.isChecking
        if (isChecking) {
            newVersion = updateMessage.newVersion
        }
        actionAdapter.setNewInstance(MineMoreBean.getHomeAction(isChecking, newVersion))
    }

    /**
     * Created on first use by the banner observer; being lazy, its place after the methods that
     * use it does not matter.
     */
    private val bannerAdapter by lazy {
        object : BannerAdImageAdapter<BannerBean>(null) {
            override fun onBindView(
                holder: BannerLayoutHolder,
                data: BannerBean,
                position: Int,
                size: Int,
            ) {
                // Ad items get their ad view inserted into layoutView. Other items first clear any
                // ad view left from a reused holder, then load imgUrl if it is non-empty, or else
                // resourcesId, as the dislike placeholder does.
                if (data.itemType == 2) {
                    data.addAdToShow(holder.layoutView)
                } else {
                    holder.cleanAdView()
                    if (!TextUtils.isEmpty(data.imgUrl)) {
                        GlideApp.with(this@HomeFragment)
                            .load(data.imgUrl)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .centerCrop(5)
                            .into(holder.imageTypeView)
                    } else {
                        GlideApp.with(this@HomeFragment)
                            .load(data.resourcesId)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .centerCrop(5)
                            .into(holder.imageTypeView)
                    }

                }
            }
        }
    }

    /**
     * First touched in updateActionView, later replaced by onResume and onEventMainThread through
     * setNewInstance.
     */
    private val actionAdapter: HomeActionAdapter by lazy { HomeActionAdapter() }
}
