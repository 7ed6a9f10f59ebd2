/*
 * Drives the cart tab of MainActivity with the seeded user. Each test empties that user's cart on
 * the server through UserRepository, puts known SKUs back with inCart, opens the tab with cartTab,
 * and then clicks rows, steppers and buttons, waiting for the server and the screen to agree. The
 * server keeps its cart across this class's tests, so every test starts from loginWithEmptyCart.
 * Rows are reached through each zone's store adapter and the goods list nested in a store's row.
 */
package com.prilenia.xicheapp

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilenia.xicheapp.data.event.AddCarEvent
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.databinding.ActivityMainBinding
import com.prilenia.xicheapp.databinding.FragmentShopCartBinding
import com.prilenia.xicheapp.databinding.FragmentShopCartChildBinding
import com.prilenia.xicheapp.ui.dialog.AddCarDialog
import com.prilenia.xicheapp.ui.main.activity.MainActivity
import com.prilenia.xicheapp.ui.main.fragment.ShopCartChildFragment
import com.prilenia.xicheapp.ui.main.fragment.ShopCartFragment
import com.prilenia.xicheapp.ui.mall.adapter.GoodsAdapter
import com.prilenia.xicheapp.widget.AddSubUtils
import io.dcloud.feature.sdk.DCUniMPSDK
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The cart tab. */
class CartJobsTest : AppTest() {

    private lateinit var main: MainActivity
    /**
     * Reads main, which cartTab sets, so nav is only usable after cartTab has run.
     */
    private val nav get() = (main.getMDataBind() as ActivityMainBinding).mainNavigation

    /** Logs the seeded user in with an empty cart (the server lives through the class). */
    private fun loginWithEmptyCart() = runBlocking {
        login()
        val cart = UserRepository.getShopCartData().await()
        // Every SKU of all three zones is deleted one request at a time, so a test sees only what
        // it puts in.
        for (goods in listOf(cart.productList, cart.fenhongList, cart.xinghuoList).flatten().flatMap { it.goodsList }) {
            UserRepository.deleteShopCarGoods(goods.skuId).await()
        }
    }

    /** Puts [num] of each SKU in the logged-in user's cart on the server. */
    private fun inCart(vararg skus: Pair<String, Int>) = runBlocking {
        // addToCar adds to what is already there rather than setting it: 4 of 20012 and then 1
        // more leaves 5.
        for ((sku, num) in skus) UserRepository.addToCar(num.toString(), sku).await()
    }

    /** The number of a SKU in the user's cart on the server, or null. */
    private fun serverNum(sku: String) = runBlocking { UserRepository.getShopCartData().await() }
        .let { listOf(it.productList, it.fenhongList, it.xinghuoList) }
        .flatten().flatMap { it.goodsList }.firstOrNull { it.skuId == sku }?.num

    private fun cartTab(): ShopCartFragment {
        main = openMain()
        nav.selectedItemId = R.id.navigationShopCart
        val cart = main.supportFragmentManager.fragments.filterIsInstance<ShopCartFragment>().first()
        // The title is the bare text until the cart's count arrives, then it reads like 购物车(3).
        waitFor { cart.b.tvTitle.text.toString() != "购物车" }
        settle() // every reload of the cart is in
        return cart
    }

    private val ShopCartFragment.b get() = mViewBind as FragmentShopCartBinding
    /**
     * Zone types 0, 1 and 2 follow the tab order seen in the assertions; first throws when no
     * child fragment has that type.
     */
    private fun ShopCartFragment.zone(type: Int) = childFragmentManager.fragments.filterIsInstance<ShopCartChildFragment>().first { it.getType() == type }
    private fun ShopCartFragment.tabs() = textsIn(b.magicIndicator)
    private fun ShopCartChildFragment.stores() = shopCartAdapter.data.map { it.storeName }
    private val ShopCartChildFragment.like get() = (mViewBind as FragmentShopCartChildBinding).rcLike

    /** The row of a SKU in a zone's cart list. */
    private fun ShopCartChildFragment.row(sku: String): View {
        // Finds the store whose goods hold the SKU, then the SKU's place in that store's nested
        // list; a missing SKU gives -1 and fails on the lookup, and !! fails when the row is not
        // laid out.
        val parent = shopCartAdapter.data.indexOfFirst { store -> store.goodsList.any { it.skuId == sku } }
        val goods = shopCartAdapter.data[parent].goodsList.indexOfFirst { it.skuId == sku }
        val stores = shopCartAdapter.recyclerView
        val nested = stores.findViewHolderForAdapterPosition(parent)!!.itemView.findViewById<RecyclerView>(R.id.rc_view)
        return nested.findViewHolderForAdapterPosition(goods)!!.itemView
    }

