/*
 * Runs profile-edit network calls through rxHttpRequest and reports each outcome through LiveData
 * that the screen observes. An upload posts the returned image URL, or null on failure. A save or
 * update writes the fields to UserCache only after the server call succeeds, then posts 0 or the
 * caller's type; any error shows its message as a toast and posts -1.
 */
package com.prilenia.xicheapp.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.ext.toast
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.utils.UserCache
import java.io.File

/**
 * @Description:  完善用户信息ViewModel
 */
class PerfectViewModel : BaseViewModel() {
    val userLogoLiveData = MutableLiveData<String>()
    val saveLiveData = MutableLiveData<Int>()
    val updateLiveData = MutableLiveData<Int>()

    /**
     * With showLoading false, no loading type, message or request code is set for the request.
     */
    fun uploadHeadImage(file: File, showLoading: Boolean = true) {
        rxHttpRequest {
            onRequest = {
                userLogoLiveData.value = UserRepository.uploadImage(file).await()
            }
            onError = {
                it.message?.let { it1 -> toast(it1) }
                userLogoLiveData.value = null
            }
            if (showLoading) {
                loadingType = 1
                loadingMessage = "上传中....."
                requestCode = "app/upload/form"
            }
        }
    }

    fun saveUserInfo(url: String, name: String, gender: String) {
        rxHttpRequest {
            // The cache is written only after await returns, so a failed request leaves the cached
            // profile unchanged.
            onRequest = {
                UserRepository.saveUserInfo(url, name, gender).await()
                UserCache.saveUserLogo(url)
                UserCache.saveUserNickname(name)
                UserCache.saveUserGender(gender)
                saveLiveData.value = 0
            }

            onError = {
                it.message?.let { it1 -> toast(it1) }
                saveLiveData.value = -1
            }

            loadingType = 1
            loadingMessage = "保存中....."
            requestCode = "app/user/mine/setInfo"
        }
    }

    /**
     * Sends the same request as saveUserInfo but sets no loading options. Callers should pass a
     * type other than -1, because -1 already means failure.
     */
    fun updateUserInfo(url: String, name: String, gender: String, type: Int) {
        rxHttpRequest {
            onRequest = {
                UserRepository.saveUserInfo(url, name, gender).await()
                UserCache.saveUserLogo(url)
                UserCache.saveUserNickname(name)
                UserCache.saveUserGender(gender)
                updateLiveData.value = type
            }

            onError = {
                it.message?.let { it1 -> toast(it1) }
                updateLiveData.value = -1
            }
        }
    }
}
