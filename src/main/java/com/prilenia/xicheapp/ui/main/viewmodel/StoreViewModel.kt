/*
 * Loads store categories, paged store lists and industry data through UserRepository and publishes
 * each result to its own LiveData for the UI. Store pages go from getStoreList to requestTTAd,
 * which loads express ads and hands them to dealStoreAdData, which inserts them into the list and
 * then posts it. Several successful responses are saved as JSON in AppCache under their request
 * path. getTopIndustryData and getAllIndustry read those entries back. Failures post null unless
 * cached data is available or has already been shown.
 */
package com.prilenia.xicheapp.ui.main.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.base.Ktx
import com.renrafen.library.ext.dp
import com.renrafen.library.ext.getScreenWidth
import com.renrafen.library.ext.logE
import com.renrafen.library.ext.px2dp
import com.renrafen.library.ext.rxHttpRequest
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.prilenia.xicheapp.ad.AdHelper
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.data.response.CategoryListBean
import com.prilenia.xicheapp.data.response.IndustryListBean
import com.prilenia.xicheapp.data.response.IndustryParentListBean
import com.prilenia.xicheapp.data.response.StoreBean
import com.prilenia.xicheapp.data.response.StoreListBean
import com.prilenia.xicheapp.utils.AppCache
import com.prilenia.xicheapp.utils.AppStoreUtils
import rxhttp.wrapper.utils.GsonUtil

class StoreViewModel : BaseViewModel() {

    /**
     * 商户分类
     */
    var categoryLiveData = MutableLiveData<CategoryListBean>()

    /**
     *  商户列表
     */
    var storeLiveData = MutableLiveData<StoreListBean>()

    /**
     * 存储所有广告数据
     */
    val allTTAdData = arrayListOf<TTNativeExpressAd>()

    /**
     * 首页行业数据
     */
    val industryLiveData = MutableLiveData<IndustryListBean>()

    /**
     * 行业分类
     */
    var industryCategoryLiveData = MutableLiveData<CategoryListBean>()

    /**
     * 行业分类所有数据
     */
    val allIndustryLiveData = MutableLiveData<IndustryParentListBean>()


    /**
     * 获取商户分类
     */
    fun getCategoryList() {
        // The response JSON is cached before it is posted. A failure posts null, so observers must
        // accept a null category list.
        rxHttpRequest {
            onRequest = {
                val data = UserRepository.getStoreCategoryList().await()
                AppCache.saveHttpData("app/store/category/list", GsonUtil.toJson(data))
                categoryLiveData.value = data
            }
            onError = {
                categoryLiveData.value = null
            }
            requestCode = "app/store/category/list"
        }
    }

    fun getStoreList(    /**
                         * 商户分类
                         */
                         categoryId: String,
                     /**
                      * 请求用户纬度
                      */
                     latitude:String,
                     /**
                      * 请求用户经度
                      */
                     longitude:String,
                     pageIndex: Int,
                     pageSize: Int = 3,
                     /**
                      * 行业分类
                      */
                     industryId: String? = "") {
        // Category "-1" sends no request and posts a freshly constructed StoreListBean right away.
        if(TextUtils.equals(categoryId, "-1")){
            val data = StoreListBean()
            storeLiveData.value = data
            return
        }
        rxHttpRequest {
            onRequest = {
                val data = UserRepository.getStoreList(categoryId,latitude,longitude,pageIndex,pageSize,industryId).await()
                if(data.list.isNullOrEmpty() || data.list.size < pageSize) {
                    data.isEnd = true
                }
                data.page = pageIndex
                if(data.list.isNullOrEmpty()) {
                    storeLiveData.value = data
                } else {
                    requestTTAd(data)
                }
            }
            onError = {
                storeLiveData.value = null
            }
            requestCode = "app/store/list"
        }
    }

    /**
     * This is the screen width minus a 42 dp margin, converted to dp for the ad slot's accepted
     * size. It is lazy, so it is computed once per view model.
     */
    private val expressViewWidth:Float by lazy{
        px2dp((getScreenWidth() - 42.dp))
    }

    /**
     * The height keeps a 3:2 ratio, so a width of 300 dp gives 200 dp.
     */
    private val expressViewHeight:Float by lazy {
        expressViewWidth * 2/3
    }

    /**
     * 每隔3个数据显示一条信息流广告
     */
    val adSpace = 3

