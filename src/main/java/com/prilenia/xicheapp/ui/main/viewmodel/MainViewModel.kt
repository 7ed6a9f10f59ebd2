/*
 * Each public method starts one request through rxHttpRequest. Its onRequest awaits a
 * UserRepository call and publishes the result to that method's own LiveData. On failure most
 * handlers post null, so observers must read null as a failed load. Only the egg query and egg
 * finish calls also show a toast with the error message.
 */
package com.prilenia.xicheapp.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.ext.toast
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.data.response.DynamicListBean
import com.prilenia.xicheapp.data.response.EggsInfoBean
import com.prilenia.xicheapp.data.response.RewardBean
import com.prilenia.xicheapp.data.response.RewardListBean
import com.prilenia.xicheapp.data.response.ShopCartBean

class MainViewModel : BaseViewModel() {

    /**
     * These two are var, so assigning a new MutableLiveData would leave existing observers on the
     * old instance, and they would get no further updates.
     */
    var eggsLiveData = MutableLiveData<EggsInfoBean?>()
    var eggsFinishLiveData = MutableLiveData<RewardBean?>()
    val dynamicLiveData = MutableLiveData<DynamicListBean?>()
    val eggsRecordLiveData = MutableLiveData<RewardListBean?>()

    val shopCartLiveData = MutableLiveData<ShopCartBean?>()

    fun getEggsInfo() {
        rxHttpRequest {
            onRequest = {
                eggsLiveData.value = UserRepository.getEggsInfo().await()
            }
            onError = {
                it.message?.let { it1-> toast(it1) }
                eggsLiveData.value  = null
            }
            requestCode="app/bangEgg/query"
        }
    }

    fun getEggsDynamic() {
        rxHttpRequest {
            onRequest = {
                dynamicLiveData.value = UserRepository.getEggsDynamic().await()
            }
            onError = {
                dynamicLiveData.value = null
            }
            requestCode="app/taskV2/dynamicList"
        }
    }

    fun smashingEggs() {
        rxHttpRequest {
            onRequest = {
                eggsFinishLiveData.value = UserRepository.smashingEggs().await()
            }
            onError = {
                it.message?.let { it1-> toast(it1) }
                eggsFinishLiveData.value = null
            }
            requestCode="app/bangEgg/finish"
        }
    }

    fun getEggsRecord() {
        rxHttpRequest {
            onRequest = {
                eggsRecordLiveData.value = UserRepository.getEggsRecord().await()
            }
            onError = {
                eggsRecordLiveData.value = RewardListBean()
            }
            requestCode="app/bangEgg/myRecords"
        }
    }

    fun getShopCartData() {
        rxHttpRequest {
            onRequest = {
                shopCartLiveData.value = UserRepository.getShopCartData().await()
            }
            onError = {
                shopCartLiveData.value = null
            }
            requestCode="app/mall/v2/shopcartSummaryData"
        }
    }


}
