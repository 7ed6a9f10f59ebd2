/*
 * Drives the home tab's action grid under Robolectric: it reads each entry's label from the
 * rc_action list, finds an entry's row by its label's position, taps it, and then checks either
 * the next started activity or the mini-program page last opened through DCUniMPSDK. grid, labels
 * and entry are recomputed on every call, so they follow the grid as it is currently bound. That
 * matters when review mode swaps an entry. Tests that change the backend seed set the value back
 * in a finally block, so the change is undone even when an assertion fails.
 */
package com.prilenia.xicheapp

import android.Manifest
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.prilenia.xicheapp.ui.ad.activity.ADActivity
import com.prilenia.xicheapp.ui.ad.activity.NoviceVideoListActivity
import com.prilenia.xicheapp.ui.dialog.ExchangeConfirmDialog
import com.prilenia.xicheapp.ui.main.activity.ActivityGoodsActivity
import com.prilenia.xicheapp.ui.main.activity.DYActivity
import com.prilenia.xicheapp.ui.main.activity.MainActivity
import com.prilenia.xicheapp.ui.main.activity.WebViewActivity
import com.prilenia.xicheapp.ui.main.adapter.HomeArticleAdapter
import com.prilenia.xicheapp.ui.main.adapter.MallAdapter
import com.prilenia.xicheapp.ui.mall.activity.FhMallActivity
import com.prilenia.xicheapp.ui.mall.activity.XhMallActivity
import com.prilenia.xicheapp.utils.AppCache
import io.dcloud.feature.sdk.DCUniMPSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The home action grid, each entry as the grid table says. */
class HomeGridJobsTest : HomeTabTest() {

    private fun grid(main: MainActivity) = view<RecyclerView>(main, R.id.rc_action)

    /**
     * Builds the label list by binding each adapter position in turn through row, so positions
     * that are off screen are laid out too. A grid with no items yields an empty list.
     */
    private fun labels(main: MainActivity) =
        (0 until grid(main).adapter!!.itemCount).map { row(grid(main), it).findViewById<TextView>(R.id.tv_name).text.toString() }

    /**
     * Looks the row up by the label's current index, so entries are found even if their order
     * changes. A label that is not present gives index -1.
     */
    private fun entry(main: MainActivity, label: String): View = row(grid(main), labels(main).indexOf(label))

    @Test
    fun entriesOpenTheirScreensAndPagesBehindTheLoginGate() {
        val main = openMain()
        settle()
        // The full grid order while logged out, which entry depends on to locate rows.
        assertEquals(listOf("任务中心", "新手必看", "交易所", "星火区", "消息中心", "活动商户", "活动商品", "抖音", "分红区", "商户区"), labels(main))
        // Checked before login, so the tap must open the login page instead of the task screen.
        assertGated(entry(main, "任务中心"))
        login()
        // Each of these entries starts a native activity. Each label is paired with the class that
        // assertStarted compares against, and the check runs right after that label's own click.
        mapOf(
            "任务中心" to ADActivity::class.java, "新手必看" to NoviceVideoListActivity::class.java,
            "星火区" to XhMallActivity::class.java, "活动商品" to ActivityGoodsActivity::class.java,
            "抖音" to DYActivity::class.java, "分红区" to FhMallActivity::class.java,
        ).forEach { (label, screen) ->
            click(entry(main, label))
            assertStarted(screen)
        }
        // These two entries start no activity. They open mini-program pages, so the check reads
        // DCUniMPSDK's last opened page and the token handed to it.
        click(entry(main, "消息中心"))
        assertUniPage("pagesA/message/index")
        click(entry(main, "商户区"))
        assertUniPage("pagesA/search/result?type=3")
    }

