/*
 * Tests merchant joining: the official partner tabs, the store settling projects, project payment
 * and the merchant information form. `MerchantTest` registers `AlipayRecorder` as a shadow and
 * clears its recorded orders before each test, so each test's checks on the orders see only its
 * own payments. Its helpers build on each other: `fromHome` opens the main screen, logs in, taps a
 * header entry and follows the started activity. `partners`, `settling` and `project` build on
 * `fromHome` and wait for content, while `pick` and `chooseImages` answer the picker dialogs and
 * the image gallery. `MerchantJobsTest` covers the full flows, and `MerchantRulesTest` covers
 * prices, checks and refusals.
 */
package com.prilenia.xicheapp

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.data.response.IndustryPriceBean
import com.prilenia.xicheapp.data.response.ProjectDetailsBean
import com.prilenia.xicheapp.data.response.ProjectInformationBean
import com.prilenia.xicheapp.ui.merchants.activity.FullImageActivity
import com.prilenia.xicheapp.ui.merchants.activity.ImproveInfoActivity
import com.prilenia.xicheapp.ui.merchants.activity.OfficialMerchantsActivity
import com.prilenia.xicheapp.ui.merchants.activity.OpenProjectActivity
import com.prilenia.xicheapp.utils.scan.activity.CaptureActivity
import com.prilenia.xicheapp.widget.AddImageView
import io.dcloud.feature.sdk.DCUniMPSDK
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.reflector.Reflector.reflector
import java.io.File
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Merchant joining, reached from the home tab's header entries. Alipay's cashier is
 * the stand-in (it answers unpaid), watched for the order string the app hands it.
 */
@Config(shadows = [AlipayRecorder::class], instrumentedPackages = ["com.alipay.sdk"])
abstract class MerchantTest : AppTest() {

    /**
     * `orders` is held by `AlipayRecorder` itself, so it is cleared before each test.
     */
    @Before
    fun forgetOrders() = AlipayRecorder.orders.clear()

    /** Opens the program, logs the seeded user in and taps the home header entry [id]. */
    fun fromHome(id: Int): Activity {
        val main = openMain()
        login()
        settle()
        // `follow()` returns the activity the tap started, and `settle()` lets it load.
        click(main.findViewById(id))
        return follow().also { settle() }
    }

    /** The official partner screen once its four tabs have loaded. */
    fun partners() = (fromHome(R.id.layout_official) as OfficialMerchantsActivity).also { act ->
        waitFor { act.fragmentList.size == 4 }
        // Four entries show that the tab list has arrived, and the short settle lets the pages
        // draw.
        settle(50)
    }

    /** The store settling screen once its projects have loaded. */
    fun settling() = fromHome(R.id.layout_store_settled).also { act ->
        waitFor { act.findViewById<RecyclerView>(R.id.rc_project).findViewHolderForAdapterPosition(2) != null }
    }

