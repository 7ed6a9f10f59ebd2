/*
 * Loads each part of the home screen through rxHttpRequest blocks and posts the result to that
 * part's LiveData, where null means the request failed. Article pages and the banner carousel go
 * through a second stage. Unless review mode is on or ads are off, that stage asks the openadsdk
 * SDK for express ads and splices them into the list before posting. Loaded article ads pile up in
 * allTTAdData and the shown banner ad sits in bannerAd, which onCleared destroys. Banner and
 * poster responses are also cached as JSON in AppCache, keyed by request path.
 */
package com.prilenia.xicheapp.ui.main.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.base.Ktx
import com.renrafen.library.ext.getDp
import com.renrafen.library.ext.getScreenWidth
import com.renrafen.library.ext.logE
import com.renrafen.library.ext.px2dp
import com.renrafen.library.ext.rxHttpRequest
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.prilenia.xicheapp.ad.AdHelper
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.data.response.ArticleBean
import com.prilenia.xicheapp.data.response.ArticleListBean
import com.prilenia.xicheapp.data.response.BannerBean
import com.prilenia.xicheapp.data.response.BannerListBean
import com.prilenia.xicheapp.data.response.GroupBuyListBean
import com.prilenia.xicheapp.data.response.ProductListBean
import com.prilenia.xicheapp.utils.AppCache
import com.prilenia.xicheapp.utils.AppStoreUtils
import rxhttp.wrapper.utils.GsonUtil
import kotlin.math.min

class HomeViewModel : BaseViewModel() {

    /**
     * Only one banner ad is held at a time: getBannerAd destroys the previous one before replacing
     * it, and onCleared destroys the last.
     */
    var bannerAd: TTNativeExpressAd? = null

    var articleLiveData: MutableLiveData<ArticleListBean> = MutableLiveData()

    val bannerLiveData = MutableLiveData<BannerListBean>()

    val posterLiveData = MutableLiveData<BannerListBean>()

    /**
     * Set by requestAdState from the OPEN_AD config; the error handlers of requestAdState and
     * requestHomeInfo both set it to true.
     */
    val adStateLiveData = MutableLiveData<Boolean>() // 广告开关

    /**
     * Every article ad batch that loads is appended here. Removals in dealArticleAdData act on the
     * SDK's batch list, not on this copy of its references.
     */
    val allTTAdData = ArrayList<TTNativeExpressAd>()

    var productLiveData: MutableLiveData<ProductListBean> = MutableLiveData()

