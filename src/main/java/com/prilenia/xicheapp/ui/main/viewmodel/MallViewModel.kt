/*
 * Holds the mall screen's data: each public loader runs one repository request inside
 * rxHttpRequest, publishes the result to its own LiveData, and in its onError block publishes null
 * or an empty list instead. Several loaders also save the response as JSON in AppCache under a
 * fixed key, and the paged loaders stamp the page number and an end flag on the bean before
 * publishing it. The banner path has two steps: getMallBanner fetches and caches the server
 * banners, then getBannerAd may append one express ad before bannerLiveData is set. The loaded ad
 * stays in bannerAd until a newer one replaces it or the ViewModel is cleared.
 */
package com.prilenia.xicheapp.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.logE
import com.renrafen.library.ext.px2dp
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.ext.screenWidth
import com.renrafen.library.ext.toast
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.prilenia.xicheapp.ad.AdHelper
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.data.response.BannerBean
import com.prilenia.xicheapp.data.response.BannerListBean
import com.prilenia.xicheapp.data.response.BrandListBean
import com.prilenia.xicheapp.data.response.CateGoryTreeBean
import com.prilenia.xicheapp.data.response.CategoryListBean
import com.prilenia.xicheapp.data.response.EquityBean
import com.prilenia.xicheapp.data.response.MallGoodsListBean
import com.prilenia.xicheapp.data.response.ProductListBean
import com.prilenia.xicheapp.data.response.ShopCategoryBean
import com.prilenia.xicheapp.data.response.UserInfo
import com.prilenia.xicheapp.utils.AppCache
import com.prilenia.xicheapp.utils.AppStoreUtils
import com.prilenia.xicheapp.utils.UserCache
import rxhttp.wrapper.coroutines.await
import rxhttp.wrapper.utils.GsonUtil

/**
 * 商城
 */
class MallViewModel : BaseViewModel() {
    /**
     * Observers must handle null after a failed request for most of these fields, while
     * shopCategoryLiveData and the three category-tree lists receive an empty list instead.
     */
    var categoryLiveData: MutableLiveData<CategoryListBean> = MutableLiveData()
    var productLiveData: MutableLiveData<ProductListBean> = MutableLiveData()
    var userLiveData: MutableLiveData<UserInfo> = MutableLiveData()
    val bannerLiveData = MutableLiveData<BannerListBean>()
    val equityLiveData = MutableLiveData<EquityBean>()
    var shopCategoryLiveData: MutableLiveData<List<ShopCategoryBean>> = MutableLiveData()
    val fhAllLiveData = MutableLiveData<List<CateGoryTreeBean>>()
    val xhAllLiveData = MutableLiveData<List<CateGoryTreeBean>>()
    val productAllLiveData = MutableLiveData<List<CateGoryTreeBean>>()
    var mallGoodsLiveData: MutableLiveData<MallGoodsListBean> = MutableLiveData()
    val mallBrandLiveData = MutableLiveData<BrandListBean>()
    val mallChildCateGoryLiveData = MutableLiveData<List<CateGoryTreeBean>>()

    //获取用户信息
    fun getUserInfo() {
        rxHttpRequest {
            onRequest {
                // The user is saved to UserCache before userLiveData is set, so code reacting to
                // the LiveData already finds the new user in the cache.
                var data = UserRepository.getUserInfo().await()
                UserCache.saveUser(data)
                userLiveData.value = data
            }
            onError {
                userLiveData.value = null
            }
            requestCode = "app/mall/category/list"

        }
    }

    //获取权益链接
    fun getEquityUrl() {
        rxHttpRequest {
            onRequest {
                val bean = UserRepository.getEquityUrl().await()
                equityLiveData.value = bean
            }
            onError {
                equityLiveData.value = null
            }
            requestCode = "app/mall/other/getUrls"
        }
    }

    //获取商城轮播图
    fun getMallBanner() {
        rxHttpRequest {
            onRequest {
                val bean = UserRepository.getBanner("2").await()
                // The cache is written before getBannerAd can append the ad entry, so the stored
                // JSON holds only the server banners.
                AppCache.saveHttpData(
                    "app/index/banner/carouselplace=2",
                    GsonUtil.toJson(bean)
                )
                logE(GsonUtil.toJson(bean))
                // This success block never sets bannerLiveData itself; getBannerAd publishes it on
                // every path, with or without an ad.
                getBannerAd(bean)
            }
            onError {
                bannerLiveData.value = null
            }
            requestCode = "app/index/banner/carousel"
        }
    }