    /** From the store settling screen, opens the project in grid row [pos] as the app routes it. */
    fun project(pos: Int): Activity {
        // The tap only asks for a start. The caught intent's class is launched with that same
        // intent, so its extras reach the screen.
        tapItem(settling(), R.id.rc_project, pos)
        var next: Intent? = null
        // Repeats until a started intent appears and keeps it in `next`.
        waitFor { nextStarted().also { next = it } != null }
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(next!!.component!!.className) as Class<Activity>, next).also { settle() }
    }

    /**
     * The holder at `pos` must already be bound, or `!!` throws.
     */
    fun tapItem(act: Activity, list: Int, pos: Int) {
        act.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        settle()
    }

    /** In the picker shown last, picks one row per column, then confirms. */
    fun pick(vararg rows: Int) {
        // The last dialog must be a framework AlertDialog with one ListView per column.
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        val lists = views(dialog.window!!.decorView).filterIsInstance<ListView>()
        // Columns match the ListViews in view-tree order, so `pick(1, 0)` takes row 1 of the first
        // column and row 0 of the second.
        rows.forEachIndexed { c, row -> lists[c].performItemClick(null, row, row.toLong()) }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(50)
    }

    /**
     * Taps an image slot and, once the gallery opens (after the permission check's background
     * pass; it ignores taps within 600 ms of the last), answers it with [files].
     */
    fun chooseImages(slot: View, vararg files: File) {
        // Advances the main looper by a second, so the 600 ms gap since any earlier tap has
        // passed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Kept so the wait below can tell when the tap has built a new config.
        val before = SelectorProviders.getInstance().selectorConfig
        slot.performClick()
        waitFor { SelectorProviders.getInstance().selectorConfig.let { it !== before && it.onResultCallListener != null } }
        // Answers the gallery callback with one LocalMedia per file, in the given order.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(ArrayList(files.map { LocalMedia.generateLocalMedia(slot.context, it.path) }))
        settle()
    }

    /**
     * Writes the file into the app's files dir with its own name as its content, so each file
     * exists and differs from the others.
     */
    fun image(name: String): File = File(RuntimeEnvironment.getApplication().filesDir, name).apply { writeBytes(name.toByteArray()) }

    fun dialogTexts(d: Dialog = ShadowDialog.getLatestDialog()) =
        views(d.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Returns the view and all its descendants in pre-order.
     */
    fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    fun text(act: Activity, id: Int) = act.findViewById<TextView>(id).text.toString()

    /**
     * Blocks until the repository returns the project's details.
     */
    fun details(id: String) = runBlocking { UserRepository.getProjectDetails(id).await() }
}

class MerchantJobsTest : MerchantTest() {

    @Test
    fun officialPartnerPaysForARegionThroughAlipayWhichAnswersUnpaid() {
        val act = partners()
        // Tab names come in order, and the first tab shows as already opened, with its opening
        // time.
        assertEquals(listOf("推广商", "代理商", "服务商", "分公司"), act.fragmentList.map { it.name })
        assertEquals("已开通", text(act, R.id.tv_open))
        assertTrue(texts(act).containsAll(listOf("开通时间", "2024-01-10 10:00:00")))

        // Tab 2 is the region tab, which needs an address before it opens.
        act.findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        val page = act.fragmentList[2].fragment.requireView()
        click(page.findViewById(R.id.tv_time))
        // Years row 1 means three years here (the rules test shows it tripling 2500 to 7500), so ¥
        // 9000 below is 3000 a year for 浙江省-杭州市.
        pick(1)
        click(page.findViewById(R.id.tv_address))
        pick(0, 0)
        assertEquals("浙江省-杭州市", page.findViewById<TextView>(R.id.tv_address).text.toString())
        assertEquals("¥ 9000", page.findViewById<TextView>(R.id.tv_price).text.toString())
        act.findViewById<CheckBox>(R.id.cb_protocol).isChecked = true
        click(act.findViewById(R.id.tv_open))

        waitFor { lastToast() == "支付未完成" }
        // The order string carries the amount with two decimals.
        assertTrue(AlipayRecorder.orders.last().contains("total_amount=9000.00"))
        // After the unpaid answer, the button shows the price again.
        assertEquals("立即开通 ¥9000", text(act, R.id.tv_open))
    }

