/*
 * HomeTabTest gathers the helpers the home-tab tests build on: it finds the HomeFragment inside
 * MainActivity, looks up its views, and binds a list row by adapter position. It also asserts what
 * a tap led to, either the next started activity or the last mini-program page opened through
 * DCUniMPSDK together with the user's token. seed reaches by reflection into BackendServer for the
 * JSON it answers from, so a test can change an answer and must set it back. HomeJobsTest uses
 * these helpers to check the home feed: banners, the action grid, hot items, group buys and the
 * paged article list with ads inserted, plus the rules for banner routing and for turning ads off.
 */
package com.prilenia.xicheapp

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.prilenia.xicheapp.app.ext.jumpByBanner
import com.prilenia.xicheapp.data.response.BannerBean
import com.prilenia.xicheapp.databinding.ActivityMainBinding
import com.prilenia.xicheapp.ui.ad.activity.ADActivity
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.ui.main.activity.GroupBuyListActivity
import com.prilenia.xicheapp.ui.main.activity.InformationActivity
import com.prilenia.xicheapp.ui.main.activity.MainActivity
import com.prilenia.xicheapp.ui.main.adapter.GroupBuyAdapter
import com.prilenia.xicheapp.ui.main.adapter.HomeArticleAdapter
import com.prilenia.xicheapp.ui.main.fragment.HomeFragment
import com.prilenia.xicheapp.utils.AppCache
import com.prilenia.xicheapp.utils.UserCache
import com.prilenia.xicheapp.widget.banner.CardBanner
import io.dcloud.feature.sdk.DCUniMPSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import server.BackendServer
import java.util.concurrent.TimeUnit

/** What the home-tab tests share: the home tab's views, taps and what the app hands on. */
abstract class HomeTabTest : AppTest() {

