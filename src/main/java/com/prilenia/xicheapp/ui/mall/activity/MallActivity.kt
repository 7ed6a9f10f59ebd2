/*
 * Shows a mall section chosen by an integer type passed in the launch intent, with a collapsing
 * header and a tab strip of product categories backed by a view pager. initView sets the title and
 * header image for the type, wires the app bar scroll to the title colour and status bar font, and
 * asks the view model for categories. When categories arrive, initObserver prepends an all-store
 * entry and builds the pager and tab indicator from that list. The shared isTop flag records
 * whether the header is mostly expanded, so initImmersionBar only reruns when the scroll crosses
 * the 0.4 threshold.
 */
package com.prilenia.xicheapp.ui.mall.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.Observer
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.dp2px
import com.renrafen.library.ext.logE
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.getStripTrailingZeros
import com.prilenia.xicheapp.data.response.CategoryBean
import com.prilenia.xicheapp.databinding.ActivityMallBinding
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.ui.main.adapter.CategoryFragmentAdapter
import com.prilenia.xicheapp.ui.main.viewmodel.MallViewModel
import com.prilenia.xicheapp.ui.mall.fragment.MallListener
import com.prilenia.xicheapp.uni.UniHelper
import com.prilenia.xicheapp.utils.UserCache
import com.prilenia.xicheapp.utils.glide.GlideApp
import com.prilenia.xicheapp.widget.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.jetbrains.anko.dip
import kotlin.math.abs

class MallActivity : BaseNewActivity<MallViewModel, ActivityMallBinding>(), MallListener {

    /**
     * Read once on first access. When the extra is missing it falls back to 0, the same as the
     * first branch in initView.
     */
    val mallType by lazy { intent.getIntExtra("mallType", 0) }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.toolbar.setNavigationIcon(R.drawable.ic_back_black)
        mDataBind.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Only the values 0, 1, 2, 3, 4 and 6 have branches. Any other value, such as 5, leaves
        // the layout's default title, header image and points label visibility as they are.
        when (mallType) {
            0 -> {                                              //热卖区
                mDataBind.toolbarTitle.setText("热卖区")
                mDataBind.ivTop.setImageResource(R.mipmap.bg_mall_top)
                mDataBind.tvIntegral.visibility = View.GONE
            }
            1 -> {                                              //消费区
                mDataBind.toolbarTitle.setText("消费区")
                mDataBind.ivTop.setImageResource(R.mipmap.bg_mall_top_xf)
                mDataBind.tvIntegral.visibility = View.GONE
            }
            2 -> {                                             //福利区
                mDataBind.toolbarTitle.setText("福利区")
                mDataBind.ivTop.setImageResource(R.mipmap.bg_mall_top_fx)
                mDataBind.tvIntegral.visibility = View.GONE
            }
            3 -> {                                              //兑换区
                mDataBind.toolbarTitle.setText("兑换区")
                mDataBind.ivTop.setImageResource(R.mipmap.bg_mall_top)
                mDataBind.tvIntegral.visibility = View.GONE
            }
            4 -> {
                mDataBind.toolbarTitle.setText("商户区")
                mDataBind.ivTop.setImageResource(R.mipmap.bg_merchant_top)
                mDataBind.tvIntegral.visibility = View.GONE
            }
            6 -> {                                              //分红区
                mDataBind.toolbarTitle.setText("分红区")
                mDataBind.ivTop.setImageResource(R.mipmap.bg_mall_top_xf)
                mDataBind.tvIntegral.visibility = View.GONE
            }
        }

        // offsetPercent runs from 0 when expanded to 1 when fully collapsed. For example, an
        // offset of -150 on a 300 px scroll range gives 0.5. The title colour then sits halfway
        // between 0, which is transparent, and text_color_1, and since 0.5 > 0.4 isTop becomes
        // false and the status bar switches to dark font.
        mDataBind.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offsetPercent = abs(verticalOffset / appBarLayout.totalScrollRange.toFloat())
            val textColor =
                ArgbEvaluatorHolder.eval(offsetPercent, 0, resources.getColor(R.color.text_color_1))
            mDataBind.toolbarTitle.setTextColor(textColor)

