/*
 * A screen-level view model that loads user info, the service phone number, payment QR codes and
 * order counts through UserRepository, and publishes each result to its own LiveData. Each method
 * runs one rxHttpRequest: onRequest awaits the repository call and sets the value, and onError
 * sets that LiveData to null. Only payment codes are first read from UserCache.
 */
package com.prilenia.xicheapp.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.ext.toJsonStr
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.data.response.MineNumBean
import com.prilenia.xicheapp.data.response.PaymentCodeListBean
import com.prilenia.xicheapp.data.response.UserInfo
import com.prilenia.xicheapp.utils.UserCache
import rxhttp.wrapper.utils.GsonUtil

class MineViewModel : BaseViewModel() {
    var userLiveData = MutableLiveData<UserInfo>()
    val phoneLiveData = MutableLiveData<String>()
    var paymentCodeLiveData = MutableLiveData<PaymentCodeListBean>()
    var mineNumLiveData =MutableLiveData<MineNumBean>()
    /**
     * The user is stored in UserCache before userLiveData is set, so the cache already holds the
     * new user when observers run.
     */
    fun getUserInfo() {
        rxHttpRequest {
            requestCode = "app/mall/category/list"
            onRequest = {
                val userInfo = UserRepository.getUserInfo().await()
                UserCache.saveUser(userInfo)
                userLiveData.value = userInfo
            }

            // Observers get null on failure and must handle it.
            onError = {
                userLiveData.value = null
            }
        }
    }

    fun requestServicePhone(showLoading: Boolean = false) {
        rxHttpRequest {
            requestCode = "app/config/single"
            onRequest = {
                phoneLiveData.value = UserRepository.getConfig("KEFU_TEL").await()
            }

            onError = {
                phoneLiveData.value = null
            }
            // loadingType is set to 1 only when showLoading is true; otherwise the builder's
            // default is kept.
            if (showLoading) {
                loadingType = 1
            }
        }
    }

    fun getPaymentCode() {
        // getData stays true unless a non-blank cached JSON string was parsed and shown; it
        // decides whether the network result is published.
        var getData = true
        UserCache.getHttpData("app/merchant/queryPaymentQrcode")?.let {
            //有数据，转为对象
            if (it.isNotBlank()) {
                paymentCodeLiveData.value = GsonUtil.fromJson(it, PaymentCodeListBean::class.java)
                getData = false
            }
        }
        // The request runs even after a cache hit, so the cache is still refreshed for the next
        // call.
        rxHttpRequest {
            requestCode = "app/merchant/queryPaymentQrcode"
            onRequest = {
                val response: PaymentCodeListBean =
                    UserRepository.getPaymentCode().await()

                //保存返回的最新数据
                UserCache.saveHttpData("app/merchant/queryPaymentQrcode", response.toJsonStr())
                if (getData)
                    paymentCodeLiveData.value = response
            }

            // After a cache hit, a failed request leaves the cached codes shown instead of setting
            // null.
            onError = {
                if (getData)
                    paymentCodeLiveData.value = null
            }
        }
    }

    fun requestMineNum() {
        rxHttpRequest {
            requestCode = "app/order/numCount"
            onRequest = {
                mineNumLiveData.value =  UserRepository.requestMineNum().await()
            }

            onError = {
                mineNumLiveData.value = null
            }
        }
    }


}