    /**
     * Kept so the previous ad can be destroyed when a new one loads and in onCleared.
     */
    internal var bannerAd: TTNativeExpressAd? = null
    /**
     * A value of zero means no size was set, and getBannerAd falls back to the screen width and a
     * 194:345 height ratio.
     */
    var bannerWidth = 0
    var bannerHeight = 0
    internal fun getBannerAd(listBean: BannerListBean?) {
        // In examine mode the server list is published unchanged and no ad request is made.
        if (AppStoreUtils.isExamine()) { //审核模式不加载广告
            bannerLiveData.value = listBean
            return
        }
        // A null list is still published so observers get a result, and returning here lets the ad
        // callback use listBean as non-null.
        if (listBean == null) {
            bannerLiveData.value = listBean
            return
        }
        val bw = if (bannerWidth == 0) screenWidth else bannerWidth
        // With bw = 1080 and no height set, bh = 1080 * 194 / 345 = 209520 / 345 = 607 after
        // integer division.
        val bh = if (bannerHeight == 0) bw * 194 / 345 else bannerHeight
        // The accepted size is converted with px2dp, so the ad SDK receives the slot size in dp
        // rather than pixels.
        val adSlot = AdSlot.Builder().setCodeId("YOUR_BANNER_AD_CODE_ID")
            .setAdCount(1)
            .setExpressViewAcceptedSize(px2dp(bw).toFloat(), px2dp(bh).toFloat())
            .build()
        AdHelper.getTTAdNative {
            // Without a TTAdNative instance the banners are published without an ad, and the safe
            // call below then skips the load.
            if (it == null) bannerLiveData.value = listBean
            it?.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                // A failed ad load still publishes the server banners, so the carousel is never
                // left waiting.
                override fun onError(p0: Int, p1: String?) {
                    bannerLiveData.value = listBean
                }

                override fun onNativeExpressAdLoad(p0: MutableList<TTNativeExpressAd>?) {
                    if (p0.isNullOrEmpty()) {
                        bannerLiveData.value = listBean
                        return
                    }
                    // The previous ad is destroyed before the field is overwritten; otherwise it
                    // would no longer be reachable for release.
                    bannerAd?.destroy()
                    bannerAd = p0.get(0)
                    bannerAd?.setSlideIntervalTime(30000)
                    // The ad entry is added as the last item of the same listBean that
                    // getMallBanner already cached, and render runs before the list is published.
                    listBean.list.add(BannerBean.getAdBean(bannerAd))
                    bannerAd?.render()
                    bannerLiveData.value = listBean
                }
            })
        }
    }

    /**
     * Releases the banner ad held by this ViewModel once it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        bannerAd?.destroy()
        bannerAd = null
    }

    //获取商城分类
    fun getCategoryList() {
        rxHttpRequest {
            onRequest {
                val bean = UserRepository.getMallCategoryList().await()
                AppCache.saveHttpData("app/mall/category/list", GsonUtil.toJson(bean))
                categoryLiveData.value = bean
            }
            onError {
                categoryLiveData.value = null
            }
            requestCode = "app/mall/category/list"
        }
    }

    //获取商城模式下一级分类
    fun getShopCategoryList() {
        rxHttpRequest {
            onRequest {
                val bean = UserRepository.getShopCategoryList().await()
                AppCache.saveHttpData("app/mall/v2/topCategoryList", GsonUtil.toJson(bean))
                shopCategoryLiveData.value = bean
            }
            onError {
                // An empty list rather than null is published, so observers can treat failure like
                // "no categories".
                shopCategoryLiveData.value = ArrayList()
            }
            requestCode = "app/mall/v2/topCategoryList"
        }
    }

    //获取商城商品列表
    fun getProductList(
        categoryId: String,
        mallType: Int = 0,
        keywords: String,
        pageIndex: Int,
        pageSize: Int = 10,
        showPd: Boolean = false,
    ) {
        rxHttpRequest {
            onRequest {
                val bean = UserRepository.getProductList(
                    categoryId,
                    mallType,
                    keywords,
                    "0",
                    "0",
                    pageIndex,
                    pageSize
                ).await()
                // With pageSize = 10, a reply of 7 items marks isEnd; a full last page of 10 does
                // not, so only the next request, which returns empty, sets the flag.
                if (bean.list.isNullOrEmpty() || bean.list.size < pageSize) {
                    bean.isEnd = true
                }
                // All pages arrive through the same LiveData, so the page number is recorded on
                // the bean to show which request produced it.
                bean.page = pageIndex
                productLiveData.value = bean
            }
            onError {
                productLiveData.value = null
            }
            // loadingType is changed only when the caller passes showPd, so silent page loads keep
            // the default.
            if (showPd) {
                loadingType = 1
            }
            requestCode = "app/mall/goods/list"
        }
    }

    //获取商城商品列表2
    fun getProductList2(
        brandId: String = "",
        categoryIds: String = "",
        isShopCart: String = "0",
        sortOrder: String = "",
        sortType: String = "",
        pageIndex: Int,
        pageSize: Int = 10,
        showPd: Boolean = false,
    ) {
        rxHttpRequest {
            onRequest {
                val bean = UserRepository.getProductList2(
                    brandId,
                    categoryIds,
                    isShopCart,
                    sortOrder,
                    sortType,
                    pageIndex,
                    pageSize
                ).await()
                // This uses the same end rule as getProductList: an empty or short page ends
                // paging.
                if (bean.list.isNullOrEmpty() || bean.list.size < pageSize) {
                    bean.isEnd = true
                }
                bean.page = pageIndex
                mallGoodsLiveData.value = bean
            }
            onError {
                mallGoodsLiveData.value = null
            }
            if (showPd) {
                loadingType = 1
            }
            requestCode = "app/mall/v2/goodsPageList"
        }
    }

    //获取分红商城列表
    fun getFhMallData() {
        rxHttpRequest {
            onRequest {
                val data = UserRepository.getFhMallData().await()
                AppCache.saveHttpData("app/mall/v2/fenhongCategoryTree", GsonUtil.toJson(data))
                fhAllLiveData.value = data
            }
            onError {
                fhAllLiveData.value = ArrayList()
                // Unlike the other loaders, the tree loaders also toast the error message when it
                // is not null.
                it.message?.toast()
            }
            // These tree loaders always set loadingType = 1, the same setting that the paged
            // loaders apply only when showPd is true.
            loadingType = 1
            requestCode = "app/mall/v2/fenhongCategoryTree"
        }
    }

    //获取星惠商城列表
    fun getXhMallData() {
        rxHttpRequest {
            onRequest {
                val data = UserRepository.getXhMallData().await()
                AppCache.saveHttpData("app/mall/v2/xinghuoCategoryTree", GsonUtil.toJson(data))
                xhAllLiveData.value = data
            }
            onError {
                xhAllLiveData.value = ArrayList()
                it.message?.toast()
            }
            loadingType = 1
            requestCode = "app/mall/v2/xinghuoCategoryTree"
        }
    }

    //获取精品商城列表
    fun getProductMallData() {
        rxHttpRequest {
            onRequest {
                val data = UserRepository.getProductMallData().await()
                AppCache.saveHttpData("app/mall/v2/productCategoryTree", GsonUtil.toJson(data))
                productAllLiveData.value = data
            }
            onError {
                productAllLiveData.value = ArrayList()
                it.message?.toast()
            }
            loadingType = 1
            requestCode = "app/mall/v2/productCategoryTree"
        }
    }

    //获取品牌列表
    fun getMallBrandList(pageIndex: Int, pageSize: Int = 10, showPd: Boolean = false) {
        rxHttpRequest {
            onRequest {
                val bean = UserRepository.getMallBrandList(pageIndex, pageSize).await()
                // Brand paging follows the same isEnd and page stamping rules as the product
                // lists.
                if (bean.list.isNullOrEmpty() || bean.list.size < pageSize) {
                    bean.isEnd = true
                }
                bean.page = pageIndex
                mallBrandLiveData.value = bean
            }
            onError {
                mallBrandLiveData.value = null
            }
            if (showPd) {
                loadingType = 1
            }
            requestCode = "app/mall/v2/brandPageList"
        }
    }

    //获取商城分类下一级子分类列表
    fun getMallChildCateGory(id: String) {
        rxHttpRequest {
            onRequest {
                // Child categories are not written to AppCache, and a failure publishes null
                // rather than an empty list.
                val bean = UserRepository.getMallChildCateGory(id).await()
                mallChildCateGoryLiveData.value = bean
            }
            onError {
                mallChildCateGoryLiveData.value = null
            }
            requestCode = "app/mall/v2/childrenCategoryList"
        }
    }
}
