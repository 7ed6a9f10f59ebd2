/*
 * Shows one industry's categories as swipeable pages under a tab strip. The industry arrives as a
 * parcelable extra set by start. initView stores it and requests that industry's categories. The
 * observer prepends an "all" entry, stamps every entry with the industry id, and builds both the
 * pager and its CommonNavigator tab strip from that one list, so tab i always opens page i.
 */
package com.prilenia.xicheapp.ui.store.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.renrafen.library.ext.dp2px
import com.renrafen.library.ext.toast
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.initBack
import com.prilenia.xicheapp.data.response.CategoryBean
import com.prilenia.xicheapp.data.response.IndustryBean
import com.prilenia.xicheapp.databinding.ActivityIndystryBinding
import com.prilenia.xicheapp.ui.main.adapter.CategoryFragmentAdapter
import com.prilenia.xicheapp.ui.main.viewmodel.StoreViewModel
import com.prilenia.xicheapp.widget.ScaleTransitionPagerTitleView
import kotlin.jvm.JvmStatic
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * describe：全部服务顶部页面
 */
class IndustryActivity : BaseNewActivity<StoreViewModel, ActivityIndystryBinding>() {

    /**
     * Assigned in initView once the extra is read; being lateinit, any read before that assignment
     * throws.
     */
    private lateinit var industry: IndustryBean

    override fun initView(savedInstanceState: Bundle?) {

        // A missing extra shows a toast and finishes, and the return leaves initView early, so no
        // request is sent and industry stays unassigned.
        val bean = intent.getParcelableExtra<IndustryBean>("industry") ?: run {
            toast("服务类型错误")
            finish()
            return
        }

        this.industry = bean

        mToolbar.initBack(bean.industryName, true) {
            onBackPressed()
        }

        // The answer comes back through industryCategoryLiveData, which initObserver handles.
        mViewModel.getIndustryCategoryList(industry.id)

    }

    override fun initObserver() {
        mViewModel.industryCategoryLiveData.observe(this) {

            // A null response or null list becomes a new empty list, so the steps below always
            // work on a real list.
            var list = it?.list ?: ArrayList<CategoryBean>()
            // An empty result gets the getAllStoreCategory2 entry and a non-empty one gets
            // getAllStoreCategory, always at index 0, so there is at least one page; for example 3
            // categories yield 4 tabs.
            if (list.isEmpty()) {
                list.add(0, CategoryBean.getAllStoreCategory2())
            } else {
                list.add(0, CategoryBean.getAllStoreCategory())
            }


            // Every entry, the prepended one included, carries this industry's id before the list
            // reaches the fragment adapter.
            list?.forEach {
                it.industryId = industry.id
            }

            initMagicIndicator(list!!)
        }
    }


    //填充指示器
    private fun initMagicIndicator(list: ArrayList<CategoryBean>) {
        // Starts with one neighbouring page kept alive; the delayed step at the end raises this to
        // the whole list.
        mDataBind.viewPager.offscreenPageLimit = 1
        mDataBind.viewPager.adapter = CategoryFragmentAdapter(supportFragmentManager, list)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.8f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return list.size
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                val simplePagerTitleView: SimplePagerTitleView =
                    ScaleTransitionPagerTitleView(context)
                // Titles come from the same list as the pages, so the index set by this title's
                // click listener is the matching pager position.
                simplePagerTitleView.text = list[index].categoryName
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.normalColor = resources.getColor(R.color.text_color_2)
                simplePagerTitleView.selectedColor = resources.getColor(R.color.text_color_1)
                // 5dp of horizontal padding on each side, converted to pixels.
                val padding = 5f.dp2px()
                simplePagerTitleView.setPadding(padding, 0, padding, 0)
                simplePagerTitleView.setOnClickListener { mDataBind.viewPager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth of 30dp instead of the title
                // width; it is 2dp tall with 1dp rounded corners.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 30.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 1.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)

                indicator.setColors(
                    resources.getColor(R.color.colorMain)
                )
                return indicator
            }
        }
        commonNavigator.isSkimOver = true
        mDataBind.magicIndicator.navigator = commonNavigator
        // Links the strip and the pager so swipes move the indicator and tab taps change pages.
        ViewPagerHelper.bind(mDataBind.magicIndicator, mDataBind.viewPager)
        //延迟2秒后缓存全部页面
        mDataBind.viewPager.postDelayed({
            // The activity may be closing by the time the 2-second delay ends, in which case the
            // limit is left alone.
            if (isFinishing) return@postDelayed
            // With the limit equal to list.size every page stays in memory, e.g. 4 entries keep
            // all 4 pages alive.
            mDataBind.viewPager.offscreenPageLimit = list.size
        }, 2000)
    }

    companion object {
        /**
         * Puts the bean under the "industry" key that initView reads back with getParcelableExtra.
         */
        @JvmStatic
        fun start(context: Context, industry: IndustryBean) {
            val intent = Intent(context, IndustryActivity::class.java)
                .putExtra("industry", industry)
            context.startActivity(intent)
        }

    }

}
