/*
 * Loads one page of the user's merchants from UserRepository and publishes it on merchantLiveData
 * with its page number and an end flag, or publishes null on failure.
 */
package com.prilenia.xicheapp.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.data.response.MerchantListBean

class MerchantModel : BaseViewModel() {

    var merchantLiveData = MutableLiveData<MerchantListBean>()

    fun getMyMerchants(pageIndex: Int, pageSize: Int = 10) {
        rxHttpRequest {
            onRequest = {
                val model = UserRepository.getMyMerchants(pageIndex, pageSize).await()
                if (model.list.isNullOrEmpty() || model.list.size < pageSize) {
                    model.isEnd = true
                }
                model.page = pageIndex
                merchantLiveData.value = model
            }

            // Observers must treat null as a failed request, not an empty page.
            onError = {
                merchantLiveData.value = null
            }

            requestCode = "app/merchant/myExtendList"
        }
    }
}
