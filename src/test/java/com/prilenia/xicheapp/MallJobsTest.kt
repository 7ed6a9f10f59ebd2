/*
 * Drives the mall tab of the app under Robolectric against the seeded server answers. Each test
 * opens the main screen and switches the bottom navigation to the mall. It then taps through the
 * recommend page, category pages, zone screens and the add-to-cart dialog, and checks the texts
 * shown and the page path of the last opened mini-program. The private helpers find views by their
 * visible text: `textsIn` collects shown texts, `textView` finds one exact text, and `row` scrolls
 * a list until a child holding the text is bound. Most tests call `login()` after opening the
 * mall, because one test shows that guest taps lead to the login screen instead.
 */
package com.prilenia.xicheapp

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.prilenia.xicheapp.data.repository.UserRepository
import com.prilenia.xicheapp.data.response.CateGoryTreeBean
import com.prilenia.xicheapp.data.response.MallGoodsBean
import com.prilenia.xicheapp.data.response.MallGoodsListBean
import com.prilenia.xicheapp.databinding.ActivityMainBinding
import com.prilenia.xicheapp.ui.dialog.AddCarDialog
import com.prilenia.xicheapp.ui.dialog.FhCategoryDialog
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.ui.main.activity.MainActivity
import com.prilenia.xicheapp.ui.main.fragment.ShopCartChildFragment
import com.prilenia.xicheapp.ui.main.fragment.ShopCartFragment
import com.prilenia.xicheapp.ui.mall.activity.BrandActivity
import com.prilenia.xicheapp.ui.mall.activity.FhMallActivity
import com.prilenia.xicheapp.ui.mall.activity.ProductMallActivity
import com.prilenia.xicheapp.ui.mall.activity.XhMallActivity
import com.prilenia.xicheapp.ui.mall.adapter.BrandListAdapter
import com.prilenia.xicheapp.ui.mall.adapter.GoodsAdapter
import com.prilenia.xicheapp.ui.mall.adapter.MallChildCategoryAdapter
import com.prilenia.xicheapp.ui.mall.fragment.MallFragment
import com.prilenia.xicheapp.ui.mall.fragment.ShopCategoryFragment
import com.prilenia.xicheapp.ui.mall.fragment.ShopRecommendFragment
import com.prilenia.xicheapp.utils.UserCache
import com.prilenia.xicheapp.widget.banner.CardBanner
import io.dcloud.feature.sdk.DCUniMPSDK
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The mall tab, its zones, brands, product details and the SKU picker. */
class MallJobsTest : AppTest() {

    /**
     * Set by `openMall` or, in the cart test, by `openMain`; `badge()` reads it, so one of them
     * must run first.
     */
    private lateinit var main: MainActivity

    /** The program's start, then the mall tab; its pages are built once the top categories arrive. */
    private fun openMall(): MallFragment {
        main = openMain()
        (main.getMDataBind() as ActivityMainBinding).mainNavigation.selectedItemId = R.id.navigationMall
        val mall = main.supportFragmentManager.fragments.filterIsInstance<MallFragment>().single()
        // A resumed recommend child fragment shows that the pager pages exist, and `settle()` then
        // lets their first loads run.
        waitFor { mall.childFragmentManager.fragments.any { it is ShopRecommendFragment && it.isResumed } }
        settle()
        return mall
    }

    /**
     * `single()` throws unless the mall's child manager holds exactly one recommend fragment.
     */
    private fun recommend(mall: MallFragment) =
        mall.childFragmentManager.fragments.filterIsInstance<ShopRecommendFragment>().single()

    /**
     * Picks the category page whose `categoryBean` id matches. A page with a null bean never
     * matches, and a missing or repeated id makes `single()` throw.
     */
    private fun category(mall: MallFragment, id: String) =
        mall.childFragmentManager.fragments.filterIsInstance<ShopCategoryFragment>().single { it.categoryBean?.id == id }