    @Test
    fun storeSettlingListsProjectsAndOpensTheLocalTiles() {
        val act = settling()
        assertTrue(texts(act).containsAll(listOf("洗车门店", "餐饮门店", "生活服务", "无线充电", "星火计划")))

        // `rc_found` tile 0 shows a full image from the server's files, and tile 1 opens the spark
        // plan mini-program.
        tapItem(act, R.id.rc_found, 0)
        assertEquals(server.baseUrl() + "files/seed/freecharge.png", (follow() as FullImageActivity).intent.getStringExtra("url"))
        tapItem(act, R.id.rc_found, 1)
        assertEquals("pagesA/enter/sparkPlan", DCUniMPSDK.getOpenedUniMPs().last().redirectPath)
        // Project 0 leads to `OpenProjectActivity` and project 1 to `ImproveInfoActivity`, which
        // `project(0)` and `project(1)` rely on.
        tapItem(act, R.id.rc_project, 0)
        assertEquals(OpenProjectActivity::class.java.name, nextStarted()!!.component!!.className)
        tapItem(act, R.id.rc_project, 1)
        assertEquals(ImproveInfoActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun openProjectTakesAScannedCouponAndPaysThroughAlipayWhichAnswersUnpaid() {
        val act = project(0) as OpenProjectActivity
        click(act.findViewById(R.id.tv_industry))
        // Industry row 1 costs 2980.
        pick(1)
        assertEquals("¥2980", text(act, R.id.tv_final_cost))

        click(act.findViewById(R.id.tv_coupon))
        (follow() as CaptureActivity).handleResult("carwashapp//2:HALF2024")
        waitFor { text(act, R.id.tv_coupon) == "HALF2024" }
        assertEquals("¥1490", text(act, R.id.tv_final_cost))

        act.findViewById<CheckBox>(R.id.cb_protocol).isChecked = true
        click(act.findViewById(R.id.btn_open))
        waitFor { lastToast() == "支付未完成" }
        assertTrue(AlipayRecorder.orders.last().contains("total_amount=1490.00"))
        // An unpaid answer leaves the opening screen open.
        assertFalse(act.isFinishing)
    }

    @Test
    fun merchantInformationIsSavedAsADraftThenSubmitted() {
        val act = project(1) as ImproveInfoActivity
        // Camera, storage and location permissions are granted before the image and location taps
        // below.
        shadowOf(act.application).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_FINE_LOCATION)
        mapOf(R.id.et_store_name to "老李餐馆", R.id.et_merchant_name to "李记餐饮", R.id.et_business_address to "文三路1号",
            R.id.et_business_time to "9:00-21:00", R.id.et_store_phone to "057188888888", R.id.et_contact_name to "老李",
            R.id.et_contact_mobile to "13900000000", R.id.et_fund_ratio to "10", R.id.et_account_no to "6222000011112222",
            R.id.et_account_name to "李记餐饮有限公司").forEach { (id, v) -> act.findViewById<EditText>(id).setText(v) }
        // The area chosen here is saved as areaId 330100.
        click(act.findViewById(R.id.tv_merchant_address))
        pick(0, 0)
        chooseImages(act.findViewById<View>(R.id.add_iv_business_license).findViewById(R.id.iv_img), image("licence.png"))
        chooseImages(act.findViewById<View>(R.id.add_iv_store_outside).findViewById(R.id.iv_img), image("facade.png"))
        val inside = act.findViewById<RecyclerView>(R.id.rc_store_inside)
        // Two images chosen from the first slot bring the inside list to 3 items.
        chooseImages(inside.findViewHolderForAdapterPosition(0)!!.itemView, image("in1.png"), image("in2.png"))
        // Waits until the inside list has 3 items and both single image slots have a `remoteUrl`.
        waitFor { inside.adapter!!.itemCount == 3 && listOf(R.id.add_iv_business_license, R.id.add_iv_store_outside).all { act.findViewById<AddImageView>(it).remoteUrl != null } }
        shadowOf(act.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { longitude = 120.15; latitude = 30.25 })
        click(act.findViewById(R.id.tv_business_location))
        // The location shows longitude first, then latitude.
        assertEquals("120.15,30.25", text(act, R.id.tv_business_location))

        click(act.findViewById(R.id.btn_save))
        waitFor { lastToast() == "保存成功" }
        // Project 2's saved draft: each uploaded name ends with an underscore and the local file
        // name, and the inside images are joined by a comma.
        val info = details("2").information
        assertEquals(listOf("老李餐馆", "330100", "120.15,30.25"), listOf(info.storeName, info.areaId, info.coordinate))
        assertTrue(info.businessLicense.endsWith("_licence.png") && info.facadeImg.endsWith("_facade.png"))
        assertTrue(Regex(".*_in1\\.png,.*_in2\\.png").matches(info.storeImg))

        click(act.findViewById(R.id.btn_commit))
        waitFor { lastToast() == "提交成功" }
        assertTrue(act.isFinishing)
        // Submitting moves the stage from 2 to 3, the stage that `bean(3)` shows as 审核中 below.
        assertEquals(3, details("2").information.stage)
    }
}

/** The rules and error paths that merchant joining rests on. */
class MerchantRulesTest : MerchantTest() {

