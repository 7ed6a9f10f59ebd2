package com.prilenia.xicheapp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import com.prilenia.xicheapp.ui.mall.adapter.GoodsAdapter
import com.prilenia.xicheapp.ui.mall.fragment.MallFragment
import com.prilenia.xicheapp.ui.mall.fragment.ShopCategoryFragment
import com.prilenia.xicheapp.ui.mall.fragment.ShopRecommendFragment
import com.prilenia.xicheapp.utils.UserCache
import com.prilenia.xicheapp.widget.AddSubUtils
import com.prilenia.xicheapp.widget.banner.CardBanner
import io.dcloud.feature.sdk.DCUniMPSDK
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Jobs 29–35: the mall tab, its zones, brands, product details and the SKU picker. */
class MallJobsTest : AppTest() {

    private lateinit var main: MainActivity

    /** The program's start, then the mall tab; its pages are built once the top categories arrive. */
    private fun openMall(): MallFragment {
        main = openMain()
        (main.getMDataBind() as ActivityMainBinding).mainNavigation.selectedItemId = R.id.navigationMall
        val mall = main.supportFragmentManager.fragments.filterIsInstance<MallFragment>().single()
        waitFor { mall.childFragmentManager.fragments.any { it is ShopRecommendFragment && it.isResumed } }
        settle()
        return mall
    }

    private fun recommend(mall: MallFragment) =
        mall.childFragmentManager.fragments.filterIsInstance<ShopRecommendFragment>().single()

    private fun category(mall: MallFragment, id: String) =
        mall.childFragmentManager.fragments.filterIsInstance<ShopCategoryFragment>().single { it.categoryBean?.id == id }

    /** The mall-type grid of the recommend page: a user taps one of its entries. */
    private fun tapMallType(mall: MallFragment, name: String) =
        click(row(recommend(mall).requireView().findViewById(R.id.rc_mall_type), name))

    private fun lastUni() = DCUniMPSDK.getOpenedUniMPs().lastOrNull()

    private fun textsIn(v: View): List<String> = if (!v.isShown) emptyList() else
        (if (v is TextView && v.text.isNotEmpty()) listOf(v.text.toString()) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { textsIn(v.getChildAt(it)) } else emptyList())

    private fun textView(v: View, text: String): TextView? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { textView(v.getChildAt(it), text) }
        else -> null
    }

    /** The row of [list] that shows [text] (scrolled into view first). */
    private fun row(list: RecyclerView, text: String): View {
        for (pos in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(pos)
            settle(50)
            val hit = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { textView(it, text) != null }
            if (hit != null) return hit
        }
        error("no row shows $text")
    }

    private fun goods(list: RecyclerView) = (list.adapter as GoodsAdapter).data.map { it.title }

    @Test
    fun job29_mallTabsShowTheRecommendPageThenEachCategory() {
        val mall = openMall()
        assertEquals(listOf("推荐", "汽车用品", "生活百货", "食品饮料"), textsIn(mall.mViewBind.magicIndicator))

        val recommend = recommend(mall)
        val banner = recommend.requireView().findViewById<CardBanner>(R.id.banner)
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(3, banner.adapter!!.itemCount) // the two banners of place 2, then the Pangle banner
        assertEquals(listOf("分红区", "产品区", "商户区", "星火区", "品牌区", "国际区"),
            textsIn(recommend.requireView().findViewById(R.id.rc_mall_type)))
        assertEquals(10, goods(recommend.mViewBind.rcView).size)

        mall.mViewBind.viewPager.currentItem = 1
        settle()
        val cars = category(mall, "1")
        assertEquals(listOf("车内用品", "清洗养护", "更多分类"), textsIn(cars.requireView().findViewById(R.id.rc_mall_top)))
        assertEquals(listOf("真皮座垫", "丝圈脚垫", "车载香薰", "摆件公仔", "抽纸24包", "卷纸", "厨房清洁剂", "洗衣液", "车载吸尘器"),
            goods(cars.mViewBind.rcView))

        login()
        click(row(cars.requireView().findViewById(R.id.rc_mall_top), "清洗养护"))
        assertEquals("pagesC/mall/classifyList?id=12&title=清洗养护", lastUni()!!.redirectPath)
        click(mall.mViewBind.tvType)
        val intent = nextStarted()!!
        assertEquals(ProductMallActivity::class.java.name, intent.component!!.className)
        assertEquals("分类", intent.getStringExtra("title"))
    }
}