    /** The mall-type grid of the recommend page: a user taps one of its entries. */
    private fun tapMallType(mall: MallFragment, name: String) =
        click(row(recommend(mall).requireView().findViewById(R.id.rc_mall_type), name))

    /**
     * Null until a mini-program has been opened; tests read its `redirectPath` to see where a tap
     * led.
     */
    private fun lastUni() = DCUniMPSDK.getOpenedUniMPs().lastOrNull()

    /**
     * Depth-first in child order. A view that isn't shown drops its whole subtree, and an empty
     * TextView adds nothing, so a shown row holding a title and a price yields [title, price].
     */
    private fun textsIn(v: View): List<String> = if (!v.isShown) emptyList() else
        (if (v is TextView && v.text.isNotEmpty()) listOf(v.text.toString()) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { textsIn(v.getChildAt(it)) } else emptyList())

    /**
     * Returns the first TextView in depth-first order whose text equals `text` exactly; a branch
     * that is neither a TextView nor a ViewGroup gives null.
     */
    private fun textView(v: View, text: String): TextView? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { textView(v.getChildAt(it), text) }
        else -> null
    }

    /** The row of [list] that shows [text] (scrolled into view first). */
    private fun row(list: RecyclerView, text: String): View {
        // Only bound rows are children of the list, so the loop scrolls to each position, settles,
        // and checks every bound child. A row already on screen is therefore found at position 0,
        // and the loop throws only after the last position.
        for (pos in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(pos)
            settle(50)
            val hit = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { textView(it, text) != null }
            if (hit != null) return hit
        }
        error("no row shows $text")
    }

    /**
     * Titles come in adapter order, including rows not laid out on screen.
     */
    private fun goods(list: RecyclerView) = (list.adapter as GoodsAdapter).data.map { it.title }

    @Test
    fun mallTabsShowTheRecommendPageThenEachCategoryWithItsChildren() {
        val mall = openMall()
        // The recommend tab comes first, then one tab per top category.
        assertEquals(listOf("推荐", "汽车用品", "生活百货", "食品饮料"), textsIn(mall.mViewBind.magicIndicator))

        val recommend = recommend(mall)
        val banner = recommend.requireView().findViewById<CardBanner>(R.id.banner)
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(3, banner.adapter!!.itemCount) // the two banners of place 2, then the Pangle banner
        assertEquals(listOf("分红区", "产品区", "商户区", "星火区", "品牌区", "国际区"),
            textsIn(recommend.requireView().findViewById(R.id.rc_mall_type)))
        // Ten goods is the first page; `recommendGoodsArePagedToTheEnd` loads the rest.
        assertEquals(10, goods(recommend.mViewBind.rcView).size)

        // Pager item 1 is the page that `category(mall, "1")` then finds.
        mall.mViewBind.viewPager.currentItem = 1
        settle()
        val cars = category(mall, "1")
        // The category's children come first, followed by the 更多分类 entry appended to the grid.
        assertEquals(listOf("车内用品", "清洗养护", "更多分类"), textsIn(cars.requireView().findViewById(R.id.rc_mall_top)))
        assertEquals(listOf("真皮座垫", "丝圈脚垫", "车载香薰", "摆件公仔", "抽纸24包", "卷纸", "厨房清洁剂", "洗衣液", "车载吸尘器"),
            goods(cars.mViewBind.rcView))

        // The lists above show for guests too; only the grid tap below needs a logged-in user.
        login()
        click(row(cars.requireView().findViewById(R.id.rc_mall_top), "清洗养护"))
        // The child's id and name are both carried in the classifyList path.
        assertEquals("pagesC/mall/classifyList?id=12&title=清洗养护", lastUni()!!.redirectPath)
    }

    /** Opens a zone from the mall-type grid as a logged-in user and returns the screen it starts. */
    private fun openZone(name: String): Activity {
        val mall = openMall()
        login()
        tapMallType(mall, name)
        // `follow()` returns the activity the tap started, and `settle()` lets it load its lists.
        val zone = follow()
        settle()
        return zone
    }

    @Test
    fun categoryButtonOpensTheTreeWithItsDialogAndALeafOpensItsList() {
        val mall = openMall()
        login()
        click(mall.mViewBind.tvType)
        // `tvType` starts the category tree screen.
        val tree = follow() as ProductMallActivity
        settle()
        val left = tree.findViewById<RecyclerView>(R.id.rc_left)
        val top = tree.findViewById<RecyclerView>(R.id.rc_child_type)
        val right = tree.findViewById<RecyclerView>(R.id.rc_right)
        assertTrue(texts(tree).contains("分类"))
        assertEquals(listOf("汽车用品", "生活百货", "食品饮料"), textsIn(left))
        assertEquals(listOf("车内用品", "清洗养护"), textsIn(top))
        // Each child of the selected top category is followed by its own children, two under 车内用品
        // and two under 清洗养护.
        assertEquals(listOf("车内用品", "坐垫脚垫", "香氛摆件", "清洗养护", "洗车液", "车蜡镀晶"), textsIn(right))

        // Choosing another left category replaces the top row with that category's children.
        click(textView(left, "生活百货")!!)
        settle()
        assertEquals(listOf("厨房用品", "家居清洁"), textsIn(top))

        // `iv_more` opens a dialog that lists the same children as the top row.
        click(tree.findViewById(R.id.iv_more))
        val dialog = ShadowDialog.getLatestDialog() as FhCategoryDialog
        val choices = dialog.findViewById<RecyclerView>(R.id.rc_view)
        assertEquals(listOf("厨房用品", "家居清洁"), textsIn(choices))
        click(row(choices, "家居清洁"))
        settle()
        // A pick in the dialog closes it and marks that child in the top row with the colour
        // #F29918.
        assertFalse(dialog.isShowing)
        assertEquals(Color.parseColor("#F29918"), textView(top, "家居清洁")!!.currentTextColor)

        // The nested `rc_brand` list inside the 家居清洁 section holds the leaves, and a tapped leaf
        // opens its list by id.
        click(row(row(right, "家居清洁").findViewById(R.id.rc_brand), "纸品"))
        assertEquals("pagesC/mall/classifyList?id=221&title=纸品", lastUni()!!.redirectPath)
    }

    @Test
    fun dividendZoneShowsItsGoodsAndOpensOne() {
        val zone = openZone("分红区") as FhMallActivity
        assertTrue(texts(zone).contains("分红区"))
        assertEquals(listOf("汽车用品", "生活百货", "食品饮料"), textsIn(zone.findViewById(R.id.rc_left)))
        assertEquals(listOf("车内用品"), textsIn(zone.findViewById(R.id.rc_child_type)))
        // Each good shows its title, then its price.
        assertEquals(listOf("车载吸尘器", "¥156.08"), textsIn(zone.findViewById(R.id.rc_right)))

        click(row(zone.findViewById(R.id.rc_right), "车载吸尘器"))
        // A goods row opens the product page with its id.
        assertEquals("pagesC/commodity/index?id=2025", lastUni()!!.redirectPath)
    }

    @Test
    fun sparkZoneFollowsTheLeftCategoryAndTheDialogsChoice() {
        val zone = openZone("星火区") as XhMallActivity
        val top = zone.findViewById<RecyclerView>(R.id.rc_child_type)
        val right = zone.findViewById<RecyclerView>(R.id.rc_right)
        assertTrue(texts(zone).contains("星火区"))
        // Before any tap, the right list already shows the goods of the default selection.
        assertEquals(listOf("抽纸24包", "¥86.00"), textsIn(right))

        // Changing the left category reloads both the top row and the goods.
        click(textView(zone.findViewById(R.id.rc_left), "食品饮料")!!)
        settle()
        assertEquals(listOf("休闲零食", "酒水饮料"), textsIn(top))
        assertEquals(listOf("不粘炒锅", "¥62.64", "汤锅", "¥68.48"), textsIn(right))

        click(zone.findViewById(R.id.iv_more))
        // A choice in the dialog alone switches the goods to that child's.
        click(row((ShadowDialog.getLatestDialog() as FhCategoryDialog).findViewById(R.id.rc_view), "酒水饮料"))
        settle()
        assertEquals(listOf("陶瓷餐具套装", "¥74.32", "筷子十双装", "¥80.16"), textsIn(right))
    }

    @Test
    fun brandsComeTwentyOneAPageAndOpenTheirList() {
        val brands = openZone("品牌区") as BrandActivity
        val list = brands.findViewById<RecyclerView>(R.id.rc_view)
        val adapter = list.adapter as BrandListAdapter
        // The first page holds 21 brands.
        assertEquals(21, adapter.data.size)
        // Loading more adds 2 brands, for 23, after which the module reports End.
        adapter.loadMoreModule.loadMoreToLoading()
        settle()
        assertEquals(23, adapter.data.size)
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)

        // Position 0 is the first brand, and its id and name go into the classifyList path.
        click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("pagesC/mall/classifyList?brandId=1&title=龟牌", lastUni()!!.redirectPath)
    }

    @Test
    fun goodsTapOpensTheProductPageWithTheUsersToken() {
        val mall = openMall()
        login()
        val list = recommend(mall).mViewBind.rcView
        click(row(list, "丝圈脚垫"))
        assertEquals("pagesC/commodity/index?id=2002", lastUni()!!.redirectPath)
        // The product page receives the cached user token in its extra data.
        assertEquals(UserCache.getUserToken(), lastUni()!!.extraData.getString("token"))
    }

    /**
     * This is the cart icon inside the right-list row that shows `title`.
     */
    private fun cartIcon(zone: Activity, title: String) =
        row(zone.findViewById(R.id.rc_right), title).findViewById<View>(R.id.iv_add_shop_cart)

    /**
     * This is the tappable content of the SKU row that shows `suk`.
     */
    private fun skuRow(dialog: AddCarDialog, suk: String) =
        row(dialog.addCarBing!!.rcSku, suk).findViewById<View>(R.id.layout_content)

    private fun badge() = main.findViewById<TextView>(R.id.tv_badge_num)

    /**
     * Reads the cart straight from the repository and blocks the test thread until the answer
     * arrives.
     */
    private fun cart() = runBlocking { UserRepository.getShopCartData().await() }

    @Test
    fun addToCartTakesTheSkuAndNumberPostsTheEventAndTheBadgeFollows() {
        val zone = openZone("分红区")
        click(cartIcon(zone, "车载吸尘器"))
        val dialog = ShadowDialog.getLatestDialog() as AddCarDialog
        assertTrue(dialog.isShowing)
        // Each SKU row shows its name, then its price.
        assertEquals(listOf("标准款", "￥156.08", "豪华款", "￥166.08"), textsIn(dialog.addCarBing!!.rcSku))

        click(skuRow(dialog, "豪华款"))
        val addSub = dialog.addCarBing!!.addSub
        // Child 0 of `addSub` lowers the number, child 1 shows it, and child 2 raises it; one
        // raise from 1 gives 2.
        click(addSub.getChildAt(2))
        assertEquals("2", (addSub.getChildAt(1) as TextView).text.toString())
        click(dialog.addCarBing!!.tvAddCart)
        settle()

        assertEquals("添加成功", lastToast())
        assertFalse(dialog.isShowing)
        val cart = cart()
        // The `fenhongList` group holds exactly one entry, and its good for SKU 20252 carries the
        // chosen number.
        assertEquals(2, cart.fenhongList.single().goodsList.single { it.skuId == "20252" }.num)
        assertEquals(View.VISIBLE, badge().visibility)
        // The badge shows the cart's `totalNum`, not just this addition.
        assertEquals(cart.totalNum.toString(), badge().text.toString())
    }

    @Test
    fun categoryGridShowsFourteenAndMoreOnlyPastFifteenAndMoreOpensTheTree() {
        val mall = openMall()
        login()
        val cars = category(mall, "1")
        val grid = cars.requireView().findViewById<RecyclerView>(R.id.rc_mall_top)
        // Sets the view model's live data as if the server had answered with n children, then
        // reads what the grid adapter received.
        fun answer(n: Int): List<String> { // the server's answer of n children (the seed has two a category)
            cars.mViewModel.mallChildCateGoryLiveData.value = (1..n).map { CateGoryTreeBean().apply { id = "9$it"; categoryName = "子类$it" } }
            return (grid.adapter as MallChildCategoryAdapter).data.map { it.categoryName }
        }
        // With 15 children all of them show plus 更多分类, giving 16 entries. With 16 children only
        // the first 14 show plus 更多分类, giving 15 entries.
        assertEquals((1..15).map { "子类$it" } + "更多分类", answer(15))
        assertEquals((1..14).map { "子类$it" } + "更多分类", answer(16))

        // The more entry starts the native tree screen, titled 分类, rather than a mini-program.
        click(row(grid, "更多分类"))
        val intent = nextStarted()!!
        assertEquals(ProductMallActivity::class.java.name, intent.component!!.className)
        assertEquals("分类", intent.getStringExtra("title"))
    }

    @Test
    fun mallTypeGridOpensTheProductZoneAndTheStoreAndInternationalLists() {
        val mall = openMall()
        login()
        // 产品区 starts a native screen, while 商户区 and 国际区 open mini-program pages; 国际区 uses id -1.
        tapMallType(mall, "产品区")
        val zone = follow()
        settle()
        assertTrue(texts(zone).contains("产品区"))
        tapMallType(mall, "商户区")
        assertEquals("pagesA/search/result?type=3", lastUni()!!.redirectPath)
        tapMallType(mall, "国际区")
        assertEquals("pagesC/mall/classifyList?id=-1&title=国际区", lastUni()!!.redirectPath)
    }

    @Test
    fun guestsAreSentToLoginFromTheCategoryButtonTheGridsAndProductDetails() {
        val mall = openMall()
        mall.mViewBind.viewPager.currentItem = 1
        settle()
        // This count is taken before the taps, so a mini-program opened by any guest tap would
        // raise it.
        val opened = DCUniMPSDK.getOpenedUniMPs().size
        val taps = listOf<() -> Unit>(
            { click(mall.mViewBind.tvType) },
            { tapMallType(mall, "分红区") },
            { click(row(category(mall, "1").requireView().findViewById(R.id.rc_mall_top), "车内用品")) },
            { click(row(recommend(mall).mViewBind.rcView, "丝圈脚垫")) },
        )
        for (tap in taps) {
            // Zeroed before each tap, since every tap below is expected to start the login screen.
            LoginActivity.time = 0
            tap()
            assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
        }
        assertEquals(opened, DCUniMPSDK.getOpenedUniMPs().size)
    }

    @Test
    fun recommendGoodsArePagedToTheEnd() {
        val list = recommend(openMall()).mViewBind.rcView
        val adapter = list.adapter as GoodsAdapter
        // The first load brings the total from 10 to 20 and leaves the status Complete, so another
        // page can follow.
        adapter.loadMoreModule.loadMoreToLoading()
        settle()
        assertEquals(20, adapter.data.size)
        assertEquals(LoadMoreStatus.Complete, adapter.loadMoreModule.loadMoreStatus)
        adapter.loadMoreModule.loadMoreToLoading()
        settle()
        // The second load adds 5 more; counting distinct ids shows that no good was added twice.
        assertEquals(25, adapter.data.map { it.id }.distinct().size)
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
    }

    @Test
    fun quantityStaysBetweenOneAndTheSkusStockAndBuyNowOpensTheOrder() {
        val zone = openZone("分红区")
        click(cartIcon(zone, "车载吸尘器"))
        val dialog = ShadowDialog.getLatestDialog() as AddCarDialog
        val addSub = dialog.addCarBing!!.addSub
        fun number() = (addSub.getChildAt(1) as TextView).text.toString()
        // Lowering at 1 leaves the number at 1.
        click(addSub.getChildAt(0))
        assertEquals("1", number())

        click(skuRow(dialog, "豪华款")) // stock 5
        // Six raises from 1 would reach 7, but the number stops at the stock of 5.
        repeat(6) { click(addSub.getChildAt(2)) }
        assertEquals("5", number())
        click(skuRow(dialog, "标准款")) // another SKU starts again at 1
        assertEquals("1", number())
        click(skuRow(dialog, "豪华款"))
        // Three raises from 1 give 4, and the order path carries that number with SKU 20252.
        repeat(3) { click(addSub.getChildAt(2)) }

        click(dialog.addCarBing!!.tvBuy)
        assertEquals("pagesC/commodity/order?skuId=20252&num=4", lastUni()!!.redirectPath)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun addRefusedByTheServerIsToastedAndTheDialogStays() {
        val zone = openZone("分红区")
        runBlocking { UserRepository.addToCar("44", "20251").await() } // the whole stock of 标准款 is in the cart
        click(cartIcon(zone, "车载吸尘器"))
        val dialog = ShadowDialog.getLatestDialog() as AddCarDialog
        // Without a SKU pick, the addition goes to SKU 20251, whose whole stock is already in the
        // cart.
        click(dialog.addCarBing!!.tvAddCart)
        settle()
        assertEquals("库存不足", lastToast())
        assertTrue(dialog.isShowing)
        // The server's refusal leaves the cart number at 44.
        assertEquals(44, cart().fenhongList.single().goodsList.single { it.skuId == "20251" }.num)
    }

    @Test
    fun goodsWithoutSkusOpenTheProductPageInsteadOfThePicker() {
        main = openMain()
        login()
        (main.getMDataBind() as ActivityMainBinding).mainNavigation.selectedItemId = R.id.navigationShopCart
        settle()
        val cartTab = main.supportFragmentManager.fragments.filterIsInstance<ShopCartFragment>().single()
        // Takes the first child page of the cart tab that is resumed.
        val child = cartTab.childFragmentManager.fragments.filterIsInstance<ShopCartChildFragment>().first { it.isResumed }
        // The server's answer of "you may like": goods with no SKUs (the seed's goods all have some).
        child.mViewModel.likeGoodsLiveData.value = MallGoodsListBean().apply {
            // The empty `skuList` is the case under test.
            list = arrayListOf(MallGoodsBean().apply { id = "2002"; title = "丝圈脚垫"; money = "21.76"; skuList = arrayListOf() })
        }
        settle()
        // Cleared so that any dialog found afterwards can only come from the tap.
        ShadowDialog.reset()
        click(row(child.mViewBind.rcLike, "丝圈脚垫").findViewById(R.id.iv_add_cart))
        assertEquals("pagesC/commodity/index?id=2002", lastUni()!!.redirectPath)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun dislikingThePangleBannerLeavesThePlaceTwoBanners() {
        val banner = recommend(openMall()).requireView().findViewById<CardBanner>(R.id.banner)
        val ad = banner.adapter!!.getData(2).ttNativeExpressAd.expressAdView
        click(textView(ad, "×")!!)
        // Item 2 was the ad banner; after its × is tapped, only the banners with ids 4 and 5
        // remain, in that order.
        assertEquals(listOf("4", "5"), (0 until banner.adapter!!.itemCount).map { banner.adapter!!.getData(it).id })
    }
}