    /**
     * Switches the pager and returns that tab's view; every tab uses the activity's `cb_protocol`
     * and `tv_open`.
     */
    private fun partnerPage(act: OfficialMerchantsActivity, index: Int): View {
        act.findViewById<ViewPager>(R.id.view_pager).currentItem = index
        settle(50)
        return act.fragmentList[index].fragment.requireView()
    }

    private fun price(page: View) = page.findViewById<TextView>(R.id.tv_price).text.toString()

    /**
     * Clicks the first ClickableSpan in the checkbox text, as a tap on the agreement link would.
     */
    private fun agreementLink(act: Activity) {
        val box = act.findViewById<CheckBox>(R.id.cb_protocol)
        (box.text as Spanned).getSpans(0, box.text.length, ClickableSpan::class.java)[0].onClick(box)
    }

    /**
     * Builds project details locally. Price i becomes industry i with id "i", so `pick(0)` takes
     * the first price given.
     */
    private fun bean(stage: Int, vararg prices: String) = ProjectDetailsBean().apply {
        id = "9"
        projectName = "测试项目"
        couponDiscount = BigDecimal("0.5")
        industryPriceList = prices.mapIndexed { i, p ->
            IndustryPriceBean().apply { id = "$i"; industryName = "行业$i"; price = BigDecimal(p) }
        }
        // `stage` decides which screen `start()` ends on in the tests below.
        information = ProjectInformationBean().apply { this.stage = stage; storeName = "老店" }
    }

    @Test
    fun partnerPriceIsTheYearlyPriceOfTheGradeOrRegionTimesTheYears() {
        val act = partners()
        val agent = partnerPage(act, 1)
        // The agent tab costs 2000 at the first grade. Grade 1 costs 5000, and years row 2
        // multiplies that by 5, giving 25000.
        assertEquals("¥ 2000", price(agent))
        agent.findViewById<RecyclerView>(R.id.rc_service).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("¥ 5000", price(agent))
        click(agent.findViewById(R.id.tv_time))
        pick(2)
        assertEquals("¥ 25000", price(agent))
        assertEquals("立即开通 ¥25000", text(act, R.id.tv_open))

        val region = partnerPage(act, 2)
        click(region.findViewById(R.id.tv_address))
        pick(1, 0)
        // The region tab costs 2500 for rows 1 and 0, and years row 1 triples that to 7500.
        assertEquals("¥ 2500", price(region))
        click(region.findViewById(R.id.tv_time))
        pick(1)
        assertEquals("¥ 7500", price(region))
    }

    @Test
    fun partnerOpeningWaitsForTheAgreementAndARegion() {
        val act = partners()
        partnerPage(act, 1)
        click(act.findViewById(R.id.tv_open))
        assertEquals("请先阅读并同意代理商入驻协议", lastToast())
        agreementLink(act)
        val html = nextStarted()!!
        assertEquals(listOf("代理商入驻协议", "<p>代理商协议</p>"), listOf(html.getStringExtra("title"), html.getStringExtra("text")))

        partnerPage(act, 2)
        act.findViewById<CheckBox>(R.id.cb_protocol).isChecked = true
        click(act.findViewById(R.id.tv_open))
        // Even with the agreement checked, the region tab still needs an address, and no order is
        // recorded.
        assertEquals("请选择地区", lastToast())
        assertTrue(AlipayRecorder.orders.isEmpty())
    }

