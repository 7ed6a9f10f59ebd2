/*
 * Exercises the stores tab of MainActivity through Robolectric against the test server. It covers
 * the location hint and permission, geocoded address, distance-sorted store list with ad rows,
 * industry tiles and their screens, RefreshStore events on a changed fix, paging and
 * pull-to-refresh, and cached tiles when industry requests fail. Top-level helpers simulate a pull
 * gesture and collect texts under a view. Private extensions reach into the tab's bindings,
 * adapters and child fragment, so each assertion reads the lists the user would see.
 */
package com.prilenia.xicheapp

import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.prilenia.xicheapp.data.event.RefreshStore
import com.prilenia.xicheapp.data.response.IndustryBean
import com.prilenia.xicheapp.databinding.ActivityAllIndustryBinding
import com.prilenia.xicheapp.databinding.ActivityMainBinding
import com.prilenia.xicheapp.databinding.FragmentStoreBinding
import com.prilenia.xicheapp.databinding.FragmentStoreChildBinding
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.ui.main.adapter.StoreAdapter
import com.prilenia.xicheapp.ui.main.adapter.StoreTopAdapter
import com.prilenia.xicheapp.ui.main.fragment.StoreChildFragment
import com.prilenia.xicheapp.ui.main.fragment.StoreFragment
import com.prilenia.xicheapp.ui.store.activity.AllIndustryActivity
import com.prilenia.xicheapp.ui.store.activity.IndustryActivity
import com.prilenia.xicheapp.utils.AppCache
import com.prilenia.xicheapp.utils.UserCache
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.dcloud.feature.sdk.DCUniMPSDK
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import rxhttp.RxHttpPlugins
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

/** A user's pull-down gesture on a refresh layout whose content is at its top. */
internal fun SmartRefreshLayout.pullDown() {
    // Pending main-looper work runs first so the layout is measured and idle before the gesture
    // starts.
    ShadowLooper.idleMainLooper()
    // All events share one down time, as the events of a single gesture do.
    val t = SystemClock.uptimeMillis()
    fun touch(action: Int, y: Float) = dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50f, y, 0))
    touch(MotionEvent.ACTION_DOWN, 10f)
    // Twenty moves in 30-pixel steps, from 30 to 600, drag the content about 590 pixels down; the
    // refresh test relies on this drag starting a refresh.
    for (y in 30..600 step 30) touch(MotionEvent.ACTION_MOVE, y.toFloat())
    touch(MotionEvent.ACTION_UP, 600f)
    // One second of looper time lets the release animation and the refresh callbacks run.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
}

/** The texts under a view, shown or not. */
internal fun textsIn(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { textsIn(v.getChildAt(it)) }
    else -> emptyList()
}

/** The stores tab (nearby stores, by industry). */
class StoreJobsTest : AppTest() {

    /**
     * Opens MainActivity via openMain, switches the bottom navigation to the stores item and
     * returns the StoreFragment that selection adds; first() throws if none was added.
     */
    private fun storeTab(): StoreFragment {
        val main = openMain()
        (main.getMDataBind() as ActivityMainBinding).mainNavigation.selectedItemId = R.id.navigationStore
        settle()
        return main.supportFragmentManager.fragments.filterIsInstance<StoreFragment>().first()
    }

    private val StoreFragment.b get() = mViewBind as FragmentStoreBinding
    /**
     * The store list lives in a StoreChildFragment that the tab hosts as a child fragment.
     */
    private val StoreFragment.child get() = childFragmentManager.fragments.filterIsInstance<StoreChildFragment>().first()
    private val StoreFragment.tiles get() = (b.rcTop.adapter as StoreTopAdapter).data
    private val StoreChildFragment.list get() = (mViewBind as FragmentStoreChildBinding).rcView
    private val StoreChildFragment.rows get() = (list.adapter as StoreAdapter).data
    /**
     * Ad rows carry a ttNativeExpressAd, so filtering them out leaves only store names.
     */
    private val StoreChildFragment.names get() = rows.filter { it.ttNativeExpressAd == null }.map { it.storeName }

