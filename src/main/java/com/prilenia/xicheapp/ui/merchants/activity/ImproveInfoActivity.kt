/*
 * Shows a merchant's onboarding information for one project and lets the user edit it, save it as
 * a draft or submit it for review. The ProjectDetailsBean passed in the launch intent fills the
 * form. Its information.stage decides which steps of the progress bar are highlighted, which
 * buttons appear and whether the fields can still be edited. Province-city data comes from
 * MerchantsViewModel through cityAreaLiveData. Coordinates come from a one-shot AMap location. Up
 * to three store images sit in a grid that ends with an add slot. toSave gathers every field into
 * a ProjectInformationBean, and commitLiveData reports the result.
 */
package com.prilenia.xicheapp.ui.merchants.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import cn.qqtheme.framework.picker.LinkagePicker
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.getDp
import com.renrafen.library.ext.grid
import com.renrafen.library.ext.showDialogMessage
import com.renrafen.library.ext.showPermissionDialog
import com.renrafen.library.ext.showPermissionHintDialog
import com.renrafen.library.ext.toast
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.stripTrailingZeros
import com.prilenia.xicheapp.data.local.CityProvider
import com.prilenia.xicheapp.data.local.SelectImageBean
import com.prilenia.xicheapp.data.response.CityAreaBean
import com.prilenia.xicheapp.data.response.ProjectDetailsBean
import com.prilenia.xicheapp.data.response.ProjectInformationBean
import com.prilenia.xicheapp.databinding.ActivityImproveInfoBinding
import com.prilenia.xicheapp.ui.merchants.adapter.SelectImageAdapter
import com.prilenia.xicheapp.ui.merchants.viewmodel.MerchantsViewModel
import com.prilenia.xicheapp.utils.AppCache
import com.prilenia.xicheapp.utils.GlideEngine
import com.prilenia.xicheapp.utils.ImageFileCompressEngine
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

class ImproveInfoActivity : BaseNewActivity<MerchantsViewModel, ActivityImproveInfoBinding>(), AMapLocationListener {
    /**
     * Second-level area picked in the picker or matched from the saved areaId; toSave sends its id
     * as areaId only when this is non-null.
     */
    var currCityBean: CityAreaBean? = null
    /**
     * Holds the store images followed by one trailing add slot built with SelectImageBean(1), so
     * the size counts that slot too.
     */
    private val selectImageList: ArrayList<SelectImageBean> = ArrayList()
    private val selectAdapter by lazy { SelectImageAdapter(selectImageList) }
    private val cityAreaList = ArrayList<CityAreaBean>()
    /**
     * Built on the first tap that finds address data loaded, then reused for later taps.
     */
    private var addressDialog: LinkagePicker<CityAreaBean, CityAreaBean, CityAreaBean>? = null