    @Test
    fun branchOfficeTabAppliesOnceThenShowsTheServersRefusal() {
        val act = partners()
        partnerPage(act, 3)
        // The branch tab hides the agreement box, so opening it does not wait for the box.
        assertEquals(View.INVISIBLE, act.findViewById<View>(R.id.cb_protocol).visibility)
        click(act.findViewById(R.id.tv_open))
        waitFor { lastToast() == "提交成功，我们会尽快跟您取得联系！" }
        click(act.findViewById(R.id.tv_open))
        // A second application gets the server's refusal as a toast.
        waitFor { lastToast() == "您已提交过申请，请耐心等待" }
    }

    @Test
    fun projectOpeningWaitsForAnIndustryAndTheAgreement() {
        val act = project(0) as OpenProjectActivity
        click(act.findViewById(R.id.btn_open))
        assertEquals("请选择行业", lastToast())
        click(act.findViewById(R.id.tv_industry))
        pick(0)
        click(act.findViewById(R.id.btn_open))
        assertEquals("请阅读并同意入驻协议", lastToast())
        agreementLink(act)
        val html = follow()
        assertTrue(texts(html).contains("商户入驻协议"))
        assertEquals("<p>洗车门店入驻协议</p>", html.intent.getStringExtra("text"))
        assertTrue(AlipayRecorder.orders.isEmpty())
    }

    @Test
    fun couponDiscountIsRoundedHalfUpToTwoPlaces() {
        // Starts from a bare activity with a local bean; stage 1 stays on the opening screen.
        OpenProjectActivity.start(launch(Activity::class.java), bean(1, "10.25", "1980"))
        val act = follow()
        click(act.findViewById(R.id.tv_industry))
        pick(0)
        // 10.25 × 0.5 = 5.125, which rounds half up to 5.13; 1980 × 0.5 = 990 shows without
        // decimals.
        assertEquals("¥5.13", text(act, R.id.tv_final_cost))
        click(act.findViewById(R.id.tv_industry))
        pick(1)
        assertEquals("¥990", text(act, R.id.tv_final_cost))
        // The button text follows the final cost.
        assertEquals("立即开通¥990", text(act, R.id.btn_open))
    }

    @Test
    fun aProjectPastPaymentOpensTheInformationScreenWhichLocksFromReview() {
        val app = launch(Activity::class.java)
        // At stage 3 the opening screen finishes at once and starts the information screen, which
        // is locked.
        OpenProjectActivity.start(app, bean(3))
        assertTrue(follow().isFinishing)
        val review = follow()
        assertEquals("审核中", text(review, R.id.btn_commit))
        assertFalse(review.findViewById<View>(R.id.btn_commit).isEnabled)
        assertFalse(review.findViewById<View>(R.id.et_store_name).isEnabled)
        assertEquals(View.GONE, review.findViewById<View>(R.id.btn_save).visibility)

        // At stage 4 the success text shows on a disabled button.
        ImproveInfoActivity.start(app, bean(4))
        val done = follow()
        assertEquals("恭喜您，入驻成功", text(done, R.id.btn_commit))
        assertFalse(done.findViewById<View>(R.id.btn_commit).isEnabled)
    }

    @Test
    fun aRefusedDraftIsToastedAndARefusedSubmitShowsTheServersMessage() {
        val act = project(1) as ImproveInfoActivity
        // A ratio with three decimals makes the save end in the toast below.
        act.findViewById<EditText>(R.id.et_fund_ratio).setText("1.234")
        click(act.findViewById(R.id.btn_save))
        waitFor { lastToast() == "请输入正确的让利比例" }

        // A blank ratio submit ends in a dialog with the server's message; the screen stays open
        // and the stage stays at 2.
        act.findViewById<EditText>(R.id.et_fund_ratio).setText("")
        click(act.findViewById(R.id.btn_commit))
        waitFor { dialogTexts().contains("请填写商户名称") }
        assertFalse(act.isFinishing)
        assertEquals(2, details("2").information.stage)
    }
}