    private val View.stepper get() = findViewById<AddSubUtils>(R.id.add_sub)
    /**
     * The stepper's children are expected in the order minus, number text, plus.
     */
    private val AddSubUtils.minus get() = getChildAt(0)
    private val AddSubUtils.number get() = (getChildAt(1) as TextView).text.toString()
    private val AddSubUtils.plus get() = getChildAt(2)

    @Test
    fun cartShowsItsThreeZonesAndReloadsWhenShownOnAddCarEventAndOnPull() {
        loginWithEmptyCart()
        // The title counts SKUs, not pieces: 2 + 1 + 1 pieces here, yet 购物车(3).
        inCart("20011" to 2, "20061" to 1, "20081" to 1)
        val cart = cartTab()
        assertEquals("购物车(3)", cart.b.tvTitle.text.toString())
        assertEquals(listOf("产品区(1)", "分红区(1)", "星火区(1)"), cart.tabs())
        assertEquals(listOf("车之家精洗中心"), cart.zone(0).stores())
        assertEquals(listOf("途安养护"), cart.zone(1).stores())
        assertEquals(listOf("速洁快洗"), cart.zone(2).stores())

        // Each reload path is tested by first changing the server behind the screen, so the new
        // count only shows if the cart was fetched again: leaving and reselecting the tab here,
        // the AddCarEvent next, the pull-down after that.
        inCart("20021" to 1)
        nav.selectedItemId = R.id.navigationHome
        settle()
        nav.selectedItemId = R.id.navigationShopCart
        waitFor { cart.tabs()[0] == "产品区(2)" }
        assertEquals(listOf("车之家精洗中心", "速洁快洗"), cart.zone(0).stores())

        inCart("20071" to 1)
        EventBus.getDefault().post(AddCarEvent())
        waitFor { cart.tabs()[1] == "分红区(2)" }

        // The pull-down below is on zone 0, yet the 星火区 count changes, so one pull reloads the
        // whole cart.
        inCart("20091" to 1)
        (cart.zone(0).mViewBind as FragmentShopCartChildBinding).refreshView.pullDown()
        waitFor { cart.tabs()[2] == "星火区(2)" }
        assertEquals("购物车(6)", cart.b.tvTitle.text.toString())
    }

    @Test
    fun stepperSendsTheSignedChangeWithinStockAndRemovalUpdatesCountsAndBadge() {
        loginWithEmptyCart()
        inCart("20012" to 4, "20021" to 1)
        val cart = cartTab()
        val products = cart.zone(0)
        val stepper = products.row("20012").stepper
        click(stepper.plus)
        // serverNum fetches the cart anew on each call, so this wait polls the server until the
        // change lands.
        waitFor { serverNum("20012") == 5 }
        assertEquals("5", stepper.number)
        assertFalse(stepper.plus.isEnabled)
        // With plus disabled at 5, this tap must change nothing; settle is used instead of waitFor
        // because the check is that the count stays put.
        click(stepper.plus)
        settle()
        assertEquals(5, serverNum("20012"))
        click(stepper.minus)
        waitFor { serverNum("20012") == 4 }

        click(products.row("20021").findViewById(R.id.iv_delete))
        waitFor { serverNum("20021") == null && cart.b.tvTitle.text.toString() == "购物车(1)" }
        assertEquals("产品区(1)", cart.tabs()[0])
        assertEquals(listOf("车之家精洗中心"), products.stores())
        val badge = main.findViewById<TextView>(R.id.tv_badge_num)
        // The badge stays hidden while the cart tab is selected and shows the new count of 1 once
        // another tab is.
        assertEquals(View.GONE, badge.visibility)
        nav.selectedItemId = R.id.navigationHome
        settle()
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("1", badge.text.toString())
    }