    /**
     * While AppStoreUtils.isExamine() is true, no ads are requested and the page is posted
     * unchanged.
     */
    fun requestTTAd(data: StoreListBean) {
        if(AppStoreUtils.isExamine()) {
            storeLiveData.value = data
            return
        }
        // One ad is requested per 3 stores, capped at 3. For example, 10 stores give 3, 5 give 1
        // and 2 give 0.
        val adCount = data.list.size / adSpace
        val realCount = if (adCount > 3) 3 else adCount
        val adSlot = AdSlot.Builder()
            .setCodeId("YOUR_AD_CODE_ID")
            .setAdCount(realCount)
            .setExpressViewAcceptedSize(
                expressViewWidth,
                expressViewHeight
            )
            .build()
        // AdHelper 找不到时，不刷新页面
        AdHelper.getAdManager { manager: TTAdManager? ->
            if(manager == null) {
                return@getAdManager
            }
            manager.createAdNative(Ktx.app)
                .loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener{
                    // A load failure still posts the page, without ads, through the null branch of
                    // dealStoreAdData.
                    override fun onError(code: Int, message: String?) {
                        logE("requestTTAd 加载广告失败 code= $code message= $message")
                        dealStoreAdData(data, null)
                    }

                    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                        if(ads == null) {
                            return
                        }
                        // allTTAdData keeps every loaded ad across pages. Only the list passed to
                        // dealStoreAdData is consumed there.
                        allTTAdData.addAll(ads)
                        dealStoreAdData(data, ads)
                    }
                })
        }
    }

    /**
     * 将广告插入商户列表
     */
    internal fun dealStoreAdData(data: StoreListBean, preloadTTAdData: MutableList<TTNativeExpressAd>?) {
        if(preloadTTAdData == null){
            //预加载广告失败
            storeLiveData.value = data
            return
        }
        // The insert count is the smaller of stores/3 and the ads actually delivered. For example,
        // 7 stores with 1 ad give 1 insert.
        var adCount = data.list.size / adSpace
        adCount = if(adCount > preloadTTAdData.size) {
            preloadTTAdData.size
        }else {
            adCount
        }
        if(adCount > 0) {
            for(i in 1..adCount) {
                // Each position counts the ads already inserted, so with 7 stores and 2 ads the
                // list becomes S0 S1 S2 ad S3 S4 S5 ad S6.
                data.list.add(adSpace * i + i - 1, StoreBean.getAdBean(preloadTTAdData[0]))
                // Removing the head means index 0 is always the next unused ad. This empties the
                // list received from the ad callback.
                preloadTTAdData.removeAt(0)
            }
        }
        storeLiveData.value = data
    }

    /**
     * 首页行业数据，请求失败时使用缓存
     */
    fun getTopIndustryData() {
        // Success refreshes the cache entry that the error branch below reads from.
        rxHttpRequest {
            onRequest = {
                val data = UserRepository.getTopIndustryData().await()
                AppCache.saveHttpData("app/store/indexIndustry", GsonUtil.toJson(data))
                industryLiveData.value = data
            }
            // On failure, the last cached JSON is shown if there is one. Null is posted only when
            // nothing was cached.
            onError = {
                val cache = AppCache.getHttpData("app/store/indexIndustry")
                if(!TextUtils.isEmpty(cache)) {
                    val data = GsonUtil.fromJson<IndustryListBean>(cache, IndustryListBean::class.java)
                    industryLiveData.value = data
                }else {
                    industryLiveData.value = null
                }
            }
            requestCode = "app/store/indexIndustry"
        }
    }

    /**
     * 行业分类
     */
    fun getIndustryCategoryList(id:String) {
        rxHttpRequest {
            onRequest = {
                val data = UserRepository.getIndustryCategoryList(id).await()
                AppCache.saveHttpData("app/store/industryCategory" + id, GsonUtil.toJson(data))
                industryCategoryLiveData.value = data
            }
            onError = {
                industryCategoryLiveData.value = null
            }
            requestCode = "app/store/industryCategory"
        }
    }

    /**
     * 缓存优先，先展示缓存，然后获取最新数据
     */
    fun getAllIndustry() {
        // This flag stays true unless cached data was parsed and posted. A later network failure
        // then only posts null when the UI has nothing to show.
        var isNeedError = true
        //缓存
        val cache = AppCache.getHttpData("app/store/allIndustry")
        if(!TextUtils.isEmpty(cache)) {
            // If the cached string cannot be parsed to an object, it is treated as no cache, and
            // isNeedError stays true.
            GsonUtil.getObject<IndustryParentListBean>(cache, IndustryParentListBean::class.java)?.let { cacheData ->
                isNeedError = false
                allIndustryLiveData.value = cacheData
            }
        }
        rxHttpRequest {
            onRequest = {
                val data = UserRepository.getAllIndustry().await()
                //缓存数据与网络数据一致的情况下，不刷新业务分类数据
                if(!TextUtils.equals(GsonUtil.toJson(data), cache)){
                    AppCache.saveHttpData("app/store/allIndustry", GsonUtil.toJson(data))
                    allIndustryLiveData.value = data
                }
            }
            onError = {
                if(isNeedError) {
                    allIndustryLiveData.value = null
                }
            }
            requestCode = "app/store/allIndustry"
        }
    }
}
