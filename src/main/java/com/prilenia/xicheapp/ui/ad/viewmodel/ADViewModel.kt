/*
 * Wraps UserRepository calls for ads, tasks, the user profile and novice videos in rxHttpRequest
 * blocks and publishes each result through its own MutableLiveData for the UI to observe. Each
 * public method starts one request. Its onRequest awaits the repository call and assigns the bean,
 * and its onError assigns null, sometimes after a toast, so observers must treat null as failure.
 * Two methods also touch caches: getUserInfo writes the user to UserCache, and getNoviceVideos
 * stores the video list as JSON in AppCache and reads it back when the request fails.
 */
package com.prilenia.xicheapp.ui.ad.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.ext.toJsonStr
import com.renrafen.library.ext.toast
import com.prilenia.xicheapp.data.event.InitAdSdk
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.data.response.DynamicListBean
import com.prilenia.xicheapp.data.response.NoviceVideoListBean
import com.prilenia.xicheapp.data.response.PayBean
import com.prilenia.xicheapp.data.response.RewardBean
import com.prilenia.xicheapp.data.response.TaskListBean
import com.prilenia.xicheapp.data.response.UserInfo
import com.prilenia.xicheapp.utils.AppCache
import com.prilenia.xicheapp.utils.UserCache
import rxhttp.wrapper.utils.GsonUtil

class ADViewModel : BaseViewModel() {

    var userLiveData = MutableLiveData<UserInfo>()

    val adAppIdLiveData = MutableLiveData<InitAdSdk>()

    val taskLiveData = MutableLiveData<TaskListBean>()


    val taskResultLiveData = MutableLiveData<RewardBean>()

    val activateLiveData = MutableLiveData<PayBean>()

    val dynamicLiveData = MutableLiveData<DynamicListBean>()

    val noviceVideoLiveData = MutableLiveData<NoviceVideoListBean>()

    /**
     * Saves the response to UserCache before publishing it, so observers of userLiveData run after
     * the cache already holds the new user.
     */
    fun getUserInfo() {
        rxHttpRequest {
            onRequest = {
                val response = UserRepository.getUserInfo().await()
                UserCache.saveUser(response)
                userLiveData.value = response
            }
            // saveUser is not called on failure; observers just receive null.
            onError = {
                userLiveData.value = null
            }
            requestCode = "app/mall/category/list"
        }

    }

    fun getAdDynamic() {
        rxHttpRequest {
            onRequest = {
                val await = UserRepository.getAdDynamic().await()
                dynamicLiveData.value = await
            }
            onError = {
                dynamicLiveData.value = null
            }
            requestCode = "app/taskV2/dynamicList"
        }
    }

    /**
     * Each value posted to adAppIdLiveData carries the adType passed here, so a single observer
     * can tell which caller's request it is answering.
     */
    fun getAdAppId(adType: Int = 0) {
        rxHttpRequest {
            onRequest = {
                val result = UserRepository.getAdAppId().await()
                result.adType = adType
                adAppIdLiveData.value = result
            }
            // With the default adType 0 a failure only posts null; any other value, for example 2,
            // also shows a toast.
            onError = {
                adAppIdLiveData.value = null
                if (adType != 0)
                    "加载广告失败:1".toast()
            }
            loadingType = 1
            requestCode = "app/config/adsdk/appid"
        }
    }

    /**
     * 任务触发完成
     */
    fun tasKhFinish() {
        rxHttpRequest {
            onRequest = {
                taskResultLiveData.value = UserRepository.tasKhFinish().await()
            }
            // The toast appears only when the error has a message, but null is always posted
            // afterwards.
            onError = {
                it.message?.toast()
                taskResultLiveData.value = null
            }
            requestCode = "app/taskV2/finish"
        }
    }

    /**
     * 获取任务列表
     */
    fun queryTask() {
        rxHttpRequest {
            onRequest = {
                taskLiveData.value = UserRepository.queryTask().await()
            }
            onError = {
                it.message?.toast()
                taskLiveData.value = null
            }
            requestCode = "app/taskV2/query"
        }
    }

    /**
     * 任务激活
     */
    fun activateTask() {
        rxHttpRequest {
            onRequest = {
                activateLiveData.value = UserRepository.activateTask().await()
            }
            onError = {
                it.message?.toast()
                activateLiveData.value = null
            }
            loadingType = 1
            loadingMessage = "获取数据中....."
            requestCode = "app/taskV2/activation"
        }
    }

    fun getNoviceVideos() {
        rxHttpRequest {
            onRequest = {
                val response = UserRepository.getNoviceVideos().await()
                noviceVideoLiveData.value = response
                AppCache.saveHttpData("app/video/indexList", response.toJsonStr())
            }
            onError = { e ->
                // fall back to the cached list when the request fails
                val data = AppCache.getHttpData("app/video/indexList")
                if (data != null) {
                    // Rebuilds the bean from the JSON string written by toJsonStr on an earlier
                    // successful request.
                    val response = GsonUtil.fromJson<NoviceVideoListBean>(data, NoviceVideoListBean::class.java)
                    noviceVideoLiveData.value = response
                } else {
                    e.message?.toast()
                    noviceVideoLiveData.value = null
                }
            }
            loadingMessage = "获取数据中....."
            requestCode = "app/video/indexList"
        }
    }
}