            // The isTop checks make initImmersionBar run only when the 0.4 line is crossed, not on
            // every scroll pixel.
            if (offsetPercent > 0.4f) {
                if (isTop) {
                    isTop = false
                    initImmersionBar()
                }
            } else {
                if (!isTop) {
                    isTop = true
                    initImmersionBar()
                }
            }
        })

        // Fills the points label from the cached integrals before any user data arrives.
        // initObserver refreshes it later.
        updateViewByLogin()

        mDataBind.tvIntegral.clickNoRepeat {
            if (UserCache.isLogin()) {
                UniHelper.toMyBalance(this)
            } else {
                LoginActivity.startActivity()
            }
        }

        // The result arrives through categoryLiveData, which builds the tabs in
        // initMagicIndicator.
        mViewModel.getCategoryList()
    }

    private fun updateViewByLogin() {
        if (UserCache.isLogin()) {
            // Available points are the sum of the white and black integrals. Trailing zeros are
            // stripped for display, so 10.50 shows as 10.5.
            val ingy = UserCache.getWhiteIntegral().add(UserCache.getBlackIntegral())
            mDataBind.tvIntegral.text =
                "可用积分:  ${ingy.getStripTrailingZeros()}"
        } else {
            mDataBind.tvIntegral.text = "可用积分: 0"
        }
    }

    override fun initObserver() {
        // The emitted value is ignored, and the label is rebuilt from UserCache on every emission.
        mViewModel.userLiveData.observe(this, Observer {
            val ingy = UserCache.getWhiteIntegral().add(UserCache.getBlackIntegral())
            mDataBind.tvIntegral.text =
                "可用积分:  ${ingy.getStripTrailingZeros()}"
        })

        mViewModel.categoryLiveData.observe(this, Observer {
            // A null response becomes an empty list. The all-store category is then inserted at
            // index 0, so the tab list always has at least one entry and every category index
            // moves up by one. When the response list exists, it is modified in place.
            val list = (it?.list ?: arrayListOf()).apply {
                add(0, CategoryBean.getAllStoreCategory())
            }
            initMagicIndicator(list)
        })

    }

    /**
     * Builds the view pager adapter and the MagicIndicator navigator from the same list, so tab
     * index and page index match.
     */
    private fun initMagicIndicator(list: ArrayList<CategoryBean>) {
        // Starts with one offscreen page, so the first pages can load without building every
        // fragment at once.
        mDataBind.viewPager.offscreenPageLimit = 1
        mDataBind.viewPager.adapter = CategoryFragmentAdapter(supportFragmentManager, list, 1)

        val commonNavigator = CommonNavigator(this)
        // Sets where the selected tab settles within the strip as it scrolls: 80% of the way
        // across.
        commonNavigator.scrollPivotX = 0.8f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return list.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                val view = ScaleTransitionPagerTitleView(context)
                view.text = list[index].categoryName
                view.textSize = 16f
                view.normalColor = resources.getColor(R.color.text_color_2)
                view.selectedColor = resources.getColor(R.color.text_color_1)
                val dp5 = dp2px(5f)
                view.setPadding(dp5, 0, dp5, 0)

                // The icon loads asynchronously. Until it arrives, or when icon is null or empty,
                // the tab shows text only.
                if (!list[index].icon.isNullOrEmpty()) {
                    GlideApp.with(view).load(list[index].icon).into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            val dp17 = dip(17)
                            // Fixes the width at 17 dp and scales the height by the image's aspect
                            // ratio. For example, a 40×80 px image at density 3 gets a width of 51
                            // px and a height of 102 px.
                            resource.setBounds(0, 0, dp17, dp17 * resource.intrinsicHeight / resource.intrinsicWidth)
                            view.setCompoundDrawablesRelative(resource, null, null, null)
                        }
                    })
                }

                view.compoundDrawablePadding = dip(4)
                // Tapping a title selects the matching page, since tab and page indices are
                // identical.
                view.setOnClickListener { mDataBind.viewPager.currentItem = index }
                return view
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 30.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 1.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(resources.getColor(R.color.colorMain))
                return indicator
            }
        }
        commonNavigator.isSkimOver = true
        // With fewer than 4 tabs, adjust mode spreads the titles across the full width instead of
        // letting them scroll.
        commonNavigator.isAdjustMode = list.size < 4
        mDataBind.magicIndicator.navigator = commonNavigator

        // Links page scroll and selection events to the indicator, so the line and title scaling
        // follow swipes.
        ViewPagerHelper.bind(mDataBind.magicIndicator, mDataBind.viewPager)

        // After 2 seconds, the offscreen limit is raised to the tab count so that every page stays
        // alive once created. The isFinishing check skips this if the activity is closing.
        mDataBind.viewPager.postDelayed({
            if (!isFinishing) {
                mDataBind.viewPager.offscreenPageLimit = list.size
            }
        }, 2000)
    }

    /**
     * Supplies MallListener with the mall type taken from the launch intent.
     */
    override val currMallType: Int get() {
        return mallType
    }

    /**
     * True while the header is mostly expanded (scroll fraction ≤ 0.4). The offset listener
     * updates it before calling initImmersionBar.
     */
    var isTop = false

    override fun initImmersionBar() {
        isTop.logE()
        // Over the expanded header image the status bar uses light font. Once the header has
        // mostly collapsed, it uses dark font.
        if (isTop) {
            ImmersionBar.with(this).statusBarDarkFont(false).init()
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        }
        // Pads the toolbar by the status bar height so it sits below the status bar.
        ImmersionBar.setTitleBar(this, mDataBind.toolbar)
    }

    override fun showToolBar(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun start(context: Context, mallType: Int) {
            val intent = Intent(context, MallActivity::class.java)
                    .putExtra("mallType", mallType)
            context.startActivity(intent)
        }
    }

}
