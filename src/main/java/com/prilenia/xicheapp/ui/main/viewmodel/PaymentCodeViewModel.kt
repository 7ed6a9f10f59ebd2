/*
 * Fetches a store's payment data by sn and submits a payment, publishing each result to its own
 * LiveData for the UI to observe. On failure both calls toast the error message and post null, so
 * observers must read null as a failed request.
 */
package com.prilenia.xicheapp.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.ext.toast
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.data.response.PayBean
import com.prilenia.xicheapp.data.response.PaymentStoreBean

class PaymentCodeViewModel:BaseViewModel() {

    var codeLiveData = MutableLiveData<PaymentStoreBean>()

    var payCommitLiveData = MutableLiveData<PayBean>()

    fun getStorePaymentCode(sn: String) {
        rxHttpRequest {
            onRequest = {
                codeLiveData.value = UserRepository.getStorePaymentCode(sn).await()
            }

            onError = {
                it.message?.let { message -> toast(message) }
                codeLiveData.value = null
            }

            loadingType = 1
            requestCode = "app/merchant/queryStoreInfo"
        }
    }

    fun payCommit(payMoney: String, payType: Int, sn: String) {
        rxHttpRequest {
            onRequest = {
                val bean=UserRepository.payCommit(payMoney, payType.toString(), sn).await()?:PayBean()
                bean.payType=payType
                payCommitLiveData.value = bean
            }

            onError = {
                it.message?.let { message -> toast(message) }
                payCommitLiveData.value = null
            }

            loadingType = 1
            requestCode = "app/merchant/confirmCreatePayment"
        }
    }
}
