/*
 * Shows a mall screen with a header and a two-column product grid below it. The header holds a
 * banner sized by ratio and a category grid, and the screen also has a search box. The search
 * button, the keyboard action, the clear icon, the keyboard closing, pull-to-refresh and load-more
 * each set keyWord and page, then call loadMallData to ask MallViewModel for one page of products.
 * initObserver applies each product result to the adapter and the refresh view, using the page
 * number the response carries. It also fills the banner from bannerLiveData and handles ad
 * dislikes. A keyboard monitor is created in onVisible and released in onInvisible, and it reports
 * to change, which re-runs the search when the keyboard hides.
 */
package com.prilenia.xicheapp.ui.main.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.getDp
import com.renrafen.library.ext.hideKeyboard
import com.renrafen.library.ext.lastClickTime
import com.renrafen.library.ext.logD
import com.renrafen.library.ext.screenWidth
import com.renrafen.library.ext.textStringTrim
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.gyf.immersionbar.ImmersionBar
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseEmptyView
import com.prilenia.xicheapp.app.base.BaseNewFragment
import com.prilenia.xicheapp.app.ext.jumpByBanner
import com.prilenia.xicheapp.data.local.MallTypeBean
import com.prilenia.xicheapp.data.response.BannerBean
import com.prilenia.xicheapp.databinding.FragmentNewMallBinding
import com.prilenia.xicheapp.databinding.HeadNewMallTopBinding
import com.prilenia.xicheapp.listener.SimpleTextWatcher
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.ui.main.adapter.MallAdapter
import com.prilenia.xicheapp.ui.main.adapter.MallTypeAdapter
import com.prilenia.xicheapp.ui.main.viewmodel.MallViewModel
import com.prilenia.xicheapp.ui.mall.activity.MallActivity
import com.prilenia.xicheapp.uni.UniHelper
import com.prilenia.xicheapp.utils.FloatKeyboardMonitor
import com.prilenia.xicheapp.utils.UserCache
import com.prilenia.xicheapp.utils.glide.GlideApp
import com.prilenia.xicheapp.widget.banner.adapter.BannerAdImageAdapter
import com.prilenia.xicheapp.widget.banner.holder.BannerLayoutHolder
import com.prilenia.xicheapp.widget.banner.indicator.CircleIndicator
import com.prilenia.xicheapp.widget.banner.listener.OnBannerListener
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Implements InputChanger so FloatKeyboardMonitor can report keyboard show and hide through
 * change.
 */
