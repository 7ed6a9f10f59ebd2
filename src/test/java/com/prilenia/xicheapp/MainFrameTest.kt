/*
 * Checks MainActivity's frame: the bottom navigation starts on home, and the store and mall tabs
 * open without login. The cart and mine tabs start LoginActivity until the user logs in. shown
 * lists only resumed fragments, which is how the visible tab is told apart. The badge test puts an
 * item in the cart through UserRepository against the test server and expects the badge to show
 * the server's total. The last test checks that a logout event plus cleared user info brings the
 * navigation back to home.
 */
package com.prilenia.xicheapp

import android.view.View
import android.widget.TextView
import com.prilenia.xicheapp.data.event.LogoutEvent
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.databinding.ActivityMainBinding
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.ui.main.activity.MainActivity
import com.prilenia.xicheapp.ui.main.fragment.HomeFragment
import com.prilenia.xicheapp.ui.main.fragment.MineFragment
import com.prilenia.xicheapp.ui.main.fragment.ShopCartFragment
import com.prilenia.xicheapp.ui.main.fragment.StoreFragment
import com.prilenia.xicheapp.ui.mall.fragment.MallFragment
import com.prilenia.xicheapp.utils.UserCache
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The frame: StartActivity with consent stored opens MainActivity and its five tabs. */
class MainFrameTest : AppTest() {

    private fun shown(main: MainActivity) =
        main.supportFragmentManager.fragments.filter { it.isResumed }.map { it.javaClass.name }

    @Test
    fun tabsOpenAndLoginGateHoldsForCartAndMine() {
        val main = openMain()
        val nav = (main.getMDataBind() as ActivityMainBinding).mainNavigation
        assertEquals(R.id.navigationHome, nav.selectedItemId)
        assertTrue(shown(main).contains(HomeFragment::class.java.name))

        nav.selectedItemId = R.id.navigationStore
        settle()
        assertTrue(shown(main).contains(StoreFragment::class.java.name))
        nav.selectedItemId = R.id.navigationMall
        settle()
        assertTrue(shown(main).contains(MallFragment::class.java.name))

        // Reset before each gated tab, so the login page is started again.
        LoginActivity.time = 0
        nav.selectedItemId = R.id.navigationShopCart
        settle()
        assertEquals(LoginActivity::class.java.name, shadowOf(main.application).nextStartedActivity.component!!.className)
        // A refused tab keeps the previous selection, mall, instead of moving to cart.
        assertEquals(R.id.navigationMall, nav.selectedItemId)
        LoginActivity.time = 0
        nav.selectedItemId = R.id.navigationMine
        settle()
        assertEquals(LoginActivity::class.java.name, shadowOf(main.application).nextStartedActivity.component!!.className)

        login()
        nav.selectedItemId = R.id.navigationShopCart
        settle()
        assertTrue(shown(main).contains(ShopCartFragment::class.java.name))
        nav.selectedItemId = R.id.navigationMine
        settle()
        assertTrue(shown(main).contains(MineFragment::class.java.name))
    }

    @Test
    fun cartBadgeShowsTheServersCount() {
        login()
        // Takes the first sku of the first product on page 1, adds it to the cart and reads
        // totalNum back. The expected badge value therefore comes from the server, not a constant.
        val sku = runBlocking { UserRepository.getProductList2(pageIndex = 1).await() }.list!![0].skuList!![0].skuId
        runBlocking { UserRepository.addToCar("3", sku).await() }
        val count = runBlocking { UserRepository.getShopCartData().await() }.totalNum
        val main = openMain()
        settle()
        val badge = main.findViewById<TextView>(R.id.tv_badge_num)
        assertEquals(View.VISIBLE, badge.visibility)
        // Rules out a count of 0, which would make the badge comparison say nothing.
        assertTrue(count > 0)
        assertEquals(count.toString(), badge.text.toString())
    }

    @Test
    fun afterALogoutTheCartPageFallsBackToHome() {
        val main = openMain()
        login()
        val nav = (main.getMDataBind() as ActivityMainBinding).mainNavigation
        nav.selectedItemId = R.id.navigationShopCart
        settle()
        // The mini program's close with logout, as UniEventCallBack does it.
        EventBus.getDefault().post(LogoutEvent())
        UserCache.cleanUserInfo()
        // returnTo brings MainActivity back after both the event and the cleared cache. On resume
        // it must land on the home tab.
        returnTo(main)
        assertEquals(R.id.navigationHome, nav.selectedItemId)
    }
}
