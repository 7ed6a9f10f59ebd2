/*
 * Connects the area-management screens to UserRepository through LiveData that the UI observes.
 * Each public method wraps one repository call in rxHttpRequest. Its onRequest block awaits the
 * result and writes it to that method's own LiveData. Its onError block writes a failure marker to
 * the same LiveData (null, false or -1), except requestServiceTop, which writes its error text to
 * a separate LiveData. Both paged lists mark their last page and record the requested page index
 * on the bean before posting it.
 */
package com.prilenia.xicheapp.ui.company.viewmodel

import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.ext.toast
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.data.response.AreaListBean
import com.prilenia.xicheapp.data.response.CityStoreListBean
import com.prilenia.xicheapp.data.response.CommissionListBean
import com.prilenia.xicheapp.data.response.ManagerListBean
import com.prilenia.xicheapp.data.response.ServiceTopBean

class AreaServiceViewModel : BaseViewModel() {

    var topLiveData: MutableLiveData<ServiceTopBean> = MutableLiveData()
    /**
     * Receives the exception message from requestServiceTop, or a fixed fallback text when the
     * message is null, so the error path never posts null here.
     */
    var topErrorLiveData: MutableLiveData<String?> = MutableLiveData()
    var areaStoreLiveData: MutableLiveData<CityStoreListBean?> = MutableLiveData()
    var cityCommissionLiveData: MutableLiveData<CommissionListBean?> = MutableLiveData()
    var areaListLiveData: MutableLiveData<AreaListBean?> = MutableLiveData()
    var updateAreaLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var areaManagerLiveData: MutableLiveData<ManagerListBean?> = MutableLiveData()
    var addManagerLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds the list position passed to deleteAreaManager on success and -1 on failure, so an
     * observer can tell which row went away or that nothing changed.
     */
    var deleteManagerLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * 请求顶部信息
     */
    fun requestServiceTop() {
        rxHttpRequest {
            onRequest = {
                val bean = UserRepository.requestServiceTop().await()
                topLiveData.value = bean
            }
            onError = {
                topErrorLiveData.value = it.message ?: "获取数据错误，请稍后再试"
            }
            loadingType = 1
            requestCode = "app/citycom/area/topInfo"
        }
    }

    /**
     * 获取区域门店列表
     */
    fun requestAreaStore(pageIndex: Int, pageSize: Int = 10, keywords: String = "") {
        rxHttpRequest {
            onRequest = {
                val bean = UserRepository.requestAreaStore(pageIndex, pageSize, keywords).await()
                if (bean.list.isNullOrEmpty() || bean.list.size < pageSize) {
                    // A short page ends paging. With pageSize 10, a reply of 7 items sets isEnd,
                    // but a full reply of 10 does not, so only a following empty page would set
                    // it.
                    bean.isEnd = true
                }
                bean.page = pageIndex
                areaStoreLiveData.value = bean
            }
            // Null tells the observer that the page failed, which is different from a bean whose
            // list is simply empty.
            onError = {
                areaStoreLiveData.value = null
            }
            requestCode = "app/citycom/area/storePageList"
        }
    }

    /**
     * 获取区域佣金列表
     */
    fun requestAreaCommission(pageIndex: Int, pageSize: Int = 10, keywords: String = "") {
        rxHttpRequest {
            onRequest = {
                val bean =
                    UserRepository.requestAreaCommission(pageIndex, pageSize, keywords).await()
                if (bean.list.isNullOrEmpty() || bean.list.size < pageSize) {
                    // This uses the same end-of-list rule as the store list: no items, or fewer
                    // than pageSize, marks the last page.
                    bean.isEnd = true
                }
                bean.page = pageIndex
                cityCommissionLiveData.value = bean
            }
            onError = {
                cityCommissionLiveData.value = null
            }
            requestCode = "app/citycom/area/commissionPageList"
        }
    }

    /**
     * 获取可切换区代列表
     */
    fun requestAreaList() {
        rxHttpRequest {
            onRequest = {
                val bean = UserRepository.requestAreaList().await()
                areaListLiveData.value = bean
            }
            onError = {
                areaListLiveData.value = null
            }
            requestCode = "app/citycom/area/switchSelectList"
        }
    }

    /**
     * 切换区代
     */
    fun updateArea(areaId: String) {
        rxHttpRequest {
            onRequest = {
                UserRepository.updateArea(areaId).await()
                updateAreaLiveData.value = true
            }
            // False reports a failed switch, and a toast appears only when the exception carries a
            // message.
            onError = {
                updateAreaLiveData.value = false
                it.message?.toast()
            }
            requestCode = "app/citycom/area/switchConfirm"
        }
    }

    /**
     * 获取区域负责人管理列表
     */
    fun requestAreaManagerList() {
        rxHttpRequest {
            onRequest = {
                val bean = UserRepository.requestAreaManagerList().await()
                areaManagerLiveData.value = bean
            }
            onError = {
                areaManagerLiveData.value = null
                it.message?.toast()
            }
            requestCode = "app/citycom/area/adminUserList"
        }
    }

    /**
     * 添加区域负责人
     */
    fun addAreaManager(mobile: String) {
        rxHttpRequest {
            onRequest = {
                UserRepository.addAreaManager(mobile).await()
                addManagerLiveData.value = true
            }
            onError = {
                addManagerLiveData.value = false
                it.message?.toast()
            }
            requestCode = "app/citycom/area/adminUserAdd"
        }
    }

    /**
     * 删除区域负责人
     */
    fun deleteAreaManager(userId: String, position: Int) {
        rxHttpRequest {
            onRequest = {
                UserRepository.deleteAreaManager(userId).await()
                deleteManagerLiveData.value = position
            }
            // -1 cannot be a valid list position, so it marks failure on the same LiveData that
            // otherwise carries the removed position.
            onError = {
                deleteManagerLiveData.value = -1
                it.message?.toast()
            }
            requestCode = "app/citycom/area/adminUserRemove"
        }
    }
}
