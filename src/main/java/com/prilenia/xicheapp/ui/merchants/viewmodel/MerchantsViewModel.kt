/*
 * Runs the camp screens' server calls: official merchant lookup and payment, project list and
 * details, coupon exchange, project opening, region data, image uploads and info submission. Each
 * method builds one rxHttpRequest block. Its onRequest awaits a UserRepository call and publishes
 * the result to a LiveData field or a callback. Its onError shows the message and, in most
 * methods, sets the matching LiveData to null. Observers must therefore read a null value as a
 * failed request.
 */
package com.prilenia.xicheapp.ui.merchants.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.renrafen.library.base.BaseViewModel
import com.renrafen.library.ext.getCurrentActivity
import com.renrafen.library.ext.rxHttpRequest
import com.renrafen.library.ext.showDialogMessage
import com.renrafen.library.ext.toast
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.prilenia.xicheapp.data.local.SelectImageBean
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.data.response.CityAreaBean
import com.prilenia.xicheapp.data.response.OfficialCommerceBean
import com.prilenia.xicheapp.data.response.PayBean
import com.prilenia.xicheapp.data.response.ProjectDetailsBean
import com.prilenia.xicheapp.data.response.ProjectInformationBean
import com.prilenia.xicheapp.data.response.ProjectListBean
import com.prilenia.xicheapp.data.response.ProjectSimpleBean
import com.prilenia.xicheapp.widget.AddImageView
import java.io.File

/**
 * 营地
 */
class MerchantsViewModel : BaseViewModel() {
    val officialLiveData = MutableLiveData<OfficialCommerceBean>()
    /**
     * Holds the payment order returned by openOfficial, or null once that request fails.
     */
    val openLiveData = MutableLiveData<PayBean>()
    val projectLiveData = MutableLiveData<ProjectListBean>()
    /**
     * Filled only by getProjectList, and only with two entries built on the client rather than the
     * server's project list.
     */
    val foundLiveData = MutableLiveData<List<ProjectSimpleBean>>()
    val projectDetailsLiveData = MutableLiveData<ProjectDetailsBean>()
    val couponLiveData = MutableLiveData<String>()
    val openProjectLiveData = MutableLiveData<PayBean>()
    val cityAreaLiveData = MutableLiveData<ArrayList<CityAreaBean>>()
    /**
     * On success this receives the buttonType that was submitted, so the observer can tell which
     * submit action finished.
     */
    val commitLiveData = MutableLiveData<String>()
    /**
     * Only written when infoCommit fails with buttonType "1". The value is the raw exception
     * message, which may be null.
     */
    val commitErrorLiveData = MutableLiveData<String>()

    /**
     * 营地  查询官方商家数据
     */
    fun getOfficial() {
        rxHttpRequest {
            onRequest = {
                val bean = UserRepository.getOfficial().await()
                officialLiveData.value = bean
            }
            // A failure toasts the message when there is one, then clears officialLiveData.
            onError = {
                it.message?.let { it1 -> toast(it1) }
                officialLiveData.value = null
            }
            requestCode = "app/camp/officialCommerceQuery"
        }
    }

    /**
     *  营地  开通官方商家
     *
     *  commerceId: 商家ID
     *  payType: 支付方式
     *  yearNum: 年份
     *  areaId: 区域ID
     *  agentGradeId: 等级ID
     */
    fun openOfficial(
        commerceId: String,
        payType: String = "1",
        yearNum: String,
        areaId: String?,
        agentGradeId: String?
    ) {
        rxHttpRequest {
            onRequest = {
                val bean =
                    UserRepository.payOfficial(commerceId, payType, yearNum, areaId, agentGradeId)
                        .await()
                openLiveData.value = bean
            }
            // Failures appear in a dialog on the current activity, not a toast. If no activity is
            // current, the message is dropped, but openLiveData is still set to null.
            onError = {
                it.message?.let {
                    getCurrentActivity()?.let { it1 -> it1.showDialogMessage(it) }
                }
                openLiveData.value = null
            }
            // Sets the loading fields for the whole order request. queryProject sets these only on
            // request.
            loadingType = 1
            loadingMessage = "生成订单中....."
            requestCode = "app/camp/officialCommercePay"
        }
    }

    /**
     * 营地
     * 商家 申请洽谈
     */
    fun applyTalk() {
        // No LiveData is involved. Success shows only a fixed toast, and a failure toasts its
        // message.
        rxHttpRequest {
            onRequest = {
                UserRepository.applyOfficialTalk().await()
                toast("提交成功，我们会尽快跟您取得联系！")
            }
            onError = {
                it.message?.let { it1 -> toast(it1) }
            }
            requestCode = "app/camp/officialCommerceApply"
        }
    }

    /**
     * 营地  项目列表
     */
    fun getProjectList() {
        rxHttpRequest {
            // After the server result is published, two extra entries with ids "-10" and "-11" are
            // built. These ids are the ones queryProject documents.
            onRequest = {
                val bean = UserRepository.getProjectList().await()
                projectLiveData.value = bean
                val list = arrayListOf<ProjectSimpleBean>()
                val bean1 = ProjectSimpleBean()
                bean1.id = "-10"
                bean1.icon = "https://api.app.example/upload/static/icons/camp/icon_camp_4.png"
                bean1.projectName = "无线充电"
                bean1.summary = ""
                bean1.isOpen = bean.freeChargeOpen
                bean1.poster = bean.freeChargePoster
                val bean2 = ProjectSimpleBean()
                bean2.id = "-11"
                bean2.icon = "https://api.app.example/upload/static/icons/camp/icon_camp_4.png"
                bean2.projectName = "星火计划"
                bean2.summary = ""
                bean2.isOpen = true
                list.add(bean1)
                list.add(bean2)
                foundLiveData.value = list
            }
            // Only projectLiveData is cleared here, so foundLiveData keeps whatever list it held
            // before.
            onError = {
                it.message?.let { it1 -> toast(it1) }
                projectLiveData.value = null
            }
            requestCode = "app/camp/projectList"
        }
    }

