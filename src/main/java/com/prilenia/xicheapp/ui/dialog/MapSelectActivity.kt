/*
 * Shows a bottom sheet of three map apps; tapping one either passes the destination from the
 * launching intent to the matching MapUtil call or, if the app was not found, calls
 * launchAppDetail with its package name. start puts a MapBean in the intent, mapBean reads it back
 * lazily, and initView builds the rows and wires the clicks. Every exit, including an item tap,
 * goes through the overridden finish.
 */
package com.prilenia.xicheapp.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrafen.library.ext.clickNoRepeat
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.isAvilible
import com.prilenia.xicheapp.app.ext.launchAppDetail
import com.prilenia.xicheapp.data.bean.MapBean
import com.prilenia.xicheapp.data.local.MapAppBean
import com.prilenia.xicheapp.databinding.ActivityMapSelectBinding
import com.prilenia.xicheapp.ui.dialog.adapter.MapAppAdapter
import com.prilenia.xicheapp.ui.login.viewmodel.LoginViewModel
import com.prilenia.xicheapp.utils.MapUtil

class MapSelectActivity : BaseNewActivity<LoginViewModel, ActivityMapSelectBinding>() {

    /**
     * Rebuilt in initView and handed to the adapter through setNewInstance; the order of the adds
     * is the order of the rows.
     */
    val mapAppList = ArrayList<MapAppBean>()
    val mapAppAdapter = MapAppAdapter()

    /**
     * Falls back to an empty MapBean when the extra is missing, so the click handlers never see
     * null; it is first read only when a row is tapped.
     */
    val mapBean by lazy {
        intent.getParcelableExtra<MapBean>("mapBean") ?: MapBean()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, mapBean: MapBean) {
            // This key must match the one read in mapBean, and MapBean has to be Parcelable for
            // getParcelableExtra to return it.
            val intent = Intent(context, MapSelectActivity::class.java).putExtra("mapBean", mapBean)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content view is set, so these calls come
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,   //Activity全屏化
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out)

    }

    override fun showToolBar(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Clearing first keeps a second initView call from duplicating the three rows.
        mapAppList.clear()
        //系统是否安装地图
        //gaode  autonavi.minimap
        //百度地图  com.baidu.BaiduMap
        //腾讯地图 com.tencent.map

        mapAppList.add(MapAppBean().apply {
            // isInstall is captured once here, so an app installed while the sheet is open still
            // takes the launchAppDetail branch.
            isInstall = isAvilible(
                "com.autonavi.minimap"
            )//如果未安装，需要跳转应用市场
            mapName = "高德地图"
            mapPackName = "com.autonavi.minimap"
        })

        mapAppList.add(MapAppBean().apply {
            isInstall = isAvilible("com.baidu.BaiduMap")
            mapName = "百度地图"
            mapPackName = "com.baidu.BaiduMap"
        })
        mapAppList.add(MapAppBean().apply {
            isInstall = isAvilible("com.tencent.map")
            mapName = "腾讯地图"
            mapPackName = "com.tencent.map"
        })
        mapAppAdapter.setNewInstance(mapAppList)
        // The row is looked up in mapAppAdapter.data by position and dispatched on its package
        // name; a name matching no branch only closes the sheet.
        mapAppAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mapAppAdapter.data[position]
            //拉起地图去导航
            when (item.mapPackName) {
                "com.autonavi.minimap" -> {
                    // For each app the first three arguments are the fixed 0.0, 0.0 and null, then
                    // the destination. Its label joins address and name with no separator, so "1
                    // Main St" and "Shop" give "1 Main StShop".
                    if (item.isInstall) {
                        //拉起高德地图导航
                        MapUtil.openGaoDeNavi(
                            this,
                            0.0,
                            0.0,
                            null,
                            mapBean.latitude,
                            mapBean.longitude,
                            mapBean.address + mapBean.name
                        )
                    } else {
                        launchAppDetail(item.mapPackName, "")
                    }

                }
                "com.baidu.BaiduMap" -> {
                    if (item.isInstall) {
                        //拉起百度地图导航
                        MapUtil.openBaiDuNavi(
                            this,
                            0.0,
                            0.0,
                            null,
                            mapBean.latitude,
                            mapBean.longitude,
                            mapBean.address + mapBean.name
                        )
                    } else {
                        launchAppDetail(item.mapPackName, "")
                    }
                }
                "com.tencent.map" -> {
                    if (item.isInstall) {
                        //拉起腾讯地图导航
                        MapUtil.openTencentMap(
                            this,
                            0.0,
                            0.0,
                            null,
                            mapBean.latitude,
                            mapBean.longitude,
                            mapBean.address + mapBean.name
                        )
                    } else {
                        launchAppDetail(item.mapPackName, "")
                    }
                }
            }
            // Runs after either branch, so the sheet closes whether navigation or the app page was
            // opened.
            finish()
        }
        mDataBind.apply {
            tvCancel.clickNoRepeat {
                finish()
            }
            layoutRoot.clickNoRepeat {
                finish()
            }
            rcView.layoutManager = LinearLayoutManager(this@MapSelectActivity)
            rcView.adapter = mapAppAdapter
            val hiddenAnim = AnimationUtils.loadAnimation(
                this@MapSelectActivity,
                R.anim.alpha_in
            )
            // 250 ms after initView, vBg's alpha is set to 1 and alpha_in starts; finish sets the
            // alpha back to 0.
            vBg.postDelayed(Runnable {
                vBg.alpha = 1f
                vBg.startAnimation(hiddenAnim)
            }, 250)
        }

    }

    override fun finish() {
        // Hiding vBg before super.finish removes the background at once. The transition is
        // overridden again so that leaving also uses the bottom animations.
        mDataBind.vBg.alpha = 0f
        super.finish()
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out)
    }
}
