/*
 * Drives the store tab: a five-column grid of top industries, a category pager with an indicator
 * header, and a one-shot device location shown as address text. initView wires the clicks, builds
 * the grid and pager and requests industry data, which initObserver puts into the grid. onVisible
 * styles the status bar, may start the location permission flow, and reloads industries when
 * topStatus is -1. A successful fix is cached in AppCache and posts RefreshStore when the
 * coordinates differ. Attached StoreChildFragment instances receive this fragment as their
 * LocationProvide and read getLatitude and getLongitude from it.
 */
package com.prilenia.xicheapp.ui.main.fragment

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.dp2px
import com.renrafen.library.ext.grid
import com.renrafen.library.ext.jump
import com.renrafen.library.ext.showDialogMessage
import com.renrafen.library.ext.showPermissionDialog
import com.renrafen.library.ext.showPermissionHintDialog
import com.renrafen.library.ext.toast
import com.gyf.immersionbar.ImmersionBar
import com.prilenia.xicheapp.app.base.BaseNewFragment
import com.prilenia.xicheapp.data.event.RefreshStore
import com.prilenia.xicheapp.data.response.CategoryBean
import com.prilenia.xicheapp.databinding.FragmentStoreBinding
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.ui.main.adapter.CategoryFragmentAdapter
import com.prilenia.xicheapp.ui.main.adapter.StoreTopAdapter
import com.prilenia.xicheapp.ui.main.viewmodel.StoreViewModel
import com.prilenia.xicheapp.ui.store.activity.AllIndustryActivity
import com.prilenia.xicheapp.ui.store.activity.IndustryActivity
import com.prilenia.xicheapp.uni.UniHelper
import com.prilenia.xicheapp.utils.AppCache
import com.prilenia.xicheapp.utils.UserCache
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.widget.ScaleTransitionPagerTitleView
import com.yanzhenjie.permission.AndPermission
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

/**
 *门店
 */
class StoreFragment : BaseNewFragment<StoreViewModel, FragmentStoreBinding>(), AMapLocationListener,LocationProvide {
    /**
     * Created lazily with requireContext, so it is built on first use; onDestroy touches it only
     * when hasLocation is true, which avoids creating a client just to destroy it.
     */
    private val mLocationClient: AMapLocationClient by lazy { AMapLocationClient(requireContext()) }
    private val mLocationOption: AMapLocationClientOption by lazy { AMapLocationClientOption() }
    /**
     * Set to true as soon as a permission check starts, even before permission is granted; it
     * stops onVisible from prompting again and decides whether onDestroy stops the client.
     */
    private var hasLocation = false
    /**
     * Starts at -2, which is neither state; only -1 makes onVisible request the industry data
     * again.
     */
    private var topStatus = -2   //  1 正在请求， -1 请求失败
    private val topAdapter by lazy { StoreTopAdapter() }
    /**
     * Holds the latest successful fix; while it is null, the getters fall back to the values
     * stored in AppCache.
     */
    private var aMapLocation: AMapLocation? = null

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.tvLocation.clickNoRepeat {
            checkLocationPermissionsAndStart(true)
        }

        mViewBind.ivSearch.clickNoRepeat {
            if (UserCache.isLogin()) {
                UniHelper.toSearch(requireContext())
            } else {
                LoginActivity.startActivity()
            }
        }