    /**
     * 营地  查询项目详情
     * 无线充电： id -10
     * 星火计划： id -11
     */
    fun queryProject(id: String, showLoading: Boolean = false) {
        rxHttpRequest {
            onRequest = {
                val bean = UserRepository.getProjectDetails(id).await()
                projectDetailsLiveData.value = bean
            }
            onError = {
                it.message?.let { it1 -> toast(it1) }
                projectDetailsLiveData.value = null
            }
            // showLoading defaults to false, so a plain call fetches details without setting any
            // loading fields.
            if (showLoading) {
                loadingType = 1
                loadingMessage = "查询结果中....."
            }
            requestCode = "app/camp/projectQuery"
        }
    }

    /**
     * 营地  兑换券
     */
    fun exchangeCoupon(couponCode: String, id: String) {
        // Success posts a fixed confirmation string, and failure posts null. Observers only need
        // to check for null.
        rxHttpRequest {
            onRequest = {
                UserRepository.exchangeCoupon(couponCode, id).await()
                couponLiveData.value = "兑换成功"
            }
            onError = {
                it.message?.let { it1 -> toast(it1) }
                couponLiveData.value = null
            }
            requestCode = "app/camp/exchangeCoupon"
        }
    }

    /**
     * 营地  开通项目
     */
    fun openProject(id: String, industryId: String, payType: String = "1") {
        rxHttpRequest {
            onRequest = {
                val payBean = UserRepository.openProject(id, industryId, payType).await()
                openProjectLiveData.value = payBean
            }
            onError = {
                it.message?.let { it1 -> toast(it1) }
                openProjectLiveData.value = null
            }
            loadingType = 1
            loadingMessage = "生成订单中....."
            requestCode = "app/camp/projectCreatePay"
        }
    }

    /**
     * 营地  区域数据
     */
    fun queryAddressData(needToast: Boolean = false) {
        rxHttpRequest {
            onRequest = {
                val list = UserRepository.queryAddressData().await()
                cityAreaLiveData.value = list
            }
            // With needToast at its default of false, a failure stays silent apart from setting
            // cityAreaLiveData to null.
            onError = {
                if (needToast) {
                    it.message?.let { it1 -> toast(it1) }
                }
                cityAreaLiveData.value = null
            }
            loadingType = 1
            loadingMessage = "生成订单中....."
            requestCode = "app/camp/projectCreatePay"
        }
    }

    /**
     * 上传文件
     */
    fun uploadImage(
        localMedia: LocalMedia, addImageView: AddImageView
    ) {
        rxHttpRequest {
            onRequest = {
                val file = File(localMedia.availablePath)
                val upload = UserRepository.uploadImage(file).await()
                addImageView.remoteUrl = upload
            }
            onError = {
                it.message?.let { it1 -> toast(it1) }
            }
            loadingType = 1
            loadingMessage = "上传中....."
            requestCode = "app/upload/form"
        }
    }

    /**
     * 上传文件
     * 一次上传多个文件
     */
    fun uploadImageBatch(
        result: ArrayList<LocalMedia>, call: OnResultCallbackListener<SelectImageBean>
    ) {
        // Files are built in the same order as result before the request starts. The index-based
        // pairing below depends on that order.
        val list = arrayListOf<File>()
        result.forEach {
            list.add(File(it.availablePath))
        }

        rxHttpRequest {
            onRequest = {
                val upload = UserRepository.uploadImageMultiple(list).await()
                if (upload.isNotEmpty()) {
                    val files = arrayListOf<SelectImageBean>()
                    // Each returned URL is paired with the LocalMedia at the same index: upload[0]
                    // goes with result[0], upload[1] with result[1], and so on. The server's list
                    // must come back in the order the files were sent.
                    for (i in upload.indices) {
                        val name = upload[i]
                        val fileBean = SelectImageBean.changeLocalToSelect(result[i])
                        fileBean.remoteUrl = name
                        files.add(fileBean)
                    }
                    call.onResult(files)
                } else {
                    toast("上传错误")
                    call.onCancel()
                }
            }
            onError = {
                it.message?.let { it1 -> toast(it1) }
                call.onCancel()
            }
            loadingType = 1
            loadingMessage = "照片上传中....."
            requestCode = "app/upload/form/multiple"
        }
    }

    /**
     * 提交信息
     * buttonType 为 "1" 时错误信息交给 commitErrorLiveData，否则直接提示
     */
    fun infoCommit(information: ProjectInformationBean, buttonType: String) {
        rxHttpRequest {
            onRequest = {
                UserRepository.campInfoCommit(information, buttonType).await()
                commitLiveData.value = buttonType
            }
            // buttonType "1" sends the error to commitErrorLiveData for the screen to handle. Any
            // other value is toasted here, and commitLiveData is not changed on failure.
            onError = {
                if (TextUtils.equals(buttonType, "1")) {
                    commitErrorLiveData.value = it.message
                } else {
                    it.message?.let { it1 -> toast(it1) }
                }

            }
            loadingType = 1
            loadingMessage = "提交中....."
            requestCode = "app/camp/infoSubmit"
        }
    }
}
