/*
 * Runs the network calls for the city-company screens and publishes each result through its own
 * LiveData for the UI to observe. Each public method wraps one UserRepository call in
 * rxHttpRequest. Its onRequest block awaits the call and posts a result. Its onError block posts a
 * failure marker instead, which is null, false, -1, a message or a flagged item depending on the
 * stream. The paged store and commission lists get the requested page number and an end flag
 * before they are posted. The methods share no state except these LiveData fields, and none has to
 * run before another.
 */
package com.prilenia.xicheapp.ui.company.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.ext.toast
import com.prilenia.xicheapp.app.ext.getStripTrailingZeros
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.data.response.CityComTopBean
import com.prilenia.xicheapp.data.response.CityListBean
import com.prilenia.xicheapp.data.response.CityServiceBean
import com.prilenia.xicheapp.data.response.CityServiceListBean
import com.prilenia.xicheapp.data.response.CityStoreListBean
import com.prilenia.xicheapp.data.response.CommissionListBean
import com.prilenia.xicheapp.data.response.ManagerListBean

class CityComViewModel : BaseViewModel() {

    /**
     * Success and failure of the top info request go to two separate streams, so an observer of
     * this one only ever receives data.
     */
    var topLiveData = MutableLiveData<CityComTopBean>()
    var topErrorLiveData = MutableLiveData<String>()
    var cityServiceLiveData = MutableLiveData<CityServiceListBean>()
    /**
     * Carries back the same CityServiceBean instance that was passed to updateAreaSetting, whether
     * the call succeeded or failed.
     */
    var areaSettingLiveData = MutableLiveData<CityServiceBean>()
    var cityStoreLiveData = MutableLiveData<CityStoreListBean>()
    var cityCommissionLiveData = MutableLiveData<CommissionListBean>()
    var cityListLiveData = MutableLiveData<CityListBean>()
    var updateCityLiveData = MutableLiveData<Boolean>()
    var cityManagerLiveData = MutableLiveData<ManagerListBean>()
    var addManagerLiveData = MutableLiveData<Boolean>()
    /**
     * Holds the list position of the removed manager on success, or -1 on failure.
     */
    var deleteManagerLiveData = MutableLiveData<Int>()

    fun requestComTop() {
        rxHttpRequest {
            onRequest = {
                val response = UserRepository.requestComTop().await()
                topLiveData.value = response
            }
            // Falls back to fixed text when the exception has no message, so topErrorLiveData
            // never receives null.
            onError = {
                topErrorLiveData.value = (it.message ?: "获取数据错误，请稍后再试")
            }
            // Only this request sets loadingType. The other requests keep whatever rxHttpRequest
            // uses by default.
            loadingType = 1
            requestCode = "app/citycom/city/topInfo"
        }
    }

    fun requestCityServices() {
        rxHttpRequest {
            // Each successful response is stamped with the current time, so two responses with
            // identical content still carry different flag values.
            onRequest = {
                val response = UserRepository.requestCityServices().await()
                response.flag = System.currentTimeMillis()
                cityServiceLiveData.value = response
            }
            // A null value signals failure, so observers of cityServiceLiveData must handle null.
            onError = {
                cityServiceLiveData.value = null
            }
            requestCode = "app/citycom/city/areaPageList"
        }
    }

    /**
     * The item is changed in place on both paths. Observers read item.success, and on failure
     * item.message, to tell the outcome.
     */
    fun updateAreaSetting(item: CityServiceBean) {
        rxHttpRequest {
            // Sends the item's id and newMobile, plus newAreaTate after it passes through
            // getStripTrailingZeros.
            onRequest = {
                UserRepository.updateAreaSetting(
                    item.id,
                    item.newMobile,
                    item.newAreaTate.getStripTrailingZeros()
                ).await()
                item.success = true
                areaSettingLiveData.value = item
            }
            onError = {
                item.success = false
                item.message = it.message ?: "操作失败"
                areaSettingLiveData.value = item
            }
            requestCode = "app/citycom/city/areaSetting"
        }
    }

