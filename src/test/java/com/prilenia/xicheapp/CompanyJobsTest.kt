/*
 * Checks the company screens reached from the mine tab. Each test calls openMine and taps an entry
 * of the company grid with openEntry (by the casts: 0 the city company, 1 the area provider, 2 the
 * merchants, 3 the agents), then reads the adapters of the screens that open. Dialogs are driven
 * through Robolectric's shadows: pick for list dialogs, confirm for MaterialDialog prompts, and
 * the dialog's own views for forms. Each helper ends with settle, so the requests a tap starts are
 * answered before the next assertion. The server lives through the class, so the city test
 * switches back and the admin tests remove the admins they add.
 */
package com.prilenia.xicheapp

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.prilenia.xicheapp.data.local.CityTopAction
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.data.response.CityServiceBean
import com.prilenia.xicheapp.data.response.CityStoreBean
import com.prilenia.xicheapp.data.response.CommissionBean
import com.prilenia.xicheapp.data.response.ManagerBean
import com.prilenia.xicheapp.data.response.MerchantBean
import com.prilenia.xicheapp.databinding.ActivityAreaServiceBinding
import com.prilenia.xicheapp.databinding.ActivityCityComBinding
import com.prilenia.xicheapp.databinding.ActivityCityManagerSetBinding
import com.prilenia.xicheapp.databinding.ActivityMyMerchantBinding
import com.prilenia.xicheapp.databinding.FragmentAreaStoreBinding
import com.prilenia.xicheapp.databinding.FragmentCityComServiceBinding
import com.prilenia.xicheapp.databinding.FragmentCityStoreBinding
import com.prilenia.xicheapp.ui.company.activity.AreaManagerSetActivity
import com.prilenia.xicheapp.ui.company.activity.AreaServiceActivity
import com.prilenia.xicheapp.ui.company.activity.CityComActivity
import com.prilenia.xicheapp.ui.company.activity.CityManagerSetActivity
import com.prilenia.xicheapp.ui.company.fragment.AreaCommissionFragment
import com.prilenia.xicheapp.ui.company.fragment.AreaStoreFragment
import com.prilenia.xicheapp.ui.company.fragment.CityComServiceFragment
import com.prilenia.xicheapp.ui.company.fragment.CityCommissionFragment
import com.prilenia.xicheapp.ui.company.fragment.CityStoreFragment
import com.prilenia.xicheapp.ui.main.activity.MyAgentActivity
import com.prilenia.xicheapp.ui.main.activity.MyMerchantActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The company grid of the mine tab, reached from the program's start after login. */
class CompanyJobsTest : MineTabTest() {

    /** Taps the company grid's entry at [position] and opens the screen it asks for. */
    private fun openEntry(position: Int): Activity {
        click(item(b.rcCompany, position))
        // follow launches whatever activity the tap asked the system for; settle lets its first
        // requests finish before the caller reads it.
        return follow().also { settle() }
    }

    /**
     * The cast is unchecked: the caller's T is not verified, and a wrong one fails only when an
     * element is read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> data(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<T, *>).data

    /**
     * single throws unless the activity holds exactly one fragment of that type.
     */
    private inline fun <reified F> fragment(a: FragmentActivity) =
        a.supportFragmentManager.fragments.filterIsInstance<F>().single()

    /** Picks the item at [position] of the list dialog showing (and confirms a picker). */
    private fun pick(position: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The shadow's clickOnItem fires the dialog's item listener as a tap on that row would.
        shadowOf(dialog).clickOnItem(position)
        // The positive button is pressed only if the dialog shows one, so the same helper works
        // both for plain lists and for pickers that need confirming.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.takeIf { it.isShown }?.performClick()
        settle()
    }