    /**
     * Takes the first HomeFragment among MainActivity's fragments. first throws if none has been
     * added yet.
     */
    fun home(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()

    /**
     * requireView throws when the fragment has no view yet, so MainActivity must be opened before
     * this is called.
     */
    fun <T : View> view(main: MainActivity, id: Int): T = home(main).requireView().findViewById(id)

    /** The laid-out row at an adapter position of a list. */
    fun row(list: RecyclerView, position: Int): View {
        // Scrolling to the position and then idling the main looper lets the RecyclerView lay that
        // position out. Only then can findViewHolderForAdapterPosition return a holder, and the !!
        // fails the test if it still returns none.
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Compares class names, so an empty queue or an intent without a component fails as the
     * expected name against null.
     */
    fun assertStarted(cls: Class<out Activity>) = assertEquals(cls.name, nextStarted()?.component?.className)

    /** A tap while logged out opens the login page. */
    fun assertGated(view: View) {
        // Reset before the gated tap; MainFrameTest does the same before every tab that should
        // open the login page.
        LoginActivity.time = 0
        click(view)
        assertStarted(LoginActivity::class.java)
    }

    /** The mini-program page the app opened last, handed the user's token. */
    fun assertUniPage(path: String) {
        // last throws when nothing has been opened, so this also asserts that some page opened.
        val opened = DCUniMPSDK.getOpenedUniMPs().last()
        assertEquals("__UNI__E57A010", opened.appId)
        assertEquals(path, opened.redirectPath)
        // The token handed over in extraData must equal the one UserCache holds at the time of the
        // check.
        assertEquals(UserCache.getUserToken(), opened.extraData.getString("token"))
    }

    /** Plays the backend's operator: the server's data, to change what it answers. */
    fun seed(): JsonObject {
        // Reads BackendServer's private state field, then that object's private seed field. The
        // JsonObject returned is the very object held there, so edits to it change what the server
        // answers afterwards.
        val state = BackendServer::class.java.getDeclaredField("state").apply { isAccessible = true }.get(server)
        return state.javaClass.getDeclaredField("seed").apply { isAccessible = true }.get(state) as JsonObject
    }
}

/** The home feed and what its header and lists open. */
class HomeJobsTest : HomeTabTest() {

    /**
     * The home article list's data, including ad entries whose id is null.
     */
    private fun articles(main: MainActivity) = (home(main).mViewBind.rcInformation.adapter as HomeArticleAdapter).data

    private fun banner(main: MainActivity) = view<CardBanner>(main, R.id.banner)

    @Test
    fun homeFeedShowsBannersGridHotItemsAndNewsWithAdsAndRefreshReloads() {
        val main = openMain()
        settle(1000)
        // Banners of place 1 with a Pangle banner last.
        val banners = banner(main).adapter!!
        // Four banners here, while the OPEN_AD-off rule below gets three from the same seed, so
        // exactly one of these four is the ad.
        assertEquals(4, banners.itemCount)
        assertEquals("1", banners.getData(0).id)
        assertNotNull(banners.getData(3).ttNativeExpressAd)
        // Ten grid entries, as HomeGridJobsTest lists them, then three hot-sale items and six
        // group buys.
        assertEquals(10, view<RecyclerView>(main, R.id.rc_action).adapter!!.itemCount)
        assertEquals(3, view<RecyclerView>(main, R.id.rc_hot_sale).adapter!!.itemCount)
        assertEquals(6, view<RecyclerView>(main, R.id.rc_hot_group).adapter!!.itemCount)
        // Ten newest articles with a feed ad after every three.
        assertEquals(listOf("7012", "7011", "7010", null, "7009", "7008", "7007", null, "7006", "7005", "7004", null, "7003"),
            articles(main).map { it.id })
        // Loading home also caches the exchange confirmation text and url that the grid's exchange
        // entry uses later.
        assertEquals("即将进入交易所页面\n\n交易有风险，请谨慎操作\n\n", AppCache.getExchangeText())
        assertEquals(server.baseUrl() + "files/seed/exchange.html", AppCache.getExchangeUrl())

        // The next page is appended; a pull to refresh (from the top) starts again from the first.
        val list = home(main).mViewBind.rcInformation
        // Binding the last of the 13 rows (ten articles, three ads) loads the next page. That page
        // adds two more rows, giving 15.
        row(list, list.adapter!!.itemCount - 1)
        settle()
        assertEquals(15, articles(main).size)
        row(list, 0)
        home(main).mViewBind.refreshView.autoRefresh()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        settle()
        // 15 rows drop back to 13, so the refresh replaced the list instead of appending to it.
        assertEquals(13, articles(main).size)
    }

    @Test
    fun bannerTapIsLoginGatedThenOpensTheTaskCentre() {
        val main = openMain()
        settle()
        // The banner wraps a ViewPager2 whose first child is its internal RecyclerView. row binds
        // the first page there so it can be tapped.
        val page = row((banner(main).getChildAt(0) as ViewPager2).getChildAt(0) as RecyclerView, 0)
        // The same page view is tapped before and after login, so the gate and the open are
        // checked on one view.
        assertGated(page)
        login()
        click(page)
        assertStarted(ADActivity::class.java)
    }

    @Test
    fun searchIsLoginGatedThenOpensTheSearchPage() {
        val main = openMain()
        assertGated(view(main, R.id.tv_search))
        login()
        click(view(main, R.id.tv_search))
        assertUniPage("pagesA/search/index")
    }

    @Test
    fun messageIconOpensTheMessageCentre() {
        login()
        val main = openMain()
        click(view(main, R.id.iv_msg))
        assertUniPage("pagesA/message/index")
    }

    @Test
    fun newsPagesAndATapOpensTheArticle() {
        login()
        val main = openMain()
        settle()
        click(view(main, R.id.tv_information_more))
        val news = follow() as InformationActivity
        settle()
        val list = news.findViewById<RecyclerView>(R.id.rc_view)
        val adapter = list.adapter as HomeArticleAdapter
        // 13 rows on the first page: ten articles with an ad after every three. The second page
        // brings the list to 15 and ends with the oldest article, 7001.
        assertEquals(13, adapter.data.size)
        row(list, adapter.itemCount - 1)
        settle()
        assertEquals(15, adapter.data.size)
        assertEquals("7001", adapter.data.last().id)
        click(row(list, 0))
        // Row 0 is the newest article, 7012.
        assertUniPage("pagesA/article/index?id=7012")
        // A tap on a picture of an article's strip opens that article too.
        click(row(row(list, 2).findViewById(R.id.rc_view1), 0))
        assertUniPage("pagesA/article/index?id=7010")
        // An ad row opens nothing.
        val opened = DCUniMPSDK.getOpenedUniMPs().size
        // Row 3 is the first ad row.
        click(row(list, 3))
        assertEquals(opened, DCUniMPSDK.getOpenedUniMPs().size)
    }

    @Test
    fun groupBuysAreLoginGatedThenPagedAndATapOpensTheGroupBuy() {
        val main = openMain()
        settle()
        assertGated(view(main, R.id.tv_hot_group_more))
        login()
        // Row 1 of the home group-buy strip maps to group buy 8002.
        click(row(view(main, R.id.rc_hot_group), 1))
        assertUniPage("pagesA/groupBuy/details?id=8002")
        click(view(main, R.id.tv_hot_group_more))
        val groups = follow() as GroupBuyListActivity
        settle()
        val list = groups.findViewById<RecyclerView>(R.id.rc_view)
        val adapter = list.adapter as GroupBuyAdapter
        // The list page starts with 10 group buys and the next page adds 2. Row 11 is therefore
        // the last one, 8012.
        assertEquals(10, adapter.data.size)
        row(list, adapter.itemCount - 1)
        settle()
        assertEquals(12, adapter.data.size)
        click(row(list, 11))
        assertUniPage("pagesA/groupBuy/details?id=8012")
    }

    @Test
    fun hotItemIsLoginGatedThenOpensTheProductAndMoreSwitchesToTheMall() {
        val main = openMain()
        settle()
        val item = row(view(main, R.id.rc_hot_sale), 0)
        assertGated(item)
        login()
        click(item)
        assertUniPage("pagesC/commodity/index?id=2001")
        click(view(main, R.id.tv_hot_sale_more))
        // The more link switches the bottom navigation to the mall tab instead of starting an
        // activity.
        assertEquals(R.id.navigationMall, (main.getMDataBind() as ActivityMainBinding).mainNavigation.selectedItemId)
    }

    // ---------------------------------------------------------------- rules

    @Test
    fun bannerRoutingByHrefTypeAndHrefId() {
        login()
        val main = openMain()
        // A local factory, so each case sets only hrefType, hrefId and pageUrl.
        fun bean(type: String, id: String, url: String = "") = BannerBean().apply { hrefType = type; hrefId = id; pageUrl = url }
        val opened = DCUniMPSDK.getOpenedUniMPs().size
        // hrefType 1 with hrefId 0 starts nothing. With hrefId 7 the app only shows the
        // unsupported-version toast.
        main.jumpByBanner(bean("1", "0"))
        assertNull(nextStarted())
        main.jumpByBanner(bean("1", "7"))
        assertEquals("当前版本不支持，请更新app版本", lastToast())
        // hrefType 2 with an empty pageUrl opens no mini program. With a pageUrl it opens that
        // page and still starts no activity.
        main.jumpByBanner(bean("2", ""))
        assertEquals(opened, DCUniMPSDK.getOpenedUniMPs().size)
        main.jumpByBanner(bean("2", "", "pagesB/store/cashback"))
        assertUniPage("pagesB/store/cashback")
        assertNull(nextStarted())
    }

    @Test
    fun noBannerOrFeedAdsWhileOpenAdIsOff() {
        // Turns OPEN_AD off in the seed's configs. The finally block writes 1 back.
        seed().getAsJsonObject("configs").addProperty("OPEN_AD", "0")
        try {
            val main = openMain()
            settle(1000)
            assertFalse(AppCache.hasAd())
            // Without ads there are three banners and ten plain articles, against four banners and
            // 13 rows with ads on.
            assertEquals(3, banner(main).adapter!!.itemCount)
            assertEquals(10, articles(main).size)
            assertFalse(articles(main).any { it.ttNativeExpressAd != null })
        } finally {
            seed().getAsJsonObject("configs").addProperty("OPEN_AD", "1")
        }
    }
}
