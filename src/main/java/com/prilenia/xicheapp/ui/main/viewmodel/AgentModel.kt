/*
 * Fetches one page of the user's agents through UserRepository and publishes it on agentLiveData,
 * tagged with its page number and an end-of-list flag for paging observers.
 */
package com.prilenia.xicheapp.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.data.response.MerchantListBean

class AgentModel : BaseViewModel() {

    var agentLiveData = MutableLiveData<MerchantListBean>()

    fun getMyAgents(pageIndex: Int, pageSize: Int = 10) {
        rxHttpRequest {
            onRequest = {
                val beanList = UserRepository.getMyAgents(pageIndex, pageSize).await()
                if (beanList.list.isNullOrEmpty() || beanList.list.size < pageSize) {
                    beanList.isEnd = true
                }
                beanList.page = pageIndex
                agentLiveData.value = beanList
            }
            // Failures post null, so observers must treat a null value as an error.
            onError = {
                agentLiveData.value = null
            }
            requestCode = "app/merchant/myAgentList"
        }
    }
}
