/*
 * Sends a quantity change for one SKU to the cart through UserRepository inside rxHttpRequest,
 * posts true on addCarLiveData once the call succeeds, and shows the error message as a toast when
 * it fails.
 */
package com.prilenia.xicheapp.ui.mall.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.ext.toast
import com.prilenia.xicheapp.data.repository.UserRepository

class AddCarViewModel : BaseViewModel() {

    val addCarLiveData = MutableLiveData<Boolean>()
    var errorLiveData  = MutableLiveData<String>()

    fun addToCar(changeNum: String, skuId: String) {
        rxHttpRequest {
            setOnRequest {
                // await() waits for the repository call to finish, so true is posted only after a
                // successful response; a thrown error goes to setOnError instead.
                UserRepository.addToCar(changeNum, skuId).await()
                addCarLiveData.value = true
            }
            setOnError {
                // An error without a message shows no toast.
                it.message?.let { it1 -> toast(it1) }
            }
            setRequestCode("app/mall/v2/shopcartQuantity")
        }
    }


}
