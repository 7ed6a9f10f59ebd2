/*
 * Uploads an image file through UserRepository and posts the returned URL on imageLiveData. On
 * failure it toasts the error message and posts null instead, so imageLiveData observers must
 * handle null.
 */
package com.prilenia.xicheapp.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.ext.toast
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.data.response.CategoryListBean
import java.io.File

class CommonViewModel : BaseViewModel() {

    var categoryLiveData = MutableLiveData<CategoryListBean>()

    val imageLiveData = MutableLiveData<String>()


    fun uploadImage(file: File, showLoading: Boolean = true) {
        rxHttpRequest {
            onRequest = {
                val imageUrl = UserRepository.uploadImage(file).await()
                this@CommonViewModel.imageLiveData.value = imageUrl
            }
            onError = {
                it.message?.toast()
                imageLiveData.value = null
            }
            // The loading type, the message (Chinese for "uploading") and the requestCode are all
            // set only when showLoading is true. With false, requestCode is also left unset.
            if (showLoading) {
                loadingType = 1
                loadingMessage = "上传中....."
                requestCode = "app/upload/form"
            }
        }
    }
}
