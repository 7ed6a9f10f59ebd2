/*
 * Loads the list of recharge packages and creates a payment order for a chosen one, each through
 * rxHttpRequest with a loading message. Results go into two LiveData fields for the screen to
 * observe. On failure the error message is shown as a toast and the field is set to null, so
 * observers must treat null as failure.
 */
package com.prilenia.xicheapp.ui.integral.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.ext.toast
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.data.response.PayBean
import com.prilenia.xicheapp.data.response.RechargeIntegralListBean

class IntegralViewModel: BaseViewModel() {

    val rechargeListLiveData = MutableLiveData<RechargeIntegralListBean?>()

    val rechargeLiveData = MutableLiveData<PayBean?>()

    fun requestRechargeIntegralList(){
        rxHttpRequest {
            onRequest = {
                rechargeListLiveData.value = UserRepository.requestRechargeIntegralList().await()
            }
            onError = {
                it.message?.toast()
                rechargeListLiveData.value = null
            }
            loadingType = 1
            loadingMessage = "获取数据组....."
            requestCode = "app/integral/charge/list"
        }
    }

    /**
     * id and payType pass unchanged to UserRepository.requestRecharge, and its answer lands in
     * rechargeLiveData.
     */
    fun requestRecharge(id:String,payType: Int){
        rxHttpRequest {
            onRequest = {
                rechargeLiveData.value = UserRepository.requestRecharge(id,payType).await()
            }
            onError = {
                it.message?.toast()
                rechargeLiveData.value = null
            }
            loadingType = 1
            loadingMessage = "生成订单中....."
            requestCode = "app/integral/charge/getPay"
        }
    }


}