        mViewBind.rcTop.grid(5)
        mViewBind.rcTop.adapter = topAdapter
        // The last grid item opens the full industry list and every other item opens its own
        // industry; for example, with 10 items, position 9 opens AllIndustryActivity.
        topAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == topAdapter.data.size - 1) {
                requireActivity().jump(AllIndustryActivity::class.java)
            }else{
                IndustryActivity.start(requireActivity(), topAdapter.data[position])
            }
        }

        // The pager starts with only the all-stores category, so the indicator is hidden because a
        // single tab needs no header.
        val categoryList = arrayListOf<CategoryBean>()
        categoryList.add(0, CategoryBean.getAllStoreCategory())
        initMagicIndicator(categoryList)
        mViewBind.magicIndicator.visibility = View.GONE

        topStatus = 1
        mViewModel.getTopIndustryData()
    }

    override fun initObserver() {
        mViewModel.industryLiveData.observe(this) {
            // A null response or a null list shows an empty grid.
            topAdapter.setNewInstance(it?.list ?: arrayListOf())
        }
    }

    private fun initMagicIndicator(list: ArrayList<CategoryBean>) {
        // Only neighbouring pages are kept at first; the delayed task below raises the limit to
        // the full list size after 2000 ms, and with one category that size is 1, so nothing
        // changes.
        mViewBind.viewPager.offscreenPageLimit = 1 //限制展开页数
        mViewBind.viewPager.adapter = CategoryFragmentAdapter(childFragmentManager, list)
        val indicator = CommonNavigator(requireContext())
        indicator.scrollPivotX = 0.8f
        indicator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return list.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.text = list[index].categoryName
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.normalColor = resources.getColor(R.color.text_color_2)
                simplePagerTitleView.selectedColor = resources.getColor(R.color.text_color_1)
                val padding = dp2px(5f)
                simplePagerTitleView.setPadding(padding, 0, padding, 0)
                // Tapping a title switches the pager; ViewPagerHelper.bind below moves the
                // indicator as the pager scrolls.
                simplePagerTitleView.setOnClickListener {
                    mViewBind.viewPager.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 30dp lineWidth, whatever the title
                // width is.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                val height = UIUtil.dip2px(context, 2.0)
                indicator.lineHeight = height.toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 30.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 1.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(resources.getColor(R.color.colorMain))
                return indicator
            }
        }
        indicator.isSkimOver = true
        mViewBind.magicIndicator.navigator = indicator
        ViewPagerHelper.bind(mViewBind.magicIndicator, mViewBind.viewPager)
        mViewBind.viewPager.postDelayed({
            // The runnable runs 2 seconds later, so the activity is checked first in case it is
            // finishing by then.
            if (activity != null && !activity!!.isFinishing) {
                mViewBind.viewPager.offscreenPageLimit = list.size
            }
        }, 2000)
    }

    /**
     * 检查定位
     */
    fun checkLocationPermissionsAndStart(needHint: Boolean = false) {
        // Marked before the outcome is known, so a denial still counts as an attempt for
        // onVisible.
        hasLocation = true
        val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        // With permission already granted, location starts at once; otherwise a hint dialog comes
        // first and then the runtime request.
        if (AndPermission.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocation()
        } else {
            showPermissionHintDialog("附近门店功能需要定位权限用于排序,请点击\"好的\"授权相关权限", {
                AndPermission.with(this).runtime()
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION).onGranted {
                        // Clearing the refusal flag lets onVisible start location checks
                        // automatically again later.
                        AppCache.saveRefusedLocation(false)
                        startLocation()
                    }.onDenied {
                        // Storing the refusal stops onVisible from prompting on every visit; only
                        // a tap on tvLocation asks again.
                        AppCache.saveRefusedLocation(true)
                        mViewBind.tvLocation.setText("未定位，点击定位")
                        // needHint is true only for the tvLocation tap; a permanently denied
                        // permission then gets the permission dialog, and otherwise a message
                        // whose confirm button re-runs this check with the same needHint.
                        if (needHint) {
                            if (AndPermission.hasAlwaysDeniedPermission(this, it)) {
                                showPermissionDialog("附近门店功能需要定位权限用于排序")
                            } else {
                                showDialogMessage("附近门店功能需要定位权限用于排序",
                                    "定位权限申请",
                                    positiveAction = { checkLocationPermissionsAndStart(needHint) },
                                    negativeButtonText = "取消")
                            }

                        }
                    }.start()
            }, permissions = *perms)
        }
    }

    /**
     * 开始定位
     */
    fun startLocation() {
        mLocationClient.setLocationListener(this)
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // Both options ask for a single fix, so onLocationChanged is expected once per
        // startLocation call.
        mLocationOption.isOnceLocationLatest = true
        mLocationOption.isOnceLocation = true
        mLocationClient.setLocationOption(mLocationOption)
        mViewBind.tvLocation.text = "定位中..."
        mLocationClient.startLocation()  //启动定位
    }

    override fun onVisible() {
        super.onVisible()
        ImmersionBar.with(this).titleBar(R.id.layout_top)
            .statusBarDarkFont(true).init()
        // A permission granted outside the app, for example in system settings, clears the stored
        // refusal so the automatic check below can run.
        if (AndPermission.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            AppCache.saveRefusedLocation(false)
        }
        // An automatic check passes no needHint, so a denial here shows no follow-up dialog.
        if (!hasLocation && !AppCache.userRefusedLocation()) {//尚未定位，且用户未拒绝定位权限
            checkLocationPermissionsAndStart()
        }

        if (topStatus == -1) {
            mViewModel.getTopIndustryData()
        }
    }

    override fun onLocationChanged(location: AMapLocation?) {
        if (null != location) { //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
            if (location.errorCode == 0) { //定位成功回调信息，设置相关消息
                var locationWasChanged = false  //位置是否已改变
                // Must run before aMapLocation and AppCache are overwritten, because the getters
                // return the previous fix or cached value; the text of the new coordinates is
                // compared, so a cached "31.2" and a new latitude of 31.2 count as unchanged.
                if (!TextUtils.equals(getLatitude(), location.latitude.toString())
                    || !TextUtils.equals(getLongitude(), location.longitude.toString())
                ) {
                    locationWasChanged = true
                }
                aMapLocation = location
                AppCache.saveLatitude(location.latitude.toString())
                AppCache.saveLongitude(location.longitude.toString())

                //位置发生了变化，刷新子页面
                if (locationWasChanged) {
                    // Only a changed position posts RefreshStore, so child pages are not refreshed
                    // for the same spot.
                    EventBus.getDefault().post(RefreshStore())
                }

                val builder = StringBuilder()
                // apply returns the non-null aoiName, so the let branch runs only when aoiName is
                // null; with city A, district B and aoiName "A B Park", nothing is prefixed and
                // the text is "A B Park".
                location.aoiName?.apply {
                    if (!contains(location.city)) {
                        builder.append("${location.city} ")
                    }
                    if (!contains(location.district)) {
                        builder.append("${location.district} ")
                    }
                } ?: let {
                    // Without an area name, the text becomes "city district " followed by an empty
                    // string.
                    builder.append("${location.city} ")
                    builder.append("${location.district} ")
                }
                builder.append(location.aoiName ?: "")
                mViewBind.tvLocation.text = builder
            } else {
                // A fix with a nonzero errorCode leaves the cached coordinates and the label
                // untouched; a null location is ignored entirely.
                toast("刷新位置失败")
                Log.e(
                    "AmapError",
                    "location Error, ErrCode:"
                            + location.errorCode + ", errInfo:"
                            + location.errorInfo
                )
            }
        }
    }


    /**
     *  获取到Fragment对象后立即调用，但要注意，此时的Fragment对象还没初始化完成
     *  主要用于初始化之前对Fragment的相关参数的设置
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        //  父fragment 把位置相关信息传递给子fragment
        if (childFragment is StoreChildFragment) {
            // Children read coordinates through this fragment instead of querying the location
            // client themselves.
            childFragment.locationProvide = this
        }
    }

    override fun getLatitude(): String {
       // Prefers the current fix and otherwise returns the cached latitude string, which is the
       // value child pages use for their requests.
       return aMapLocation?.latitude?.toString() ?: AppCache.latitude
    }
    override fun getLongitude(): String {
       return aMapLocation?.longitude?.toString() ?: AppCache.longitude
    }


    override fun onDestroy() {
        super.onDestroy()
        // Skipped when no check ever started, so the lazy client is not created here.
        if (hasLocation) {
            mLocationClient.stopLocation()
            mLocationClient.onDestroy()
        }
        // Releases every ad object that the view model holds once this fragment is destroyed.
        for (ad in mViewModel.allTTAdData) {
            ad.destroy()
        }
    }
}
