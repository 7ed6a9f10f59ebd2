/*
 * Drives the mine tab under Robolectric. MineTabTest opens the main screen, logs a seeded user in
 * by mobile number, switches the bottom navigation to the mine item and keeps the single
 * MineFragment it finds for the subclasses. MineJobsTest then taps header views, grid rows and
 * order shortcuts, and checks what each tap leads to: mini-program pages recorded by DCUniMPSDK,
 * dialogs, started intents or followed activities. Rows are reached through item, which forces a
 * layout so the row's holder exists before the click. The store-owner tests log in with a second
 * number and decode the payment code's QR bitmap with ZXing.
 */
package com.prilenia.xicheapp

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.prilenia.xicheapp.data.response.PaymentCodeBean
import com.prilenia.xicheapp.databinding.ActivityMainBinding
import com.prilenia.xicheapp.databinding.ActivityPaymentCodeBinding
import com.prilenia.xicheapp.databinding.FragmentMineBinding
import com.prilenia.xicheapp.ui.main.activity.PaymentCodeActivity
import com.prilenia.xicheapp.ui.main.activity.PushSetActivity
import com.prilenia.xicheapp.ui.main.fragment.MineFragment
import com.prilenia.xicheapp.utils.UserCache
import com.prilenia.xicheapp.utils.scan.activity.CaptureActivity
import io.dcloud.feature.sdk.DCUniMPSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Tests that start on the mine tab: the program's start, then a seeded user logs in and chooses the tab. */
abstract class MineTabTest : AppTest() {

    lateinit var mine: MineFragment
    /**
     * Reads the binding through mViewBind on each access, so it follows the fragment openMine
     * stored last; using it before openMine fails because mine is lateinit.
     */
    val b get() = mine.mViewBind as FragmentMineBinding

    /**
     * Order matters: login comes after the main screen is opened and before the tab is chosen, and
     * settle runs before the lookup so the tab change has taken effect; single fails on zero or
     * several MineFragments.
     */
    fun openMine(mobile: String = "13800000000") {
        val main = openMain()
        login(mobile)
        (main.getMDataBind() as ActivityMainBinding).mainNavigation.selectedItemId = R.id.navigationMine
        settle()
        mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    /** The row at [position], scrolled into view. */
    fun item(rv: RecyclerView, position: Int): View {
        // scrollToPosition only requests a layout, so the explicit measure and layout at the
        // view's current size bind the row now; without them findViewHolderForAdapterPosition can
        // return null and the !! throws.
        rv.scrollToPosition(position)
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(rv.height, View.MeasureSpec.EXACTLY))
        rv.layout(rv.left, rv.top, rv.right, rv.bottom)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }
}

/** The mine tab. */
class MineJobsTest : MineTabTest() {

    /** The mini-program pages a tap on each view opens, in order. */
    private fun pagesOf(vararg views: View): List<String?> {
        // The count of mini-programs opened before the taps lets drop(from) keep only those opened
        // by these taps, giving one redirectPath per opened entry in opening order.
        val opened = DCUniMPSDK.getOpenedUniMPs()
        val from = opened.size
        views.forEach { click(it) }
        return opened.drop(from).map { it.redirectPath }
    }

    /**
     * All rows are fetched, and so laid out, before any of them is clicked; the array is spread
     * with * into pagesOf.
     */
    private fun items(rv: RecyclerView, vararg positions: Int) = positions.map { item(rv, it) }.toTypedArray()

