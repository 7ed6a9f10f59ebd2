/*
 * Hosts the app's main screen: a pager of tab pages driven by a bottom navigation bar, with a
 * cart-count badge and sign-in checks on the cart and Mine tabs. A tab tap or selectPosition goes
 * through the navigation listener, which updates currPage, switches the pager without animation
 * and refreshes the badge. The cart count comes from MainViewModel's LiveData, which is refreshed
 * on resume and on AddCarEvent. EventBus events can switch tabs or reset state on logout. Startup
 * also runs an update check and a one-time ad permission request, and initialises the camera
 * manager.
 */
package com.prilenia.xicheapp.ui.main.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import com.renrafen.library.base.Ktx
import com.renrafen.library.ext.jump
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.ad.AdHelper
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.update.CustomUpdateParser
import com.prilenia.xicheapp.data.event.AddCarEvent
import com.prilenia.xicheapp.data.event.InitAdSdk
import com.prilenia.xicheapp.data.event.LogoutEvent
import com.prilenia.xicheapp.data.event.UpdateChecking
import com.prilenia.xicheapp.databinding.ActivityMainBinding
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.ui.login.activity.PerfectInfoActivity
import com.prilenia.xicheapp.ui.main.adapter.MainAdapter
import com.prilenia.xicheapp.ui.main.viewmodel.MainViewModel
import com.prilenia.xicheapp.utils.AppCache
import com.prilenia.xicheapp.utils.UserCache
import com.prilenia.xicheapp.utils.scan.camera.CameraManager
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.utils.UpdateUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class MainActivity : BaseNewActivity<MainViewModel, ActivityMainBinding>() {

    /**
     * Built lazily on first access, when initView assigns it to the pager.
     */
    private val mainAdapter: MainAdapter by lazy { MainAdapter(this) }

    companion object {
        /**
         * This activity only resets it, to 0, in onStop when it is finishing.
         */
        var timeToastCloseTime: Long = 0

        fun startActivity() {
            // Starting from the application context needs NEW_TASK; CLEAR_TASK drops the existing
            // task so MainActivity becomes its only activity.
            val intent = Ktx.app.intentFor<MainActivity>()
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            Ktx.app.startActivity(intent)
        }

        fun startActivityAndClearTask(context: Context) {
            val intent = context.intentFor<MainActivity>()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }

        fun startActivityAndClearTask(context: Context, position: Int) {
            // initView and onNewIntent read the "currPage" extra to pick the starting tab.
            val intent = context.intentFor<MainActivity>()
                .putExtra("currPage", position)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }

        fun startActivity(context: Context) {
            context.startActivity<MainActivity>()
        }
    }

    /**
     * Holds the page shown. It hides the badge on the cart page and is the tab restored after a
     * sign-in redirect.
     */
    private var currPage = MainAdapter.PAGE_HOME

    override fun initView(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy; the @Subscribe handlers below receive the
        // events.
        EventBus.getDefault().register(this)
        currPage = intent.getIntExtra("currPage", MainAdapter.PAGE_HOME)
        mDataBind.mainViewPager.apply {
            adapter = mainAdapter
            // Keeps up to four pages on each side of the current one alive, so switching tabs does
            // not recreate them.
            offscreenPageLimit = 4
            // Swiping is off, so only the navigation bar changes pages.
            isUserInputEnabled = false
        }

        // A null tint draws the menu icons in their own colours.
        mDataBind.mainNavigation.itemIconTintList = null
        mDataBind.mainNavigation.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.navigationHome -> {
                    currPage = MainAdapter.PAGE_HOME
                    mDataBind.mainViewPager.setCurrentItem(MainAdapter.PAGE_HOME, false)
                    showShopCarBadgeByNum()
                }
                R.id.navigationStore -> {
                    currPage = MainAdapter.PAGE_STORE
                    mDataBind.mainViewPager.setCurrentItem(MainAdapter.PAGE_STORE, false)
                    showShopCarBadgeByNum()
                }
                R.id.navigationShopCart -> {
                    // Returning true still selects the tapped tab. The posted selectPosition runs
                    // after the listener returns and moves the highlight back to the previous tab,
                    // or to home if that tab also needs sign-in.
                    if (!UserCache.isLogin()) {
                        LoginActivity.startActivity()
                        if (currPage == MainAdapter.PAGE_SHOP_CART || currPage == MainAdapter.PAGE_MINE) currPage = MainAdapter.PAGE_HOME
                        mDataBind.mainNavigation.post {
                            selectPosition(currPage)
                        }

                        return@setOnItemSelectedListener true
                    }
                    currPage = MainAdapter.PAGE_SHOP_CART
                    mDataBind.mainViewPager.setCurrentItem(MainAdapter.PAGE_SHOP_CART, false)
                    shopCarNumView?.visibility = View.GONE
                }
                R.id.navigationMall -> {
                    currPage = MainAdapter.PAGE_MALL
                    mDataBind.mainViewPager.setCurrentItem(MainAdapter.PAGE_MALL, false)
                    showShopCarBadgeByNum()
                }
                R.id.navigationMine -> {
                    if (!UserCache.isLogin()) {
                        LoginActivity.startActivity()
                        if (currPage == MainAdapter.PAGE_SHOP_CART || currPage == MainAdapter.PAGE_MINE) currPage = MainAdapter.PAGE_HOME
                        mDataBind.mainNavigation.post {
                            selectPosition(currPage)
                        }
                        return@setOnItemSelectedListener true
                    }
                    currPage = MainAdapter.PAGE_MINE
                    mDataBind.mainViewPager.setCurrentItem(MainAdapter.PAGE_MINE, false)
                    showShopCarBadgeByNum()
                }
            }
            // Returning true accepts the selection for every item.
            return@setOnItemSelectedListener true
        }

        // Setting the selected item runs the listener above. Example: extra 4 (PAGE_MINE) while
        // signed out opens login and the posted reselect falls back to home.
        selectPosition(currPage)

        //显示购物车数量角标
        //1.得到底部导航栏
        val bottomNavigationMenuView = mDataBind.mainNavigation.getChildAt(0) as BottomNavigationMenuView
        // Index 3 is the fourth item view, which gets the count badge.
        val itemIndex = 3//在第几个tab显示小圆点 − 1
        //2.得到第几个菜单
        val currentMenu = bottomNavigationMenuView.getChildAt(itemIndex) as BottomNavigationItemView
        val itemView = LayoutInflater.from(this)
            .inflate(R.layout.menu_badge, bottomNavigationMenuView, false)
        // shopCarNumView is null until here, so the badge calls made during selectPosition above
        // change nothing. Every later use is null-safe.
        shopCarNumView = itemView.findViewById(R.id.tv_badge_num)
        shopCarNumView?.visibility = View.GONE
        currentMenu.addView(itemView)

        // The version check sends platform, store name and version code; CustomUpdateParser reads
        // the reply. It runs in non-auto mode with background update off.
        XUpdate.newBuild(this)
            .updateUrl("https://api.appmaker.example/app/version/check")
            .param("platform", "1")
            .param("storeName", "OFFICAL")//市场名称
            .param("versionNum", UpdateUtils.getVersionCode(Ktx.app))//版本码
            .promptWidthRatio(0.7f)
            .updateParser(CustomUpdateParser())
            .isAutoMode(false)
            .supportBackgroundUpdate(false)
            .themeColor(Color.parseColor("#FECD33"))
            .promptButtonTextColor(Color.WHITE)
            .promptTopResId(R.mipmap.update_bg_app_top)
            .update()

        AdHelper.getAdManager {
            // The two literals never match, so the test depends only on
            // AppCache.requestPermission(). The callback's manager may be null, in which case no
            // request is made but the flag is still saved.
            if (!TextUtils.equals("OFFICAL", "HUAWEI") && AppCache.requestPermission()) {
                // 仅在需要时请求权限，并记录已请求
                it?.requestPermissionIfNecessary(this)
                AppCache.saveRequestPermission()
            }
        }

        // 初始化相机
        CameraManager.init(application)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Keeps the current page if the intent is null or has no extra.
        currPage = intent?.getIntExtra("currPage", currPage) ?: currPage
        selectPosition(currPage)
    }

    /**
     * Setting selectedItemId runs the navigation listener, so page switching and sign-in checks
     * happen there; the badge update here repeats the listener's. Positions outside the five pages
     * are ignored.
     */
    private fun selectPosition(position: Int) {
        if (isFinishing) {
            return
        }
        when (position) {
            MainAdapter.PAGE_HOME -> {
                mDataBind.mainNavigation.selectedItemId = R.id.navigationHome
                showShopCarBadgeByNum()
            }
            MainAdapter.PAGE_STORE -> {
                mDataBind.mainNavigation.selectedItemId = R.id.navigationStore
                showShopCarBadgeByNum()
            }
            MainAdapter.PAGE_SHOP_CART -> {
                mDataBind.mainNavigation.selectedItemId = R.id.navigationShopCart
                shopCarNumView?.visibility = View.GONE
            }
            MainAdapter.PAGE_MALL -> {
                mDataBind.mainNavigation.selectedItemId = R.id.navigationMall
                showShopCarBadgeByNum()
            }
            MainAdapter.PAGE_MINE -> {
                mDataBind.mainNavigation.selectedItemId = R.id.navigationMine
                showShopCarBadgeByNum()
            }
        }
    }

    /**
     * Latest cart total from the view model; LogoutEvent resets it to 0.
     */
    private var totalShopCarNum = 0
    private var shopCarNumView: TextView? = null
    override fun initObserver() {
        mViewModel.shopCartLiveData.observe(this) {
            // A null result hides the badge but leaves totalShopCarNum unchanged, so a later tab
            // switch can show the previous count.
            if (it == null) {
                shopCarNumView?.visibility = View.GONE
            } else {
                totalShopCarNum = it.totalNum
                showShopCarBadgeByNum()
            }
        }
    }

    /**
     * Example: 150 shows "99+", 7 shows "7", and 0 hides the badge. Any nonzero count stays hidden
     * while the cart page is current.
     */
    private fun showShopCarBadgeByNum() {
        if (totalShopCarNum == 0) {
            shopCarNumView?.visibility = View.GONE
        } else if (totalShopCarNum > 99) {
            shopCarNumView?.visibility = if (currPage == MainAdapter.PAGE_SHOP_CART) View.GONE else View.VISIBLE
            shopCarNumView?.text = "99+"
        } else {
            shopCarNumView?.visibility = if (currPage == MainAdapter.PAGE_SHOP_CART) View.GONE else View.VISIBLE
            shopCarNumView?.text = totalShopCarNum.toString()
        }
    }

    private var checkLogin = false
    override fun onResume() {
        super.onResume()
        // Clears the push notification badge count on every resume.
        JPushInterface.setBadgeNumber(this, 0)
        // Returns early, so neither the logout check nor the cart refresh runs while profile
        // completion is pending.
        if (UserCache.needPerfectInfo()) {
            // 需要完善信息
            jump(PerfectInfoActivity::class.java)
            return
        }
        // checkLogin is set only by LogoutEvent and never cleared. After a logout, a resume while
        // logged out moves the login-gated pages, cart (2; the fourth menu item) and Mine (4),
        // back to home.
        if (checkLogin && !UserCache.isLogin()) {
            // 退出了登录
            if (currPage == MainAdapter.PAGE_SHOP_CART || currPage == MainAdapter.PAGE_MINE) {
                currPage = MainAdapter.PAGE_HOME
                selectPosition(MainAdapter.PAGE_HOME)
            }
        }
        // Refreshes the cart count on each resume while signed in; the result arrives through
        // initObserver.
        if (UserCache.isLogin()) mViewModel.getShopCartData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun showToolBar(): Boolean = false//返回值为true时展示默认标题，为false时不显示

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: String) {
        if (event == "go_home_page") {
            mDataBind.mainNavigation.selectedItemId = R.id.navigationHome
        } else if (event == "go_mall_page") {
            mDataBind.mainNavigation.selectedItemId = R.id.navigationMall
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LogoutEvent) {
        // Marks the logout for onResume, which moves sign-in-only pages back to home, and clears
        // the badge right away.
        checkLogin = true
        totalShopCarNum = 0
        shopCarNumView?.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AddCarEvent) {
        // Re-fetches the cart total after an item is added, if signed in.
        if (UserCache.isLogin()) mViewModel.getShopCartData()
    }

    override fun onStop() {
        super.onStop()
        // Only a finishing activity resets the value; going to the background keeps it.
        if (isFinishing) {
            timeToastCloseTime = 0
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: InitAdSdk) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UpdateChecking) {
    }
}