    @Test
    fun checkoutHandsTheSelectedSkusToTheOrderPageWithTheirTotal() {
        loginWithEmptyCart()
        inCart("20011" to 2, "20012" to 1, "20021" to 1)
        val cart = cartTab()
        val products = cart.zone(0)
        click(products.row("20011").findViewById(R.id.iv_select))
        // 31.84 is two pieces of 20011, so one costs 15.92; adding the single 20021 brings it to
        // 53.6, a line of 21.76.
        assertEquals("31.84", cart.b.tvAllPrice.text.toString())
        click(products.row("20021").findViewById(R.id.iv_select))
        assertEquals("53.6", cart.b.tvAllPrice.text.toString())

        click(cart.b.tvCommit)
        val page = DCUniMPSDK.getOpenedUniMPs().last()
        // Checkout opens the order page of a uni mini-program with the selected SKU IDs joined by
        // commas.
        assertEquals("pagesC/commodity/order?shopCartSkuIds=20011,20021", page.redirectPath)
    }

    @Test
    fun youMayLikeListsOtherGoodsWhoseCartIconAddsAndWhoseTapOpensTheProduct() {
        loginWithEmptyCart()
        inCart("20011" to 1)
        val cart = cartTab()
        val products = cart.zone(0)
        val like = products.like.adapter as GoodsAdapter
        waitFor { like.data.isNotEmpty() }
        assertEquals(10, like.data.size)
        assertFalse(like.data.any { it.id == "2001" })

        // Adapter positions count the header views, so the first product sits at
        // headerLayoutCount.
        val first = products.like.findViewHolderForAdapterPosition(like.headerLayoutCount)!!.itemView
        click(first.findViewById(R.id.iv_add_cart))
        val dialog = ShadowDialog.getLatestDialog() as AddCarDialog
        // Confirming the dialog adds one piece of the product's first SKU; the wait also needs the
        // product zone's tab to reach 2, showing the cart reloaded.
        click(dialog.addCarBing!!.tvAddCart)
        waitFor { serverNum(like.data[0].skuList[0].skuId) == 1 && cart.tabs()[0] == "产品区(2)" }
        assertEquals("添加成功", lastToast())

        click(first)
        assertEquals("pagesC/commodity/index?id=${like.data[0].id}", DCUniMPSDK.getOpenedUniMPs().last().redirectPath)
    }

    @Test
    fun selectAllTotalsEveryItemFollowsTheStepperAndCheckoutNeedsASelection() {
        loginWithEmptyCart()
        inCart("20011" to 2, "20012" to 1, "20021" to 1)
        val cart = cartTab()
        val opened = DCUniMPSDK.getOpenedUniMPs().size
        click(cart.b.tvCommit)
        // With nothing selected, checkout only shows this toast, and the count of opened
        // mini-programs stays the same.
        assertEquals("请勾选需要购买的商品", lastToast())
        assertEquals(opened, DCUniMPSDK.getOpenedUniMPs().size)

        click(cart.b.tvAllSelect)
        // 79.52 is 53.6 plus 25.92 for the single 20012; the plus on 20021 below adds one more
        // 21.76, giving 101.28.
        assertEquals("79.52", cart.b.tvAllPrice.text.toString())
        click(cart.zone(0).row("20021").stepper.plus)
        waitFor { cart.b.tvAllPrice.text.toString() == "101.28" }
        click(cart.b.tvCommit)
        assertEquals("pagesC/commodity/order?shopCartSkuIds=20011,20012,20021", DCUniMPSDK.getOpenedUniMPs().last().redirectPath)

        click(cart.b.tvAllSelect)
        // Tapping select-all again clears every selection, and the empty total shows as 0.0.
        assertEquals("0.0", cart.b.tvAllPrice.text.toString())
    }

    @Test
    fun refusedChangesLeaveTheCartAsShown() {
        loginWithEmptyCart()
        inCart("20012" to 4, "20021" to 1)
        val cart = cartTab()
        // The server now holds 5 of 20012 and no 20021, while the screen still shows 4 and the
        // row.
        inCart("20012" to 1)
        runBlocking { UserRepository.deleteShopCarGoods("20021").await() }

        val stepper = cart.zone(0).row("20012").stepper
        click(stepper.plus)
        // A resultCode of -1 in the view model's reply map is the sign that the server refused the
        // change.
        waitFor { cart.mViewModel.updateNumLiveData.value?.get("resultCode") == -1 }
        // The refused plus leaves the stepper at 4 even though the server holds 5.
        assertEquals("4", stepper.number)
        assertEquals(5, serverNum("20012"))

        click(cart.zone(0).row("20021").findViewById(R.id.iv_delete))
        waitFor { cart.mViewModel.deleteLiveData.value?.get("resultCode") == -1 }
        assertEquals("购物车(2)", cart.b.tvTitle.text.toString())
        assertEquals(listOf("车之家精洗中心", "速洁快洗"), cart.zone(0).stores())
    }
}