    private fun RecyclerView.clickRow(position: Int) {
        // RecyclerView binds holders only for laid-out positions, so it scrolls first; otherwise
        // findViewHolderForAdapterPosition returns null and the !! fails.
        scrollToPosition(position)
        settle(50)
        click(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** The device's fix as AMap hands it to the app's listener. */
    private fun fix(lat: Double, lng: Double, errorCode: Int = 0) = AMapLocation("gps").apply {
        // Error code 0 marks a good fix; a nonzero code is treated as a failed refresh.
        latitude = lat
        longitude = lng
        this.errorCode = errorCode
        city = "杭州市"
        district = "西湖区"
        aoiName = "西湖区文三路"
    }

    @Test
    fun nearbyStoresFollowTheFixAndOpenTheirPageForALoggedInUser() {
        val store = storeTab()
        val hint = ShadowDialog.getLatestDialog() as MaterialDialog
        // The first visit shows a hint dialog before asking for location permission, so the test
        // prepares the fix and geocoder before tapping its positive button.
        assertTrue(textsIn(hint.window!!.decorView).contains("附近门店功能需要定位权限用于排序,请点击\"好的\"授权相关权限"))
        // The device's fix, and the address that its geocoder gives for it.
        val device = Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.28; longitude = 120.1 }
        // Robolectric's location manager returns this as the last known GPS location.
        shadowOf(store.requireContext().getSystemService(LocationManager::class.java))
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, device)
        // mLocationClient is a Kotlin lazy property, so its backing field carries the $delegate
        // suffix and holds a Lazy whose value is the client.
        val client = StoreFragment::class.java.getDeclaredField("mLocationClient\$delegate")
            .apply { isAccessible = true }.get(store) as Lazy<*>
        // The client keeps its Geocoder in a private field; the shadow geocoder then answers
        // fromLocation lookups with the given address.
        val geocoder = AMapLocationClient::class.java.getDeclaredField("geocoder")
            .apply { isAccessible = true }.get(client.value) as Geocoder
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.CHINA).apply { locality = "杭州市"; subLocality = "西湖区"; featureName = "文三路" }))
        // With the permission granted beforehand, the permission request succeeds as soon as the
        // hint is accepted.
        shadowOf(store.requireActivity().application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        click(hint.getActionButton(WhichButton.POSITIVE))

        // waitFor polls until the nearest store for this fix heads the list.
        waitFor { store.child.names.firstOrNull() == "路路通轮胎" }
        // The location line joins locality, sub-locality and feature name with single spaces.
        assertEquals("杭州市 西湖区 文三路", store.b.tvLocation.text.toString())
        assertEquals("30.28" to "120.1", AppCache.latitude to AppCache.longitude)
        assertEquals(listOf("洗车", "保养", "轮胎", "美容", "餐饮", "全部"), store.tiles.map { it.industryName })
        val distances = store.child.rows.filter { it.ttNativeExpressAd == null }.map { it.distance.toDouble() }
        assertEquals(distances.sorted(), distances)
        // Ad rows sit at 3, 7 and 11: one ad follows every three stores, so stores fill 0–2, 4–6
        // and 8–10.
        assertEquals(listOf(3, 7, 11), store.child.rows.indices.filter { store.child.rows[it].ttNativeExpressAd != null })

        LoginActivity.time = 0
        // A logged-out tap on a store opens LoginActivity instead of the store page.
        store.child.list.clickRow(0)
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        login()
        // After login the same tap opens a uni mini-program page for store 3005 and passes the
        // user's token in its extra data.
        store.child.list.clickRow(0)
        val page = DCUniMPSDK.getOpenedUniMPs().last()
        assertEquals("pagesB/outlet/details?id=3005", page.redirectPath)
        assertEquals(UserCache.getUserToken(), page.extraData.getString("token"))
    }

    @Test
    fun industryTilesOpenTheirCategoriesAndTheLastOpensAllIndustries() {
        val store = storeTab()
        store.b.rcTop.clickRow(0)
        // The first tile opens IndustryActivity; the cast fails if another screen opened.
        val industry = follow() as IndustryActivity
        val pages = { industry.supportFragmentManager.fragments.filterIsInstance<StoreChildFragment>() }
        // IndustryActivity hosts one StoreChildFragment per category tab, here the tab with id 0
        // and one subcategory; waiting until both lists fill avoids asserting on empty pages.
        waitFor { pages().size == 2 && pages().all { it.rows.isNotEmpty() } }
        assertTrue(texts(industry).containsAll(listOf("洗车", "全部", "精洗", "快洗")))
        assertEquals(listOf("0", "101"), pages().map { it.categoryBean!!.id })
        // The id-0 page holds both stores, while the subcategory page holds only the store that
        // belongs to it.
        assertEquals(setOf("车之家精洗中心", "速洁快洗"), pages()[0].names.toSet())
        assertEquals(listOf("车之家精洗中心"), pages()[1].names)

        // The last tile is the all-industries entry and opens AllIndustryActivity.
        store.b.rcTop.clickRow(store.tiles.size - 1)
        val all = follow() as AllIndustryActivity
        waitFor { texts(all).contains("丽人") }
        assertTrue(texts(all).containsAll(listOf("全部服务", "汽车服务", "生活服务")))
        val groups = (all.getMDataBind() as ActivityAllIndustryBinding).rcView
        // Each group row holds its own nested RecyclerView of tiles; the group at position 1 is
        // read, and its tile at position 1 is tapped.
        val tiles = groups.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.rc_view_child)
        tiles.clickRow(1)
        val opened = nextStarted()!!
        assertEquals(IndustryActivity::class.java.name, opened.component!!.className)
        // That tile starts IndustryActivity with the chosen IndustryBean as its industry extra.
        assertEquals("丽人", opened.getParcelableExtra<IndustryBean>("industry")!!.industryName)
    }

    /** Counts the RefreshStore events the app posts. */
    class Refreshes {
        var count = 0

        @Subscribe
        fun on(event: RefreshStore) {
            count++
        }
    }

    @Test
    fun onlyAChangedFixPostsRefreshStoreAndReloadsTheList() {
        val store = storeTab()
        val refreshes = Refreshes().also { EventBus.getDefault().register(it) }
        try {
            // Calling onLocationChanged directly feeds the fragment a fix without the location
            // client.
            store.onLocationChanged(fix(30.28, 120.1))
            waitFor { store.child.names.firstOrNull() == "路路通轮胎" }
            assertEquals(1, refreshes.count)

            // An identical fix posts nothing, so the count stays at 1.
            store.onLocationChanged(fix(30.28, 120.1))
            settle()
            assertEquals(1, refreshes.count)

            // A different fix posts a second event, reloads the list with a new nearest store and
            // caches the new latitude.
            store.onLocationChanged(fix(29.87, 121.55))
            waitFor { store.child.names.firstOrNull() == "固特轮胎店" }
            assertEquals(2, refreshes.count)
            assertEquals("29.87", AppCache.latitude)

            // A nonzero error code shows the failure toast and changes neither the event count nor
            // the cached coordinates.
            store.onLocationChanged(fix(30.0, 120.0, errorCode = 12))
            settle()
            assertEquals("刷新位置失败", lastToast())
            assertEquals(2, refreshes.count)
            assertEquals("29.87", AppCache.latitude)
        } finally {
            // Unregistering in finally keeps this subscriber from counting events in later tests
            // even when an assertion fails.
            EventBus.getDefault().unregister(refreshes)
        }
    }

    @Test
    fun storeListPagesToTheEndAndPullToRefreshStartsOver() {
        val store = storeTab()
        // The first page is 13 rows: 10 stores plus 3 ads.
        waitFor { store.child.rows.size == 13 }
        val list = store.child.list
        // Scrolling to the last row triggers the adapter's load-more, which fetches the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // After the second page the list holds 12 distinct stores, and load-more reports End
        // because no further page exists.
        waitFor { store.child.names.size == 12 }
        assertEquals(12, store.child.names.toSet().size)
        assertEquals(LoadMoreStatus.End, (list.adapter as StoreAdapter).loadMoreModule.loadMoreStatus)

        // Pull-to-refresh starts only when the list is at its top, so the test scrolls back first.
        list.scrollToPosition(0)
        (store.child.mViewBind as FragmentStoreChildBinding).refreshView.pullDown()
        // The refresh starts over from the first page, leaving its 10 stores.
        waitFor { store.child.names.size == 10 }
    }

    @Test
    fun industryCachesStandInWhenTheirRequestsFail() {
        val online = storeTab()
        // This online tab's tiles are what the offline tab must reproduce.
        waitFor { online.tiles.isNotEmpty() }
        val client = RxHttpPlugins.getOkHttpClient()
        // Swaps in a client whose interceptor throws IOException for any path containing Industry,
        // so only those requests fail.
        RxHttpPlugins.init(client.newBuilder().addInterceptor { chain ->
            if ("Industry" in chain.request().url.encodedPath) throw IOException("offline")
            chain.proceed(chain.request())
        }.build())
        val store = storeTab()
        waitFor { store.tiles.isNotEmpty() }
        // The second tab's tiles match the online ones even though its industry request failed.
        assertEquals(online.tiles.map { it.industryName }, store.tiles.map { it.industryName })
        store.b.rcTop.clickRow(store.tiles.size - 1)
        val all = follow()
        // The all-industries screen shows its error message when its request fails.
        waitFor { texts(all).contains("哎呀出错啦，等会再来吧") }
    }
}