    var groupByLiveData: MutableLiveData<GroupBuyListBean> = MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        bannerAd?.destroy()
        bannerAd = null
    }



    /**
     * Lazy, so it is computed once, on the first article ad request. With a 1080 px screen and
     * getDp(42) giving 126, this is px2dp(954).
     */
    private val expressViewWidth: Float by lazy {
        px2dp((getScreenWidth() - getDp(42)))
    }
    /**
     * The ad box keeps a 3:2 ratio; a 318 dp width gives a 212 dp height.
     */
    private val expressViewHeight: Float by lazy {
        expressViewWidth * 2 / 3
    }
    // 每隔几条文章插入一条穿山甲广告
    val adSpace: Int = 3

    /**
     * Stamps the page number, then posts an empty page straight away or sends a non-empty one
     * through requestTTAd, which posts it later from an ad callback.
     */
    fun getArticleList(page: Int, pageSize: Int = 3) {
        rxHttpRequest {
            setRequestCode("app/article/index/list")
            setOnRequest {
                val bean = UserRepository.getArticleList(page, pageSize).await()
                bean.page = page
                // An empty or null list marks the end of paging and skips the ad request.
                if (bean.list.isNullOrEmpty()) {
                    bean.isEnd = true
                    articleLiveData.value = bean
                } else {
                    requestTTAd(bean)
                }
            }

            setOnError {
               // Observers treat null as a failed page load.
               articleLiveData.value = null
            }
        }
    }


    /**
     * Posts data with ads inserted, or unchanged when no ads arrived; the list is mutated in
     * place.
     */
    private fun dealArticleAdData(data: ArticleListBean,
                                  preloadTTAdData: MutableList<TTNativeExpressAd>?) {
        if (preloadTTAdData.isNullOrEmpty()) {
            articleLiveData.value = data
            return
        }
        // Ads are limited by both the room and the supply. With 7 articles and 3 ads, 7/3 = 2, so
        // only 2 ads are placed and one stays unused in the batch.
        val count = min(data.list.size / adSpace, preloadTTAdData.size)

        if (count > 0) {
            // Each insert shifts later items by one, so the index counts the ads already placed.
            // With 9 articles and 3 ads, ads land at indices 3, 7 and 11: after every 3 articles.
            repeat(count) { index ->
                data.list.add((index + 1) * adSpace + index, ArticleBean.getAdBean(preloadTTAdData[0]))
                // Taking from the front keeps index 0 as the next unused ad; this mutates the list
                // the SDK handed over.
                preloadTTAdData.removeAt(0)
            }
        }
        articleLiveData.value = data
    }

    /**
     * Asks for one ad per three articles, capped at 3, and posts the page once the ad call answers
     * or cannot be made.
     */
    fun requestTTAd(data: ArticleListBean) {
        // While isExamine() is true or the list says ads are off, articles are posted with no ad
        // request.
        if (AppStoreUtils.isExamine() || !data.hasAd){
            articleLiveData.value = data
            return
        }
        // 10 articles give 3; 4 articles give 1; a full 12 or more is still capped at 3.
        var count = data.list.size / adSpace
        if (count > 3 ) {
            count = 3
        }
        val mSlotID = "YOUR_TT_ARTICLE_AD_CODE_ID"
        val mAdCount = count
        val mExpressViewWidth = expressViewWidth
        val mExpressViewHeight = expressViewHeight
        val mSlot = AdSlot.Builder()
            .setCodeId(mSlotID)
            .setAdCount(mAdCount)
            .setExpressViewAcceptedSize(mExpressViewWidth, mExpressViewHeight)
            .build()
        // Without an ad manager the page is posted without ads.
        AdHelper.getAdManager {
            if (it == null) {
                dealArticleAdData(data, null)
                return@getAdManager
            }
            it.createAdNative(Ktx.app).loadNativeExpressAd(
                mSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(p0: Int, p1: String?) {
                    ("requestTTAd 加载广告失败 code= $p0 message= $p1").logE()
                    dealArticleAdData(data, null)
                }

                // Only a non-null list is handled; it is recorded in allTTAdData before being
                // spliced into the page.
                override fun onNativeExpressAdLoad(p0: MutableList<TTNativeExpressAd>?) {
                    if (p0 != null) {
                        allTTAdData.addAll(p0)
                        dealArticleAdData(data, p0)

                    }
                }
            }
            )
        }
    }



    /**
     * The response is serialized to the cache before getBannerAd appends an ad, so the cached JSON
     * holds only server banners.
     */
    fun getHomeBanner() {
        rxHttpRequest {
            setRequestCode("app/index/banner/carousel")
            setOnRequest {
                val bean = UserRepository.getBanner("1").await()
                AppCache.saveHttpData("app/index/banner/carousel" + "place=1", GsonUtil.toJson(bean))
                getBannerAd(bean)
            }

            setOnError {
                bannerLiveData.value = null
            }
        }
    }

    /**
     * Unlike articles, the ad switch here comes from AppCache.hasAd() rather than a flag on the
     * response; a null list is posted as is.
     */
    private fun getBannerAd(listBean: BannerListBean?) {
        if (AppStoreUtils.isExamine() || !AppCache.hasAd()) {
            bannerLiveData.value = listBean
            return
        }
        if (listBean == null) {
            bannerLiveData.value = listBean
            return
        }
        val mSlotID = "YOUR_TT_BANNER_AD_CODE_ID"
        val mAdCount = 1
        // The width is the screen less 24 dp, and the height keeps a 158:351 ratio to it.
        val mExpressViewWidth = px2dp(getScreenWidth() - getDp(24))
        val mExpressViewHeight = px2dp((getScreenWidth() - getDp(24)) * 158 / 351)
        val mSlot = AdSlot.Builder()
            .setCodeId(mSlotID)
            .setAdCount(mAdCount)
            .setExpressViewAcceptedSize(mExpressViewWidth, mExpressViewHeight)
            .build()

        // With no TTAdNative, the banners are posted without an ad and the it?. call is skipped.
        AdHelper.getTTAdNative {
            if (it == null) bannerLiveData.value = listBean
            it?.loadBannerExpressAd(mSlot, object : TTAdNative.NativeExpressAdListener{
                override fun onError(p0: Int, p1: String?) {
                    bannerLiveData.value = listBean
                }

                override fun onNativeExpressAdLoad(p0: MutableList<TTNativeExpressAd>?) {
                    if (p0.isNullOrEmpty()) {
                        bannerLiveData.value = listBean
                    } else {
                        // Destroying before reassigning releases the old ad, which would otherwise
                        // lose its only reference here.
                        bannerAd?.destroy()
                        bannerAd = p0[0]
                        bannerAd?.setSlideIntervalTime(30*1000) // 设置轮播间隔 30s
                        // The ad is appended after the last server banner, and render() is called
                        // before the list is posted.
                        listBean.list.add(BannerBean.getAdBean(bannerAd))
                        bannerAd?.render()
                        bannerLiveData.value = listBean
                    }
                }
            })
        }
    }

    /**
     * Caches the poster response under its path, then posts it; errors post null.
     */
    fun getHomePoster() {
        rxHttpRequest {
            setRequestCode("/app/index/banner/poster")
            setOnRequest {
                val bean = UserRepository.getHomePoster().await()
                AppCache.saveHttpData("/app/index/banner/poster", GsonUtil.toJson(bean))
                posterLiveData.value = bean
            }

            setOnError {
                posterLiveData.value = null
            }
        }
    }

    /**
     * Ads are on only when the config value is exactly "1"; TextUtils.equals turns a null config
     * into false. A failed request defaults to ads on.
     */
    fun requestAdState() {
        rxHttpRequest {
            setRequestCode("app/config/single")
            setOnRequest {
                val config = UserRepository.getConfig("OPEN_AD").await()
                adStateLiveData.value = TextUtils.equals("1", config)
            }
            setOnError {
                adStateLiveData.value = true
            }
        }
    }

    /**
     * A page shorter than pageSize marks the end. With pageSize 10, 7 items set isEnd; exactly 10
     * items leave it false, so one more request follows. showPd adds setLoadingType(1).
     */
    fun getProductList(categoryId: String,mallType: Int=0, keywords: String?,isActivity: String
                       ,showIndex: String,pageIndex: Int,
                       pageSize: Int = 10,
                       showPd: Boolean = false) {
        rxHttpRequest {
            setRequestCode("app/mall/goods/list")
            setOnRequest {
                val productListBean = UserRepository.getProductList(categoryId,mallType,keywords,isActivity,showIndex,pageIndex,pageSize).await()
                if (productListBean.list.isNullOrEmpty() || productListBean.list.size < pageSize) {
                    productListBean.isEnd = true
                }
                productListBean.page = pageIndex
                productLiveData.value = productListBean
            }
            setOnError {
                 productLiveData.value = null
            }
            if (showPd) {
                setLoadingType(1)
            }
        }

    }

    /**
     * Follows the same paging rules as getProductList, posting to groupByLiveData.
     */
    fun getGroupBuy(showIndex: String,
                       pageIndex: Int,
                       pageSize: Int = 10,
                       showPd: Boolean = false) {
        rxHttpRequest {
            setRequestCode("app/group/pageList")
            setOnRequest {
                val productListBean = UserRepository.getGroupBy(showIndex,pageIndex,pageSize).await()
                if (productListBean.list.isNullOrEmpty() || productListBean.list.size < pageSize) {
                    productListBean.isEnd = true
                }
                productListBean.page = pageIndex
                groupByLiveData.value = productListBean
            }
            setOnError {
                groupByLiveData.value = null
            }
            if (showPd) {
                setLoadingType(1)
            }
        }

    }


    /**
     * 请求首页 兑换提示文本，和兑换提示跳转链接
     */
      fun requestHomeInfo() {
            // Joins the confirm lines with a blank line after each, so ["a","b"] is saved as
            // "a\n\nb\n\n". The text is saved only when the list is non-null, but the URL is saved
            // every time.
            rxHttpRequest {
                setRequestCode("app/config/single")
                setOnRequest {
                    val homeInfoBean = UserRepository.requestHomeInfo().await()
                    val builder = StringBuilder()
                    if (homeInfoBean.exchangeConfirmText!=null){
                        for (s in homeInfoBean.exchangeConfirmText) {
                            builder.apply {
                                append(s)
                                append("\n")
                                append("\n")
                            }
                        }
                        val toString = builder.toString()
                        AppCache.saveExchangeText(toString)
                    }
                    AppCache.saveExchangeUrl(homeInfoBean.exchangeH5Url)

                }
                setOnError {
                    adStateLiveData.value = true
                }
            }
    }


}