    @Test
    fun exchangeQueriesWhenNothingIsStoredThenConfirmsAndOpensThePageWithItsReferer() {
        val main = openMain()
        settle()
        // With an empty stored exchange text, the first tap takes the branch that toasts a request
        // to tap again instead of showing the dialog.
        AppCache.saveExchangeText("")
        click(entry(main, "交易所"))
        assertEquals("正在查询交易所数据，请稍后再次点击", lastToast())
        // Lets the query answer arrive and runs the main looper for a second of fake time. After
        // that, the second tap finds the text stored and shows the confirmation dialog.
        settle()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        click(entry(main, "交易所"))
        val dialog = ShadowDialog.getLatestDialog() as ExchangeConfirmDialog
        // The dialog shows the same exchange text that HomeJobsTest sees cached after the home
        // feed loads.
        assertEquals("即将进入交易所页面\n\n交易有风险，请谨慎操作\n\n", dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        click(dialog.findViewById(R.id.tv_confirm))
        // Confirming dismisses the dialog before the web page is followed.
        assertFalse(dialog.isShowing)
        val web = follow() as WebViewActivity
        val page = shadowOf(web.findViewById<WebView>(R.id.web_view))
        // The web view must load the exchange url served by the test backend and send the referer
        // as an extra header on that same load.
        assertEquals(server.baseUrl() + "files/seed/exchange.html", page.lastLoadedUrl)
        assertEquals(mapOf("Referer" to "https://mid.example"), page.lastAdditionalHttpHeaders)
    }

    @Test
    fun promotedStoresExplainAndAskForLocationFirst() {
        // Logged in first so the login gate does not catch the tap. opened counts the mini
        // programs already open, as a baseline for the checks below.
        login()
        val main = openMain()
        settle()
        val opened = DCUniMPSDK.getOpenedUniMPs().size
        click(entry(main, "活动商户"))
        val hint = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("活动商户功能需要定位权限用于推荐门店,请点击\"好的\"授权相关权限",
            hint.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).text.toString())
        // No mini program may open while the explanation dialog is still unanswered.
        assertEquals(opened, DCUniMPSDK.getOpenedUniMPs().size)
        // The user agrees and allows location when the system asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The positive button starts the location request. The store page opens afterwards rather
        // than during the click, hence the waitFor.
        click(hint.getActionButton(WhichButton.POSITIVE))
        waitFor { DCUniMPSDK.getOpenedUniMPs().size > opened }
        assertUniPage("pagesB/store/cashback")
        // Agreeing must leave the refusal flag unset.
        assertFalse(AppCache.userRefusedLocation())
    }

    @Test
    fun promotedGoodsListTheActivityGoodsAndATapOpensTheProduct() {
        login()
        val main = openMain()
        click(entry(main, "活动商品"))
        // follow hands back the started ActivityGoodsActivity, so its views can be read.
        val goods = follow() as ActivityGoodsActivity
        settle()
        assertTrue(texts(goods).contains("活动商品专区"))
        val list = goods.findViewById<RecyclerView>(R.id.rc_view)
        // The promoted goods ids in the order the server returns them. Position 2 is the third
        // row, 2007, which is the one the tap below must open.
        assertEquals(listOf("2001", "2004", "2007", "2010", "2013", "2016", "2019", "2022", "2025"), (list.adapter as MallAdapter).data.map { it.id })
        click(row(list, 2))
        assertUniPage("pagesC/commodity/index?id=2007")
    }

    @Test
    fun shortVideosShowTheDrawVideoFeed() {
        val main = openMain()
        // Opened without login, so this entry must not sit behind the login gate.
        click(entry(main, "抖音"))
        val videos = follow() as DYActivity
        settle()
        assertTrue(texts(videos).contains("短视频"))
        // This text would mean the feed request failed.
        assertFalse(texts(videos).contains("获取数据失败，请点击重试！"))
    }

    // ---------------------------------------------------------------- rules

    @Test
    fun reviewModeSwapsShortVideosForTheMemberCentreAndDropsFeedAds() {
        // Setting isChecking to 1 in the seed's appVersion makes the server report review mode.
        // The finally block writes 0 back.
        val version = seed().getAsJsonObject("appVersion")
        version.addProperty("isChecking", 1)
        try {
            login()
            val main = openMain()
            // The grid changes only once the version answer arrives, so the test waits for the
            // member-centre entry instead of asserting at once.
            waitFor { "会员中心" in labels(main) }
            assertFalse("抖音" in labels(main))
            click(entry(main, "会员中心"))
            assertUniPage("pagesD/member/center")
            home(main).mViewBind.refreshView.autoRefresh()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            settle()
            val articles = (home(main).mViewBind.rcInformation.adapter as HomeArticleAdapter).data
            // After a refresh in review mode the feed holds exactly these three articles and no ad
            // rows, which in the normal feed carry a null id.
            assertEquals(listOf("7012", "7011", "7010"), articles.map { it.id })
        } finally {
            version.addProperty("isChecking", 0)
        }
    }
}
