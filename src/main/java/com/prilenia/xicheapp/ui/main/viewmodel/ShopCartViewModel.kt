/*
 * Drives the shopping cart screen: each method sends one request through rxHttpRequest and reports
 * the outcome by setting one of four LiveData fields for observers to read. The cart summary,
 * recommended goods pages, quantity changes and removals each have their own LiveData. On failure,
 * observers get null or a map with resultCode -1. Quantity and removal results carry back the
 * caller's parentIndex, goodsIndex and fragmentType, so the observer can tell which row the result
 * belongs to.
 */
package com.prilenia.xicheapp.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.ext.toast
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.data.response.MallGoodsListBean
import com.prilenia.xicheapp.data.response.ShopCartBean
import com.prilenia.xicheapp.data.response.ShopCartGoodsBean
import java.util.TreeMap

class ShopCartViewModel : BaseViewModel() {

    val shopCartLiveData = MutableLiveData<ShopCartBean>()

    /**
     * Keys are resultCode (0 on success, -1 on failure), parentIndex, goodsIndex and fragmentType,
     * and a TreeMap keeps them sorted by key.
     */
    val updateNumLiveData = MutableLiveData<TreeMap<String, Int>>()

    /**
     * Uses the same keys as updateNumLiveData, plus message on failure, which is why the values
     * are typed Any.
     */
    val deleteLiveData = MutableLiveData<TreeMap<String, Any>>()

    val likeGoodsLiveData = MutableLiveData<MallGoodsListBean>()

    fun getShopCartData() {
        rxHttpRequest {
            onRequest = {
                val result = UserRepository.getShopCartData().await()
                shopCartLiveData.value = result
            }
            // Null tells observers the load failed; the error message, when there is one, is also
            // shown as a toast.
            onError = {
                shopCartLiveData.value = null
                it.message?.toast()
            }
            requestCode = "app/mall/v2/shopcartSummaryData"
        }
    }

    fun getLikeList(
        brandId: String = "",
        categoryIds: String = "",
        isShopCart: String = "1",
        sortOrder: String = "",
        sortType: String = "",
        pageIndex: Int,
        pageSize: Int = 10,
        showPd: Boolean = false
    ) {
        rxHttpRequest {
            onRequest = {
                val result = UserRepository.getProductList2(
                    brandId,
                    categoryIds,
                    isShopCart,
                    sortOrder,
                    sortType,
                    pageIndex,
                    pageSize
                ).await()
                // A short or empty page means there is nothing more to load
                if (result.list.isNullOrEmpty() || result.list.size < pageSize) {
                    // For example, with pageSize 10, a page of 7 items sets isEnd, while exactly
                    // 10 items leaves it unset, so the next request may come back empty.
                    result.isEnd = true
                }
                result.page = pageIndex
                likeGoodsLiveData.value = result
            }
            onError = {
                likeGoodsLiveData.value = null
            }
            // Loading is shown only when showPd is true, while the quantity and delete requests
            // always set loadingType 1.
            if (showPd) {
                loadingType = 1
            }
            requestCode = "app/mall/v2/goodsPageList"
        }
    }

    fun updateGoodsNum(
        item: ShopCartGoodsBean,
        num: Int,
        parentIndex: Int,
        goodsIndex: Int,
        fragmentType: Int
    ) {
        rxHttpRequest {
            // The server gets the change, not the new total: item.num 3 and num 5 sends 2.
            // item.num is set only after the request succeeds, so on failure it keeps the old
            // count.
            onRequest = {
                UserRepository.updateGoodsNum(num - item.num, item.skuId).await()
                item.num = num
                val map = TreeMap<String, Int>()
                map["resultCode"] = 0
                map["parentIndex"] = parentIndex
                map["goodsIndex"] = goodsIndex
                map["fragmentType"] = fragmentType
                updateNumLiveData.value = map
            }
            onError = {
                val map = TreeMap<String, Int>()
                map["resultCode"] = -1
                map["parentIndex"] = parentIndex
                map["goodsIndex"] = goodsIndex
                map["fragmentType"] = fragmentType
                updateNumLiveData.value = map
            }
            loadingType = 1
            requestCode = "app/mall/v2/shopcartQuantity"
        }
    }


    fun deleteShopCarGoods(item: ShopCartGoodsBean, parentIndex: Int, goodsIndex: Int, fragmentType: Int) {
        rxHttpRequest {
            onRequest = {
                UserRepository.deleteShopCarGoods(item.skuId).await()
                val map = TreeMap<String, Any>()
                map["resultCode"] = 0
                map["parentIndex"] = parentIndex
                map["goodsIndex"] = goodsIndex
                map["fragmentType"] = fragmentType
                deleteLiveData.value = map
            }
            // Falls back to a fixed message when the exception has none.
            onError = {
                val map = TreeMap<String, Any>()
                map["resultCode"] = -1
                map["parentIndex"] = parentIndex
                map["goodsIndex"] = goodsIndex
                map["fragmentType"] = fragmentType
                map["message"] = it.message?:"删除失败"
                deleteLiveData.value = map
            }
            loadingType = 1
            requestCode = "app/mall/v2/shopcartRemove"
        }
    }
}
