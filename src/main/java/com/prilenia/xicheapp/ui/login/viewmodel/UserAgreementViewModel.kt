/*
 * Loads one named configuration string from UserRepository inside rxHttpRequest and publishes the
 * result through configLiveData for observers.
 */
package com.prilenia.xicheapp.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.ext.toast
import com.prilenia.xicheapp.data.repository.UserRepository

class UserAgreementViewModel : BaseViewModel() {

    var configLiveData = MutableLiveData<String>()


    fun getConfig(name: String) {
        rxHttpRequest {
            setOnRequest {
                configLiveData.value = UserRepository.getConfig(name).await()
            }
            setOnError {
                it.message?.toast()
                // Posting null on failure lets observers tell an error apart from a loaded value
                // and stop waiting.
                configLiveData.value = null
            }
            setRequestCode("app/config/single")
        }
    }
}