    /**
     * Presses the positive button of the latest MaterialDialog, as a delete prompt needs.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        settle()
    }

    private fun search(et: EditText, text: String) {
        et.setText(text)
        // The list reloads on the keyboard's search action, which onEditorAction fires here with
        // the text already set.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
    }

    /**
     * Each card is its name and shown value joined by a space, for example 分佣比例 10%.
     */
    private fun cards(rv: RecyclerView) = data<CityTopAction>(rv).map { it.name + " " + it.showValue }

    @Test
    fun myMerchantsAndAgentsArePaged() {
        openMine()
        val merchants = openEntry(2) as MyMerchantActivity
        assertTrue(texts(merchants).contains("我的商户"))
        val rv = (merchants.getMDataBind() as ActivityMyMerchantBinding).rcView
        // The first page brings 10; loadMoreToLoading then starts the next page as scrolling to
        // the end would, for 11 in all.
        assertEquals(10, data<MerchantBean>(rv).size)
        (rv.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreToLoading()
        settle()
        assertEquals(11, data<MerchantBean>(rv).size)

        val agents = openEntry(3) as MyAgentActivity
        assertEquals(listOf("车之家精洗中心", "途安养护", "路路通轮胎", "晶亮汽车美容", "老杭帮快餐", "丝语美发"),
            data<MerchantBean>((agents.getMDataBind() as ActivityMyMerchantBinding).rcView).map { it.storeName })
    }

    @Test
    fun cityCompanyShowsCardsListsItsTabsAndSwitchesCity() {
        openMine()
        val city = openEntry(0) as CityComActivity
        val b = city.getMDataBind() as ActivityCityComBinding
        assertEquals("杭州市", b.tvLocation.text.toString())
        assertEquals(View.GONE, b.layoutNoOpen.visibility)
        // Seven cards for the city master; an admin who is not the master gets six, as the last
        // test shows.
        assertEquals(listOf("城市活动金 ￥20022", "分佣比例 10%", "我的分佣 ￥56.5", "地区服务商 3/4", "商城商户 5",
            "本地生活 4", "管理员 1"), cards(b.rcCard))
        val service = (fragment<CityComServiceFragment>(city).mViewBind as FragmentCityComServiceBinding).rcView
        assertEquals(listOf("西湖区", "上城区", "滨江区", "拱墅区"), data<CityServiceBean>(service).map { it.areaName })

        val stores = fragment<CityStoreFragment>(city).mViewBind as FragmentCityStoreBinding
        assertEquals("全部", stores.tvArea.text.toString())
        assertEquals(9, data<CityStoreBean>(stores.rcView).size)
        click(stores.layoutArea)
        // Picking position 1 sets 西湖区 and narrows the nine stores down to its three.
        pick(1)
        assertEquals("西湖区", stores.tvArea.text.toString())
        assertEquals(listOf("车之家精洗中心", "路路通轮胎", "川味火锅"), data<CityStoreBean>(stores.rcView).map { it.storeName })

        val commissions = fragment<CityCommissionFragment>(city).mViewBind as FragmentCityStoreBinding
        assertEquals(10, data<CommissionBean>(commissions.rcView).size)
        search(commissions.etSearch, "速洁")
        // The search keeps the commissions matching 速洁, in the server's order.
        assertEquals(listOf("5014", "5002"), data<CommissionBean>(commissions.rcView).map { it.id })

        click(b.tvLocation)
        // Switching to 宁波市 reloads the areas and the stores and resets the area filter to 全部.
        pick(1)
        assertEquals("宁波市", b.tvLocation.text.toString())
        assertEquals(listOf("海曙区", "鄞州区"), data<CityServiceBean>(service).map { it.areaName })
        assertEquals("全部", stores.tvArea.text.toString())
        assertEquals(listOf("固特轮胎店", "晶亮汽车美容"), data<CityStoreBean>(stores.rcView).map { it.storeName })
        // Back to 杭州市, which the other tests of this class (one server) start from.
        click(b.tvLocation)
        pick(0)
        assertEquals("杭州市", b.tvLocation.text.toString())
    }

    @Test
    fun areaProviderShowsCardsListsItsTabsSwitchesAreaAndSetsAdmins() {
        openMine()
        val area = openEntry(1) as AreaServiceActivity
        val b = area.getMDataBind() as ActivityAreaServiceBinding
        assertEquals("西湖区", b.tvLocation.text.toString())
        // The area provider has six cards, without the service-provider count that the city
        // company shows.
        assertEquals(listOf("地区活动金 ￥6256.5", "分佣比例 15%", "我的分佣 ￥57.5", "商城商户 2家", "本地生活 1家", "管理员 0"),
            cards(b.rcCard))
        val stores = fragment<AreaStoreFragment>(area).mViewBind as FragmentAreaStoreBinding
        assertEquals(listOf("车之家精洗中心", "路路通轮胎", "川味火锅"), data<CityStoreBean>(stores.rcView).map { it.storeName })
        val commissions = fragment<AreaCommissionFragment>(area).mViewBind as FragmentAreaStoreBinding
        assertEquals(4, data<CommissionBean>(commissions.rcView).size)
        search(commissions.etSearch, "路路通")
        // Searching 路路通 leaves one of the four commissions.
        assertEquals(listOf("5005"), data<CommissionBean>(commissions.rcView).map { it.id })

        click(b.tvLocation)
        pick(1)
        // Switching to 滨江区 reloads the store list for that area; the admins card below then
        // belongs to it.
        assertEquals("滨江区", b.tvLocation.text.toString())
        assertEquals(listOf("途安养护", "膜法贴膜"), data<CityStoreBean>(stores.rcView).map { it.storeName })

        // Card 5 is the sixth one, 管理员 0, which opens the area's admin screen.
        click(item(b.rcCard, 5))
        val admins = follow() as AreaManagerSetActivity
        settle()
        val ab = admins.getMDataBind() as ActivityCityManagerSetBinding
        assertEquals("地区服务商·滨江区", ab.tvCityName.text.toString())
        assertEquals(0, data<ManagerBean>(ab.rcView).size)
        // The toolbar's right text opens the add dialog; 13700000000 is a registered phone whose
        // nickname is 运营小张.
        click(admins.mToolbar.getRightTextView())
        val add = ShadowDialog.getLatestDialog()
        add.findViewById<EditText>(R.id.et_phone).setText("13700000000")
        click(add.findViewById(R.id.tv_confirm))
        settle()
        assertEquals("添加成功", lastToast())
        // On success the dialog closes itself and the list reloads.
        assertFalse(add.isShowing)
        assertEquals(listOf("运营小张"), data<ManagerBean>(ab.rcView).map { it.nickName })
        click(item(ab.rcView, 0).findViewById(R.id.iv_delete))
        confirm()
        assertEquals(0, data<ManagerBean>(ab.rcView).size)
        // Reading the list from the server checks that the delete reached it, and it leaves the
        // area with no admins for later tests.
        assertEquals(0, runBlocking { UserRepository.requestAreaManagerList().await() }.list.size)
    }

    @Test
    fun companiesShowTheirNotOpenedTextWhenTheServerRefuses() {
        // openMine logs in as 13900000000, a user the server refuses both companies, so each
        // screen shows its not-opened layout instead of its content.
        openMine("13900000000")
        val city = openEntry(0) as CityComActivity
        assertEquals(View.VISIBLE, (city.getMDataBind() as ActivityCityComBinding).layoutNoOpen.visibility)
        assertTrue(texts(city).contains("您还未开通城市分公司"))
        val area = openEntry(1) as AreaServiceActivity
        assertEquals(View.VISIBLE, (area.getMDataBind() as ActivityAreaServiceBinding).layoutNoOpen.visibility)
        assertTrue(texts(area).contains("您还未开通地区服务商"))
    }

    @Test
    fun areaSettingShowsTheRateAsAPercentAndSendsItAsAFraction() {
        openMine()
        val city = openEntry(0) as CityComActivity
        val service = (fragment<CityComServiceFragment>(city).mViewBind as FragmentCityComServiceBinding).rcView
        // Row 2 of the service list is 滨江区, whose dialog is filled with its phone and with its
        // rate as a percent.
        click(item(service, 2).findViewById(R.id.tv_service_setting))
        val dialog = ShadowDialog.getLatestDialog()
        val phone = dialog.findViewById<EditText>(R.id.et_phone)
        val rate = dialog.findViewById<EditText>(R.id.et_commission)
        assertEquals("滨江区", dialog.findViewById<TextView>(R.id.tv_location).text.toString())
        assertEquals("13800000000", phone.text.toString())
        assertEquals("12", rate.text.toString())

        phone.setText("")
        click(dialog.findViewById(R.id.tv_confirm))
        assertEquals("请输入手机号", lastToast())
        phone.setText("13800000000")
        // A rate of 0 is refused with a toast.
        rate.setText("0")
        click(dialog.findViewById(R.id.tv_confirm))
        assertEquals("请输入正确的分佣比例", lastToast())
        rate.setText("12.5")
        click(dialog.findViewById(R.id.tv_confirm))
        settle()
        assertEquals("操作成功", lastToast())
        // The row shows 12.5% while the server stores the fraction: 12.5 / 100 = 0.125.
        assertEquals("12.5%", item(service, 2).findViewById<TextView>(R.id.tv_area_rate).text.toString())
        val saved = runBlocking { UserRepository.requestCityServices().await() }.list[2]
        // compareTo ignores scale, so 0.125 and 0.1250 both pass where BigDecimal.equals would
        // not.
        assertEquals(0, saved.rate.compareTo(java.math.BigDecimal("0.125")))
    }

    @Test
    fun onlyTheCityMasterAddsAndRemovesAdmins() {
        openMine()
        val city = openEntry(0) as CityComActivity
        // Card 6 is the seventh one, 管理员 1.
        click(item((city.getMDataBind() as ActivityCityComBinding).rcCard, 6))
        val admins = follow() as CityManagerSetActivity
        settle()
        val ab = admins.getMDataBind() as ActivityCityManagerSetBinding
        assertEquals("城市分公司·杭州市", ab.tvCityName.text.toString())
        assertEquals(listOf("运营小张"), data<ManagerBean>(ab.rcView).map { it.nickName })

        click(admins.mToolbar.getRightTextView())
        val add = ShadowDialog.getLatestDialog()
        val phone = add.findViewById<EditText>(R.id.et_phone)
        click(add.findViewById(R.id.tv_confirm))
        assertEquals("请输入手机号", lastToast())
        phone.setText("13600000000")
        click(add.findViewById(R.id.tv_confirm))
        settle()
        // An unregistered phone gets this toast, and the dialog stays open for another try.
        assertEquals("该手机号未注册", lastToast())
        assertTrue(add.isShowing)
        phone.setText("13900000000")
        click(add.findViewById(R.id.tv_confirm))
        settle()
        assertEquals(listOf("运营小张", "店主老李"), data<ManagerBean>(ab.rcView).map { it.nickName })

        click(item(ab.rcView, 1).findViewById(R.id.iv_delete))
        confirm()
        // Removing the added admin leaves 运营小张, as the city had before the test.
        assertEquals(listOf("运营小张"), data<ManagerBean>(ab.rcView).map { it.nickName })

        // An admin who is not the master runs the company but gets no admins card.
        login("13700000000")
        // login swaps the cached user without reopening the main screen, and openEntry taps the
        // grid that is already shown.
        val asAdmin = openEntry(0) as CityComActivity
        assertEquals(6, data<CityTopAction>((asAdmin.getMDataBind() as ActivityCityComBinding).rcCard).size)
    }
}