    /**
     * Reads the latest dialog, which here must be the service-phone dialog holding tv_phone.
     */
    private fun tvPhone() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_phone).text.toString()

    @Test
    fun profileAssetsAndOrderCountsShowAndOpenTheirPages() {
        openMine()
        val shown = texts(mine.requireActivity())
        listOf("车主小王", "大众 朗逸2021款 1.5L 自动", "500 个", "88.5 股", "¥ 200", "12 个", "2 枚", "150 个")
            .forEach { assertTrue(it, shown.contains(it)) }
        // A count that is not shown maps to an empty string, so the expected list has one slot per
        // status, with the second badge hidden.
        assertEquals(listOf("1", "", "1", "1", "1"), listOf(b.tvOrderWaitPayNum, b.tvOrderWaitWrittenNum,
            b.tvOrderWaitSendNum, b.tvOrderSendNum, b.tvOrderWaitEvaNum).map { if (it.isShown) it.text.toString() else "" })
        assertEquals("400-000-0000", UserCache.getServicePhone())
        assertEquals(View.GONE, b.cardPartner.visibility)
        // The VIP card stays hidden for every grade (MineFragment hides it); grade "2" wires its badge.
        assertEquals(View.VISIBLE, b.layoutVip.visibility)

        // The expected list length equals the number of taps, so each tap must open exactly one
        // page for the positions to line up.
        assertEquals(listOf("pagesD/mine/information", "pagesD/sign/center", "pagesD/member/center",
            "pagesD/car/file", "pagesD/car/guide"),
            pagesOf(b.ivUserHead, b.tvSign, b.layoutVip, b.layoutArchives, b.layoutCarGuide))
        assertEquals(listOf("pagesD/beans/center", "pagesD/option/index", "pagesD/newWallet/index",
            "pagesC/goldenBeans/center", "pagesD/commemorative/index", "pagesD/integral/center"),
            pagesOf(*items(b.rcProperty, 0, 1, 2, 3, 4, 5)))
        // The last page opened, from the sixth property row, must carry the logged-in token in its
        // extra data.
        assertEquals(UserCache.getUserToken(), DCUniMPSDK.getOpenedUniMPs().last().extraData.getString("token"))
    }

    @Test
    fun eachOrderStatusOpensTheOrderPageWithItsState() {
        openMine()
        // The "more" link opens state 0 and the five status shortcuts open states 1 to 5, in the
        // order listed.
        assertEquals((0..5).map { "pagesC/order/index?state=$it" },
            pagesOf(b.tvOrderMore, b.tvOrderWaitPay, b.tvOrderWaitWritten, b.tvOrderWaitSend, b.tvOrderSend, b.tvOrderWaitEva))
    }

    @Test
    fun moreGridEntriesOpenPagesDialTheServiceAndOpenScreens() {
        openMine()
        // Rows 7, 8 and 10 are left out here because they open the phone dialog, the scanner and
        // push settings rather than a mini-program page.
        assertEquals(listOf("pagesD/mine/team", "pagesD/mine/information", "pagesD/mine/housekeeper",
            "pagesD/address/index", "pagesD/mine/setup", "pagesD/recommend/friend", "pagesD/member/conversion",
            "pagesD/redEnvelope/add"), pagesOf(*items(b.rcMore, 0, 1, 2, 3, 4, 5, 6, 9)))

        // With a phone already stored, the service row shows the dialog at once, and its call
        // button starts an ACTION_DIAL intent with the same number.
        click(item(b.rcMore, 7))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("平台电话：400-000-0000", tvPhone())
        click(dialog.findViewById(R.id.tv_call))
        val dial = nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-000-0000", dial.dataString)

        click(item(b.rcMore, 8))
        assertEquals(CaptureActivity::class.java.name, nextStarted()!!.component!!.className)
        click(item(b.rcMore, 10))
        assertTrue(follow() is PushSetActivity)
    }

    @Test
    fun storeOwnerPicksAStoreSeesItsCodeAndSavesTheCard() {
        // The second seeded number is a store owner, which is what makes the partner card visible.
        openMine("13900000000")
        assertEquals(View.VISIBLE, b.cardPartner.visibility)
        assertEquals(listOf("pagesD/member/join", "pagesD/mine/check", "pagesD/mine/storeOrder", "pagesD/mine/bill",
            "pagesD/mine/storeBalance", "pagesD/desk/list"),
            pagesOf(b.tvUnlockVip, *items(b.rcPartner, 0, 1, 2, 3, 5)))

        // With two stores returned, row 4 shows a list picker, and clicking index 1 opens
        // PaymentCodeActivity for the second store.
        click(item(b.rcPartner, 4))
        settle()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        val names = picker.listView.adapter
        assertEquals(listOf("车之家精洗中心", "速洁快洗"), (0 until names.count).map { names.getItem(it).toString() })
        shadowOf(picker).clickOnItem(1)
        val code = follow() as PaymentCodeActivity
        settle()
        val cb = code.getMDataBind() as ActivityPaymentCodeBinding
        assertEquals("速洁快洗", cb.tvStoreName.text.toString())
        // The bitmap's pixels are decoded back with ZXing, so the check covers the encoded content
        // and not just the presence of an image.
        val qr = (cb.ivQrCode.drawable as BitmapDrawable).bitmap
        val px = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, px))))
        assertEquals("carwashapp://1:SN0002", read.text)

        // Permission is granted before the save row is tapped; the saved file must then appear
        // under DCIM/NCWYPic with a jsb_ prefix and a non-zero size.
        shadowOf(code.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(item(cb.rcOperate, 3))
        settle()
        assertEquals("保存成功", lastToast())
        val saved = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/NCWYPic").listFiles()!!
        assertTrue(saved.any { it.name.startsWith("jsb_") && it.length() > 0 })
    }

    @Test
    fun paymentCodeComesFromTheCacheFirstAndOneStoreOpensDirectly() {
        openMine("13900000000")
        // Seeds the cache under the request's path with one store, so the tap can answer from the
        // cache before the network replies.
        val key = "app/merchant/queryPaymentQrcode"
        UserCache.saveHttpData(key, """{"total":1,"list":[{"id":"3001","storeName":"车之家精洗中心","sn":"SN0001","snV2":"carwashapp://1:SN0001"}]}""")
        // Reset so that the later null check proves no picker appeared for a single cached store.
        ShadowDialog.reset()
        click(item(b.rcPartner, 4))
        val opened = nextStarted()!!
        assertEquals(PaymentCodeActivity::class.java.name, opened.component!!.className)
        assertEquals("SN0001", opened.getParcelableExtra<PaymentCodeBean>("paymentCodeBean")!!.sn)
        assertNull(ShadowDialog.getLatestDialog())
        settle()
        // The server's answer only refreshes the cache; the next tap shows its two stores.
        assertNull(nextStarted())
        assertTrue(UserCache.getHttpData(key)!!.contains("SN0002"))
        click(item(b.rcPartner, 4))
        assertEquals(2, (ShadowDialog.getLatestDialog() as AlertDialog).listView.adapter.count)
    }

    @Test
    fun fourHundredFetchesThePhoneFirstWhenNoneIsStored() {
        openMine()
        // An empty stored phone makes the service row fetch the number first, behind a loading
        // dialog that is dismissed when the answer arrives.
        UserCache.saveServicePhone("")
        ShadowDialog.reset()
        click(item(b.rcMore, 7))
        settle()
        // getShownDialogs keeps dismissed dialogs, so the first one after the reset is the loading
        // dialog even though it no longer shows.
        val loading = ShadowDialog.getShownDialogs().first()
        assertEquals("请求网络中...", loading.findViewById<TextView>(R.id.loading_tips).text.toString())
        assertFalse(loading.isShowing)
        assertEquals("400-000-0000", UserCache.getServicePhone())
        assertEquals("平台电话：400-000-0000", tvPhone())
    }
}