    /**
     * The response is tagged with pageIndex so the observer knows which page the list belongs to.
     * On error, null is posted.
     */
    fun requestCityStore(areaId: String, pageIndex: Int, pageSize: Int = 10, keywords: String = "") {
        rxHttpRequest {
            onRequest = {
                val response =
                    UserRepository.requestCityStore(areaId, pageIndex, pageSize, keywords).await()
                // A short or empty page means there is nothing more to load
                if (response.list.isNullOrEmpty() || response.list.size < pageSize) {
                    // With the default pageSize of 10, a page of 7 items sets isEnd. A full page
                    // of 10 leaves isEnd as the server sent it.
                    response.isEnd = true
                }
                response.page = pageIndex
                cityStoreLiveData.value = response
            }
            onError = {
                cityStoreLiveData.value = null
            }
            requestCode = "app/citycom/city/storePageList"
        }
    }

    /**
     * Follows the same paging and end-of-list rules as requestCityStore, but posts to
     * cityCommissionLiveData.
     */
    fun requestCityCommission(areaId: String, pageIndex: Int, pageSize: Int = 10, keywords: String = "") {
        rxHttpRequest {
            onRequest = {
                val response =
                    UserRepository.requestCityCommission(areaId, pageIndex, pageSize, keywords).await()
                // A short or empty page means there is nothing more to load
                if (response.list.isNullOrEmpty() || response.list.size < pageSize) {
                    response.isEnd = true
                }
                response.page = pageIndex
                cityCommissionLiveData.value = response
            }
            onError = {
                cityCommissionLiveData.value = null
            }
            requestCode = "app/citycom/city/commissionPageList"
        }
    }

    fun requestCityList() {
        rxHttpRequest {
            onRequest = {
                val response = UserRepository.requestCityList().await()
                cityListLiveData.value = response
            }
            onError = {
                cityListLiveData.value = null
            }
            requestCode = "app/citycom/city/switchSelectList"
        }
    }

    fun updateCity(cityId: String) {
        rxHttpRequest {
            onRequest = {
                UserRepository.updateCity(cityId).await()
                updateCityLiveData.value = true
            }
            // Failure posts false and shows the exception message as a toast, but only when the
            // message is non-null.
            onError = {
                updateCityLiveData.value = false
                it.message?.let { it1 -> toast(it1) }
            }
            requestCode = "app/citycom/city/switchConfirm"
        }
    }

    fun requestCityManagerList() {
        rxHttpRequest {
            onRequest = {
                val response = UserRepository.requestCityManagerList().await()
                cityManagerLiveData.value = response
            }
            // Posts null on failure, so observers must handle a missing list, and the error
            // message is also shown as a toast.
            onError = {
                cityManagerLiveData.value = null
                it.message?.let { it1 -> toast(it1) }
            }
            requestCode = "app/citycom/city/adminUserList"
        }
    }

    fun addCityManager(mobile: String) {
        rxHttpRequest {
            onRequest = {
                UserRepository.addCityManager(mobile).await()
                addManagerLiveData.value = true
            }
            onError = {
                addManagerLiveData.value = false
                it.message?.let { it1 -> toast(it1) }
            }
            requestCode = "app/citycom/city/adminUserAdd"
        }
    }

    /**
     * The position is not sent to the server. It is only echoed back on success so the observer
     * can remove that row. A real position must therefore never be -1, because -1 marks failure.
     */
    fun deleteCityManager(userId: String, position: Int) {
        rxHttpRequest {
            onRequest = {
                UserRepository.deleteCityManager(userId).await()
                deleteManagerLiveData.value = position
            }
            onError = {
                deleteManagerLiveData.value = -1
                it.message?.let { it1 -> toast(it1) }
            }
            requestCode = "app/citycom/city/adminUserRemove"
        }
    }
}