class NewMallFragment : BaseNewFragment<MallViewModel, FragmentNewMallBinding>(),
    FloatKeyboardMonitor.InputChanger {

    /**
     * Last keyboard state reported by change. The clear icon reads it to decide whether to reload
     * now or wait for the keyboard to hide.
     */
    private var keyboardIsShow = false

    private val mallTypeAdapter by lazy { MallTypeAdapter() }
    private val mallAdapter by lazy { MallAdapter() }

    /**
     * This getter builds a new GridLayoutManager on every access, and initView reads it only once.
     */
    private val hotMallLayoutManager get() = GridLayoutManager(requireContext(), 2)

    private val emptyView by lazy { BaseEmptyView(requireActivity()) }
    /**
     * One-based product page. It is reset to 1 on a new search or a refresh and raised on
     * load-more. The observer lowers it again when a request returns null, so the next load-more
     * asks for the same page.
     */
    var page = 1

    /**
     * Trimmed text of the last committed search. Empty means the unfiltered list, and it also
     * decides whether the header shows and which empty-view text appears.
     */
    private var keyWord = ""

    private val bannerAdapter by lazy {
        object : BannerAdImageAdapter<BannerBean>(null) {
            override fun onBindView(
                holder: BannerLayoutHolder,
                data: BannerBean,
                position: Int,
                size: Int
            ) {
                // Items of type 2 carry an ad that is attached into the holder's layout view.
                // Other items first clear any ad left in the recycled holder, then load an image.
                if (data.itemType == 2) {
                    data.addAdToShow(holder.layoutView)
                } else {
                    holder.cleanAdView()
                    // A remote imgUrl wins; otherwise the local resourcesId is loaded, as for the
                    // placeholder bean built when the last ad is disliked.
                    if (!TextUtils.isEmpty(data.imgUrl)) {
                        GlideApp.with(this@NewMallFragment)
                            .load(data.imgUrl)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .centerCrop(5)
                            .into(holder.imageTypeView)
                    } else {
                        GlideApp.with(this@NewMallFragment)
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
     * Inflated once with no parent, because it is added to mallAdapter as a header view.
     */
    private val headBinding by lazy {
        DataBindingUtil.inflate<HeadNewMallTopBinding>(
            layoutInflater,
            R.layout.head_new_mall_top,
            null,
            false
        )
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Posting waits for layout so the banner width is known; if it is still 0, the screen
        // width minus 30dp is used instead. Height keeps a 345:194 ratio with integer division, so
        // a width of 1035 gives 1035*194/345 = 582.
        headBinding.banner.post {
            val construct = ConstraintSet()
            construct.clone(headBinding.layoutTop)
            var constraintW: Int
            if (headBinding.banner.width != 0) {
                constraintW = headBinding.banner.width
            } else {
                constraintW = (screenWidth - getDp(30))
            }
            val constraintH = constraintW * 194 / 345
            construct.constrainHeight(R.id.banner, constraintH)
            // The computed pixel size is kept on the view model.
            mViewModel.bannerWidth = constraintW
            mViewModel.bannerHeight = constraintH
            construct.applyTo(headBinding.layoutTop)
        }
        mViewBind.rcHot.apply {
            layoutManager = hotMallLayoutManager
            setHasFixedSize(true)
        }

        // Guards against adding the header a second time if initView runs again while the lazy
        // adapters still hold it.
        if (mallAdapter.headerLayoutCount == 0) {
            mallTypeAdapter.setNewInstance(MallTypeBean.getMallTypeData())
            headBinding.rcMallType.layoutManager = GridLayoutManager(requireContext(), 4)
            // Opening a category requires login; otherwise LoginActivity is opened instead.
            mallTypeAdapter.setOnItemClickListener { _, _, position ->
                if (UserCache.isLogin()) {
                    MallActivity.start(
                        requireContext(),
                        mallTypeAdapter.data[position].actionId
                    )
                } else {
                    LoginActivity.startActivity()
                }
            }
            headBinding.rcMallType.adapter = mallTypeAdapter
            mallAdapter.addHeaderView(headBinding.root)
        }
        // clickNoRepeat debounces through lastClickTime. A search commits the trimmed text and
        // restarts at page 1 with the refresh animation.
        mViewBind.tvSearch.clickNoRepeat {
            mViewBind.etStarch.hideKeyboard()
            keyWord = mViewBind.etStarch.textStringTrim()
            page = 1
            loadMallData(true)
        }
        mViewBind.etStarch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Both the unspecified and the search IME actions run the same search as tvSearch.
                // Returning true consumes the action, and any other action is left to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mViewBind.etStarch.hideKeyboard()
                    keyWord = mViewBind.etStarch.textStringTrim()
                    page = 1
                    loadMallData(true)
                    return true
                }
                return false
            }
        })
        mViewBind.etStarch.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // The clear icon is visible only while the field has text.
                if (TextUtils.isEmpty(s)) {
                    mViewBind.ivDelete.visibility = View.GONE
                } else {
                    mViewBind.ivDelete.visibility = View.VISIBLE
                }
            }

        })
        // When the keyboard is hidden, clearing lastClickTime lets performClick pass the debounce,
        // so the unfiltered list reloads at once. While the keyboard is shown, change does the
        // reload when it hides.
        mViewBind.ivDelete.clickNoRepeat {
            mViewBind.etStarch.setText("")
            if (!keyboardIsShow) {
                //立刻恢复原来列表
                lastClickTime = 0
                mViewBind.tvSearch.performClick()
            }
        }
        // Lets the header and the empty view show together, so the banner and categories stay
        // visible when there are no products.
        mallAdapter.headerWithEmptyEnable = true
        mallAdapter.setOnItemClickListener { _, _, position ->
            if (UserCache.isLogin()) {
                UniHelper.toIntegralProduct(requireContext(), mallAdapter.data[position].id)
            } else {
                LoginActivity.startActivity()
            }
        }
        // Paging is driven by the adapter's loadMoreModule. The refresh view's own load-more is
        // switched on only after the end is reached, to show its no-more-data state.
        mViewBind.refreshView.setEnableLoadMore(false)
        mallAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page is raised before the request, and the observer rolls it back if the result
            // is null.
            page++
            loadMallData(false)
        }
        mViewBind.rcHot.adapter = mallAdapter

        // A refresh keeps the current keyword and restarts at page 1. No extra animation is
        // requested because the gesture already shows one.
        mViewBind.refreshView.setOnRefreshListener {
            page = 1
            loadMallData(false)
        }

        loadData()
    }

    private fun loadData() {
        loadMallData(false)
        mViewModel.getMallBanner()
    }

    /**
     * showPd only controls the refresh animation; the view model is always called with showPd =
     * false. On page 1 the header hides while a keyword is set, so search results appear without
     * the banner and categories.
     */
    private fun loadMallData(showPd: Boolean) {
        if (showPd)
            mViewBind.refreshView.autoRefreshAnimationOnly()
        if (page == 1) {
            if (TextUtils.isEmpty(keyWord)) {
                headBinding.layoutTop.visibility = View.VISIBLE
            } else {
                headBinding.layoutTop.visibility = View.GONE
            }
        }
        mViewModel.getProductList("0", 0, keyWord, page, showPd = false)
    }

    override fun initObserver() {
        mViewModel.productLiveData.observe(this) {
            // A null value marks a failed load: the page is rolled back and load-more is marked
            // failed.
            if (it == null) {
                if (page > 1) page--
                mallAdapter.loadMoreModule.loadMoreFail()
                return@observe
            }
            it.list?.run {
                // Replace-or-append is chosen by the response's own page field, not the fragment's
                // page.
                if (it.page == 1) {
                    mallAdapter.setNewInstance(this)
                    mViewBind.refreshView.finishRefresh()
                } else {
                    mallAdapter.addData(this)
                    mViewBind.refreshView.finishLoadMore()
                }
                // At the end, the adapter stops asking for more and the refresh view shows its
                // no-more-data state.
                if (it.isEnd) {
                    mallAdapter.loadMoreModule.loadMoreEnd(true)
                    mViewBind.refreshView.finishLoadMoreWithNoMoreData()
                    mViewBind.refreshView.setEnableLoadMore(true)
                } else {
                    mallAdapter.loadMoreModule.loadMoreComplete()
                }
            } ?: kotlin.run {
                // A result with a null list is treated the same as reaching the end.
                mallAdapter.loadMoreModule.loadMoreEnd(true)
                mViewBind.refreshView.finishLoadMoreWithNoMoreData()
                mViewBind.refreshView.setEnableLoadMore(true)
            }

            // The empty view is set after every result. Its text depends on whether a keyword is
            // active.
            mallAdapter.setEmptyView(emptyView)
            if (TextUtils.isEmpty(keyWord))
                emptyView.setEmptyText("热门商品已经出售完啦，过段时间再来看看吧～")
            else
                emptyView.setEmptyText("换个关键字试试吧～")

        }

        mViewModel.bannerLiveData.observe(this) {
            // show stays false unless a non-null list arrives, in which case the banner is hidden.
            var show = false
            it?.run {
                list?.run {
                    show = true
                    // Only the last item is checked for an express ad, and a dislike callback is
                    // registered on it.
                    val mindex = this.size - 1
                    if (mindex != -1) {
                        val banner = this[mindex]
                        if (banner.ttNativeExpressAd != null) {
                            banner.ttNativeExpressAd.setDislikeCallback(
                                mActivity,
                                object : TTAdDislike.DislikeInteractionCallback {
                                    override fun onSelected(
                                        position: Int,
                                        value: String,
                                        enforce: Boolean
                                    ) {
                                        // The disliked banner is removed from the same list passed
                                        // to setDatas. If that empties the list, a local
                                        // placeholder with hrefType and hrefId "1" is added and
                                        // the whole banner is redrawn. Otherwise the item at
                                        // mindex, where the ad sat, is removed.
                                        this@run.remove(banner)
                                        if (size == 0) {
                                            val bean = BannerBean()
                                            bean.resourcesId = R.mipmap.bg_ad_top
                                            bean.hrefType = "1"
                                            bean.hrefId = "1"
                                            add(bean)
                                            bannerAdapter.notifyDataSetChanged()
                                        } else {
                                            bannerAdapter.notifyItemRemoved(mindex)
                                        }
                                    }

                                    override fun onCancel() {
                                    }

                                    override fun onShow() {
                                    }
                                })
                        }
                    }

                    // Each emission re-binds the data, lifecycle observer, a new indicator, the
                    // adapter and the click listener. Clicks on ad items (type 2) are ignored, and
                    // the others go through jumpByBanner.
                    bannerAdapter.setDatas(this)
                    headBinding.banner.visibility = View.VISIBLE
                    headBinding.banner.apply {
                        addBannerLifecycleObserver(this@NewMallFragment)
                        indicator = CircleIndicator(requireContext())
                        adapter = bannerAdapter
                        setOnBannerListener(OnBannerListener<BannerBean> { data, _ ->
                            if (data.itemType != 2) {
                                context?.run {
                                    jumpByBanner(data)
                                }
                            }
                        })
                    }
                }
            }
            if (!show) {
                headBinding.banner.visibility = View.GONE
            }
        }
        // Observed with an empty body.
        mViewModel.equityLiveData.observe(this) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onVisible() {
        super.onVisible()
        // On every show, the status bar colour is set, the search field is pushed below the status
        // bar, and a new keyboard monitor is created with this fragment as its listener.
        ImmersionBar.with(this).statusBarColor(R.color.colorMain)
            .statusBarDarkFont(true).init()

        ImmersionBar.setTitleBarMarginTop(this, mViewBind.etStarch)
        FloatKeyboardMonitor.getNewInstance(context, 0, this)
    }

    override fun onInvisible() {
        super.onInvisible()
        // Releases the monitor when the fragment is hidden, so keyboard changes are no longer
        // reported here.
        FloatKeyboardMonitor.getInstanceOrNull()?.onDestory()
    }

    override fun change(show: Boolean, height: Int) {
        "键盘展现==${show}\n高度==${height}".logD()
        keyboardIsShow = show
        //软键盘消失，重新搜索
        if (!show) {
            //立刻恢复原来列表
            lastClickTime = 0
            mViewBind.tvSearch.performClick()
        }
    }


}