    private val maxCount = 3
    private var detailsBean: ProjectDetailsBean? = null
    /**
     * Latest successful fix as "longitude,latitude"; while null, the saved coordinate from
     * detailsBean is shown and submitted instead.
     */
    private var locationString: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Reads the key that start() writes; most of the setup below does nothing when this is
        // null.
        detailsBean = this.intent.getParcelableExtra("detailsBean")
        mDataBind.ivBack.clickNoRepeat {
            onBackPressed()
        }
        mDataBind.tvProjectTitle.text = detailsBean?.projectName ?: ""
        if (!TextUtils.isEmpty(detailsBean?.information?.checkRemark)) {
            mDataBind.tvProjectIntroduce.visibility = View.VISIBLE
            mDataBind.tvProjectIntroduce.text = detailsBean?.information?.checkRemark
        } else {
            mDataBind.tvProjectIntroduce.visibility = View.GONE
        }
        //设置流程
        updateScheduleView()
        // Three-column spacing, matching grid(3) applied in updateViewByData.
        mDataBind.rcStoreInside.addItemDecoration(GridSpacingItemDecoration(3, getDp(10), false))
        updateViewByData()
        // Starts loading address data at once so the picker is usually ready by the time the
        // address field is tapped.
        mViewModel.queryAddressData(false)
        mDataBind.tvMerchantAddress.clickNoRepeat {
            if (cityAreaList.isEmpty()) {
                toast("正在查询地址数据")
                // Repeats the query with the flag set to true, then waits for the observer to fill
                // cityAreaList.
                mViewModel.queryAddressData(true)
                return@clickNoRepeat
            }
            //开启城市联动
            if (addressDialog == null) {
                addressDialog = createAddressDialog()
            }
            addressDialog?.show()
        }
        mDataBind.tvBusinessLocation.clickNoRepeat {
            checkLocationPermissionsAndStart(true)
        }
        mDataBind.btnSave.clickNoRepeat {
            // "2" marks a draft; the commitLiveData observer keeps the screen open for it.
            toSave("2")
        }
        mDataBind.btnCommit.clickNoRepeat {
            // Submission only works in stage 2; in stages 3 and 4 updateScheduleView disables this
            // button anyway.
            if (detailsBean?.information?.stage == 2) {// 停留在资料提交
                toSave("1")
            }
        }
    }

    override fun initObserver() {

        mViewModel.cityAreaLiveData.observe(this) {
            // An empty or null result keeps the previous list, so the picker never gets built from
            // nothing.
            if (it.isNullOrEmpty()) return@observe
            cityAreaList.clear()
            cityAreaList.addAll(it)

            // The saved areaId is resolved only while nothing is picked yet, so a later reload
            // never overwrites the user's choice.
            if (currCityBean == null) {
                val bean = detailsBean
                if (bean != null && !TextUtils.isEmpty(bean.information.areaId)) {
                    for (parentCityBean in cityAreaList) {
                        // Only children are compared, because areaId names a second-level area;
                        // its parent supplies the first half of the label, e.g. "P-C".
                        if (parentCityBean.children.isNullOrEmpty()) continue
                        for (cityBean1 in parentCityBean.children) {
                            if (TextUtils.equals(bean.information.areaId, cityBean1.id)) {
                                currCityBean = cityBean1
                                mDataBind.tvMerchantAddress.text = parentCityBean.areaName + "-" + cityBean1.areaName
                                break
                            }
                        }

                    }
                }
            }
        }

        mViewModel.commitLiveData.observe(this) {
            if (it == null) return@observe
            // Any value other than "2" counts as a submission and closes the screen.
            if (TextUtils.equals("2", it)) {
                toast("保存成功")
            } else {
                toast("提交成功")
                finish()
            }
        }

        mViewModel.commitErrorLiveData.observe(this) {
            if (it.isNullOrBlank()) return@observe
            showDialogMessage(it)
        }
    }

    private fun createAddressDialog(): LinkagePicker<CityAreaBean, CityAreaBean, CityAreaBean> {
        //省市区
        val picker: LinkagePicker<CityAreaBean, CityAreaBean, CityAreaBean> = LinkagePicker<CityAreaBean, CityAreaBean, CityAreaBean>(this, CityProvider(cityAreaList))
        // Only two weights are given, for the two columns this screen reads.
        picker.setColumnWeight(0.8f, 1f)
        picker.setOnPickListener { item1: CityAreaBean, item2: CityAreaBean, _: CityAreaBean? ->
            currCityBean = item2
            mDataBind.tvMerchantAddress.text = item1.areaName + "-" + item2.areaName
        }
        return picker
    }


    /**
     * 处理选择的多张图片
     */
    fun dealImageList(list: List<SelectImageBean>?) {
        if (list.isNullOrEmpty()) return
        val lastItem = selectImageList.last()
        if (lastItem.itemType == 1) {
            selectImageList.removeLast()//移除最后
            selectImageList.addAll(list)
            selectImageList.add(lastItem)//再add到最后
        } else {
            selectImageList.addAll(list)
            selectImageList.add(SelectImageBean(1))
        }
        selectAdapter.notifyDataSetChanged()
    }

    private fun updateViewByData() {
        // Without information nothing is filled, and the image grid never gets its adapter or
        // click handlers.
        val information = detailsBean?.information ?: return
        mDataBind.etStoreName.setText(information.storeName)
        mDataBind.etMerchantName.setText(information.merchantName)
        mDataBind.etBusinessAddress.setText(information.businessAddress)
        mDataBind.tvBusinessLocation.text = information.coordinate
        mDataBind.addIvBusinessLicense.setRemoteUrl(information.businessLicense)
        // Each picked image is handed to uploadImage together with the view's own callback.
        mDataBind.addIvBusinessLicense.setListener { media, promotionPostBackImg ->
            mViewModel.uploadImage(media, promotionPostBackImg)
        }
        mDataBind.addIvStoreOutside.setRemoteUrl(information.facadeImg)
        mDataBind.addIvStoreOutside.setListener { media, promotionPostBackImg ->
            mViewModel.uploadImage(media, promotionPostBackImg)
        }
        //recycleView
        selectImageList.clear()
        //初始化数据
        if (information.storeImg != null) {
            // storeImg is a comma-separated URL list; blank pieces, such as the one after a
            // trailing comma, are skipped.
            val split = information.storeImg.split(",")
            for (url in split) {
                if (url.isNotBlank())
                    selectImageList.add(SelectImageBean(url))
            }
        }
        //最后添加一个上传图片
        selectImageList.add(SelectImageBean(1))
        selectAdapter.setOnItemClickListener { adapter, view, position ->
            if (selectImageList[position].itemType == 0) {
                //点击了图片，需要进行预览
                val mExternalPreviewEventListener: ArrayList<LocalMedia>
                // Creating the preview list relies on SelectImageBean being a LocalMedia. The
                // trailing add slot is dropped so that a tapped position still points at the same
                // image in the preview list.
                if (selectImageList.last().itemType == 0) {
                    mExternalPreviewEventListener = ArrayList(selectImageList)
                } else {
                    mExternalPreviewEventListener = ArrayList(selectImageList.dropLast(1))
                }

                PictureSelector.create(this)
                    .openPreview()
                    .isHidePreviewDownload(true)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .startActivityPreview(position, false, mExternalPreviewEventListener)

            } else {
                if (!canOperation()) return@setOnItemClickListener
                //点击了添加
                if (selectImageList.size > maxCount) {
                    toast("最多上传" + maxCount + "张照片")
                    return@setOnItemClickListener
                }
                toSelectMultipleImage(object : OnResultCallbackListener<SelectImageBean> {
                    override fun onResult(result: ArrayList<SelectImageBean>) {
                        dealImageList(result)
                    }

                    override fun onCancel() {

                    }
                })
            }
        }
        selectAdapter.listener = object : SelectImageAdapter.Listener {
            override fun onClickDelete(adapter: SelectImageAdapter, item: SelectImageBean, position: Int) {
                dealWithDelete(position)
            }
        }
        mDataBind.rcStoreInside.grid(3)
        mDataBind.rcStoreInside.setAdapter(selectAdapter)
        mDataBind.etBusinessTime.setText(information.businessTime)
        mDataBind.etStorePhone.setText(information.storePhone)
        mDataBind.etContactName.setText(information.contactName)
        mDataBind.etContactMobile.setText(information.contactMobile)
        mDataBind.etFundRatio.setText(information.fundRatio?.stripTrailingZeros)
        mDataBind.etAccountNo.setText(information.accountNo)
        mDataBind.etAccountName.setText(information.accountName)
        // Past stage 2 the whole form becomes read-only; the image views take the same
        // canOperation() result, which is false here.
        if (information.stage>2) {
            mDataBind.etStoreName.isEnabled = false
            mDataBind.etMerchantName.isEnabled=false
            mDataBind.tvMerchantAddress.isEnabled=false
            mDataBind.etBusinessAddress.isEnabled=false
            mDataBind.tvBusinessLocation.isEnabled=false
            mDataBind.addIvBusinessLicense.setOperation(canOperation())
            mDataBind.addIvStoreOutside.setOperation(canOperation())
            mDataBind.etBusinessTime.isEnabled=false
            mDataBind.etStorePhone.isEnabled=false
            mDataBind.etContactName.isEnabled=false
            mDataBind.etContactMobile.isEnabled=false
            mDataBind.etFundRatio.isEnabled=false
            mDataBind.etAccountNo.isEnabled=false
            mDataBind.etAccountName.isEnabled=false
        }
    }

    /**
     * Blocked past stage 2; the position comes from the adapter's delete callback.
     */
    private fun dealWithDelete(position: Int) {
        if (!canOperation()) return
        selectImageList.removeAt(position)
        selectAdapter.notifyItemRemoved(position)
    }

    private fun canOperation(): Boolean {
        // With no information to judge, editing is allowed.
        val information = detailsBean?.information ?: return true
        if (information.stage > 2) {
            return false
        }
        return true
    }

    private fun updateScheduleView() {
        val bean = detailsBean ?: return
        val stage = bean.information.stage
        if (stage < 4) {
            mDataBind.tvFlow4.setBackgroundResource(R.drawable.oval_fill_ccc)
            mDataBind.vLine3.setBackgroundColor(resources.getColor(R.color.colorSecondGray))
        }
        if (stage < 3) {
            mDataBind.tvFlow3.setBackgroundResource(R.drawable.oval_fill_ccc)
            mDataBind.vLine2.setBackgroundColor(resources.getColor(R.color.colorSecondGray))
        }
        if (stage < 2) {
            mDataBind.tvFlow2.setBackgroundResource(R.drawable.oval_fill_ccc)
            mDataBind.vLine1.setBackgroundColor(resources.getColor(R.color.colorSecondGray))
        }
        // Stages outside 2–4 leave the buttons as the layout defines them.
        when (stage) {
            //商户入驻信息完善
            2 -> {
                mDataBind.tvProjectSubtitle.text = "商户入驻信息完善"
                mDataBind.btnCommit.visibility = View.VISIBLE
                mDataBind.btnCommit.text = "提交审核"
                mDataBind.btnCommit.setBackgroundResource(R.drawable.bg_btn_blue_oval)
                mDataBind.btnSave.visibility = View.VISIBLE
                mDataBind.btnSave.text = "保存草稿"
                mDataBind.btnSave.setBackgroundResource(R.drawable.oval_stroke_999999)
            }
            //审核中
            3 -> {
                mDataBind.tvProjectSubtitle.text = "商户入驻信息完善"
                mDataBind.btnCommit.visibility = View.VISIBLE
                mDataBind.btnCommit.text = "审核中"
                mDataBind.btnCommit.setBackgroundResource(R.drawable.bg_btn_blue_oval)
                mDataBind.btnCommit.isEnabled = false
                mDataBind.btnSave.visibility = View.GONE
            }
            //入驻成功
            4 -> {
                mDataBind.tvProjectSubtitle.text = "商户入驻信息完善"
                mDataBind.btnCommit.visibility = View.VISIBLE
                mDataBind.btnCommit.text = "恭喜您，入驻成功"
                mDataBind.btnCommit.setBackgroundResource(R.drawable.bg_btn_success)
                mDataBind.btnCommit.isEnabled = false
                mDataBind.btnSave.visibility = View.GONE
            }
        }
    }


    /**
     * On grant, the gallery opens with room for maxCount + 1 − size images. With one image plus
     * the slot that is 3 + 1 − 2 = 2. The chosen files go to uploadImageBatch, which reports
     * through call. On denial, a dialog explains which permissions are needed.
     */
    private fun toSelectMultipleImage(call: OnResultCallbackListener<SelectImageBean>) {
        AndPermission.with(this)
            .runtime()
            .permission(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
            .onGranted(object : Action<List<String?>?> {
                override fun onAction(permissions: List<String?>?) {
                    PictureSelector.create(this@ImproveInfoActivity)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .setMaxSelectNum(maxCount + 1 - selectImageList.size)
                        .setCompressEngine(ImageFileCompressEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                // A null result sends nothing to upload, and call is never
                                // invoked.
                                if (result == null) return
                                mViewModel.uploadImageBatch(result, call)
                            }

                            override fun onCancel() {

                            }

                        })
                }


            })
            .onDenied(object : Action<List<String?>?> {
                override fun onAction(permissions: List<String?>?) {
                    showPermissionDialog("此功能需要同意相机与文件存储权限")
                }
            })
            .start()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .statusBarColorInt(Color.parseColor("#C5D7FF"))
            .init()
    }

    /**
     * If the permission is already held, locating starts at once. Otherwise a hint dialog comes
     * first, and the system request follows from it. The refusal state is saved to AppCache either
     * way. After a refusal, further dialogs appear only when needHint is true. Once the request is
     * always denied, only showPermissionDialog appears; otherwise the user is offered a retry that
     * calls this method again.
     */
    fun checkLocationPermissionsAndStart(needHint: Boolean = false) {
        //定位权限是否获取
        if (AndPermission.hasPermissions(
                this,
                Permission.ACCESS_FINE_LOCATION
            )
        ) {
            startLocation()
            return
        }
        showPermissionHintDialog(
            "获取坐标功能需要定位权限,请点击\"好的\"授权相关权限",
            {
                AndPermission.with(this)
                    .runtime()
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .onGranted {
                        //保存拒绝授权的情况
                        AppCache.saveRefusedLocation(false)
                        startLocation()
                    }
                    .onDenied {
                        //保存拒绝授权的情况
                        AppCache.saveRefusedLocation(true)
                        if (!needHint) return@onDenied
                        if (AndPermission.hasAlwaysDeniedPermission(
                                this,
                                it
                            )
                        ) {
                            showPermissionDialog("获取坐标功能需要定位权限")
                        } else {
                            showDialogMessage("获取坐标功能需要定位权限", "定位权限申请",
                                positiveAction = {
                                    checkLocationPermissionsAndStart(needHint)
                                }, negativeButtonText = "取消")
                        }

                    }.start()
            },
            null,
            *arrayOf(Permission.ACCESS_FINE_LOCATION)
        )
    }

    /**
     * Lazy, so the client is only created when startLocation first touches it.
     */
    private val mLocationClient: AMapLocationClient by lazy {
        AMapLocationClient(this)
    }
    private val mLocationOption: AMapLocationClientOption by lazy {
        AMapLocationClientOption()
    }
    /**
     * Set in startLocation so that onDestroy frees the client only if it was created, rather than
     * creating it just to destroy it.
     */
    private var locationClientCreated = false

    override fun onDestroy() {
        if (locationClientCreated) {
            mLocationClient.onDestroy()
        }
        super.onDestroy()
    }

    /**
     * 开始定位
     */
    fun startLocation() {
        // Set before the first touch of the lazy client, so onDestroy will release it.
        locationClientCreated = true
        mLocationClient.setLocationListener(this)
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for a single, most recent fix, so onLocationChanged is expected once per
        // startLocation call.
        mLocationOption.setOnceLocationLatest(true)
        mLocationOption.setOnceLocation(true)
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption)
        // Placeholder until onLocationChanged replaces it with coordinates or the fallback.
        mDataBind.tvBusinessLocation.text = "定位中..."
        mLocationClient.startLocation()
    }

    override fun onLocationChanged(location: AMapLocation?) {
        if (location == null) return
        // errorCode 0 is success; the fix is cached in AppCache and shown as longitude first, e.g.
        // "113.2,23.1".
        if (location.errorCode == 0) {
            AppCache.saveLatitude(location.latitude.toString())
            AppCache.saveLongitude(location.longitude.toString())
            locationString = location.longitude.toString() + "," + location.latitude.toString()
            mDataBind.tvBusinessLocation.text = locationString
        } else {
            // Falls back to the last good fix from this screen, then to the saved coordinate, so
            // the "定位中..." placeholder is cleared.
            mDataBind.tvBusinessLocation.text = locationString ?: detailsBean?.information?.coordinate
            toast("刷新位置失败")
            Log.e(
                "AmapError",
                "location Error, ErrCode:"
                        + location.errorCode + ", errInfo:"
                        + location.errorInfo
            )

        }
    }

    /**
     * buttonType is "2" for a draft or "1" for a submission and is passed on to infoCommit.
     * detailsBean must be non-null here, or the !! throws.
     */
    private fun toSave(buttonType: String) {
        val bean = ProjectInformationBean()
        val detailsBean1 = detailsBean!!
        bean.infoId = detailsBean1.information.infoId
        bean.storeName = mDataBind.etStoreName.text.toString()
        bean.merchantName = mDataBind.etMerchantName.text.toString()
        // With no area picked or matched, areaId keeps the new bean's default value.
        if (currCityBean != null) {
            bean.areaId = currCityBean?.id
        }
        bean.businessAddress = mDataBind.etBusinessAddress.text.toString()
        // The same fallback as on screen: the fresh fix if there is one, otherwise the saved
        // coordinate.
        bean.coordinate = locationString ?: detailsBean1.information.coordinate
        bean.businessLicense = mDataBind.addIvBusinessLicense.remoteUrl
        bean.facadeImg = mDataBind.addIvStoreOutside.remoteUrl
        if (selectImageList.size > 0) {
            val sb = StringBuilder()
            for (selectImageBean in selectImageList) {
                // Skips the add slot and any item without a remote URL, so for images a and b plus
                // the slot the result is "a,b".
                if (TextUtils.isEmpty(selectImageBean.remoteUrl)) continue
                sb.append(selectImageBean.remoteUrl).append(",")
            }
            if (sb.endsWith(",")) {
                sb.deleteCharAt(sb.length - 1)
            }
            bean.storeImg = sb.toString()
        }
        bean.businessTime = mDataBind.etBusinessTime.text.toString()
        bean.storePhone = mDataBind.etStorePhone.text.toString()
        bean.contactName = mDataBind.etContactName.text.toString()
        bean.contactMobile = mDataBind.etContactMobile.text.toString()
        // Empty or non-numeric text is sent as no ratio, for the server to judge.
        bean.fundRatio = (mDataBind.etFundRatio.text.toString().toBigDecimalOrNull())
        bean.accountNo = mDataBind.etAccountNo.text.toString()
        bean.accountName = mDataBind.etAccountName.text.toString()
        mViewModel.infoCommit(bean, buttonType)
    }

    override fun showToolBar(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun start(context: Context, detailsBean: ProjectDetailsBean) {
            val intent = Intent(context, ImproveInfoActivity::class.java)
            intent.putExtra("detailsBean", detailsBean)
            context.startActivity(intent)
        }
    }
}
