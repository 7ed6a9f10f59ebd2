/*
 * Validates phone login input and runs the login-related requests, publishing each outcome through
 * LiveData for the UI to observe. Each method with input checks validates locally first: on bad
 * input it shows a toast and posts a failure value (false or null) without making any request.
 * Otherwise it passes rxHttpRequest a block with onRequest and onError handlers, loading-dialog
 * settings and a request code. Errors toast the exception message when there is one and post a
 * failure value. Within this class, only bindPhone writes the user to UserCache.
 */
package com.prilenia.xicheapp.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.core.databinding.StringObservableField
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.ext.toast
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.data.response.StartImageBean
import com.prilenia.xicheapp.data.response.UserInfo
import com.prilenia.xicheapp.utils.StringUtil
import com.prilenia.xicheapp.utils.UserCache

/**
 * 描述　登录相关接口
 */
class LoginViewModel : BaseViewModel() {

    /**
     * The request methods take mobile and code as parameters; they never read these fields here.
     */
    var phoneNumber = StringObservableField()
    var smsCode = StringObservableField()


    /**
     * Holds true after the send request completes, and false after a failed validation or request.
     */
    var smsLiveData = MutableLiveData<Boolean>()

    /**
     * Set only when the SMS response is non-null, as its toString() text.
     */
    val debugCodeData = MutableLiveData<String>()

    /**
     * Shared by SMS login and WeChat login; null means validation or the request failed.
     */
    val loginLiveData = MutableLiveData<UserInfo?>()

    val bindPhoneLiveData = MutableLiveData<Any?>()

    fun sendSmsCode(mobile: String) {

        // The empty check runs before the format check, so a blank number gets the "cannot be
        // empty" message rather than the format message.
        if (StringUtil.isEmpty(mobile)) {
            toast("手机号不能为空")
            smsLiveData.value = false
            return
        }

        if (!StringUtil.isMobileNumber(mobile)) {
            toast("请输入正确的手机号")
            smsLiveData.value = false
            return
        }

        rxHttpRequest {
            // smsLiveData is set to true before debugCodeData, so observers see the send succeed
            // even when no code comes back.
            onRequest = {
                val debugCode = UserRepository.getSmsCode(mobile).await()
                smsLiveData.value = true
                debugCode?.let {
                    debugCodeData.value = it.toString()
                }
            }

            onError = {
                it.message?.let { it1 -> toast(it1) }
                smsLiveData.value = false
            }

            loadingType = 1
            loadingMessage = "正在发送中....."
            requestCode = "app/user/login/sendSms"
        }
    }


    fun login(mobile: String, code: String, inviteCode: String) {
        if (StringUtil.isEmpty(mobile)) {
            toast("手机号不能为空")
            loginLiveData.value = null
            return
        }
        if (!StringUtil.isMobileNumber(mobile)) {
            toast("请输入正确的手机号")
            loginLiveData.value = null
            return
        }

        if (StringUtil.isEmpty(code)) {
            toast("验证码不能为空")
            loginLiveData.value = null
            return
        }
        rxHttpRequest {
            onRequest = {
                loginLiveData.value = UserRepository.login(mobile, code, inviteCode).await()
            }

            onError = {
                it.message?.let { it1 -> toast(it1) }
                loginLiveData.value = null
            }

            loadingType = 1
            loadingMessage = "登陆中....."

            requestCode = "app/user/login/smsAuth"

        }
    }

    /**
     * No local checks are made here; the code goes straight to the request.
     */
    fun loginByWx(code: String) {
        rxHttpRequest {
            onRequest = {
                loginLiveData.value = UserRepository.loginByWx(code).await()
            }
            onError = {
                it.message?.let { it1 -> toast(it1) }
                loginLiveData.value = null
            }
            loadingType = 1
            loadingMessage = "登陆中....."
            requestCode = "app/user/login/wechat/byCode"
        }
    }


    fun bindPhone(openid: String, mobile: String, code: String, inviteCode: String) {
        if (StringUtil.isEmpty(mobile)) {
            toast("手机号不能为空")
            bindPhoneLiveData.value = null
            return
        }
        if (!StringUtil.isMobileNumber(mobile)) {
            toast("请输入正确的手机号")
            bindPhoneLiveData.value = null
            return
        }

        if (StringUtil.isEmpty(code)) {
            toast("验证码不能为空")
            bindPhoneLiveData.value = null
            return
        }
        // The user is saved to UserCache before true is posted, so an observer reacting to success
        // can already read the new user.
        rxHttpRequest {
            onRequest = {
                val userInfo = UserRepository.bindPhone(openid, mobile, code, inviteCode).await()
                UserCache.saveUser(userInfo)
                bindPhoneLiveData.value = true
            }

            onError = {
                it.message?.let { it1 -> toast(it1) }
                bindPhoneLiveData.value = null
            }

            loadingType = 1
            loadingMessage = "绑定中....."

            requestCode = "app/user/login/wechat/bindUser"
        }
    }

    /**
     * Observers can receive null here, because onError posts null.
     */
    val startImageLiveData = MutableLiveData<StartImageBean>()


    fun getStartImage() {
        rxHttpRequest {
            onRequest = {
                startImageLiveData.value = UserRepository.getStartImage().await()
            }
            // Unlike the other handlers, this one shows no toast, so a failure stays silent.
            onError = {
                startImageLiveData.value = null
            }
            requestCode = "app/startup/getImage"
        }
    }


}
