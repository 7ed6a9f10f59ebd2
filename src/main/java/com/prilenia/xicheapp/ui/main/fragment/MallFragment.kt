/*
 * Shows the points mall screen: a header line with the user's available points, and a tab strip of
 * categories bound to a pager with one page per category. initView fills the points line from
 * UserCache and requests the category list. initObserver handles the two view-model streams: user
 * info re-renders the points line, and the category list builds the tabs and the pager. Each time
 * the fragment becomes visible, the status bar is restyled and the points line is recomputed. The
 * pager starts by keeping one offscreen page and widens to every page two seconds after the tabs
 * are built.
 */
package com.prilenia.xicheapp.ui.main.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.renrafen.library.ext.dp2px
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseNewFragment
import com.prilenia.xicheapp.app.ext.stripTrailingZeros
import com.prilenia.xicheapp.data.response.CategoryBean
import com.prilenia.xicheapp.databinding.FragmentMallBinding
import com.prilenia.xicheapp.ui.main.adapter.CategoryFragmentAdapter
import com.prilenia.xicheapp.ui.main.viewmodel.MallViewModel
import com.prilenia.xicheapp.utils.UserCache
import com.prilenia.xicheapp.utils.glide.GlideApp
import com.prilenia.xicheapp.widget.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.jetbrains.anko.dip
import java.util.ArrayList

/**
 * 积分商城
 */
class MallFragment : BaseNewFragment<MallViewModel,FragmentMallBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        updateViewByLogin()

        mViewModel.getCategoryList()
    }

    /**
     * The points shown are whiteIntegral plus blackIntegral read from UserCache. When logged in,
     * the cached total is shown at once, and a user-info request is also fired; its result reaches
     * the observer on userLiveData.
     */
    private fun updateViewByLogin() {
        //更新用户积分
        if(UserCache.isLogin()){
            mViewModel.getUserInfo()
            val totalIntegral = UserCache.whiteIntegral.add(UserCache.blackIntegral)
            mViewBind.tvIntegral.text = "可用积分:  ${totalIntegral.stripTrailingZeros}"
        }else{
            mViewBind.tvIntegral.text = "可用积分: 0"
        }
    }

    override fun initObserver() {

        // The emitted value is ignored, and the total is read again from UserCache.
        mViewModel.userLiveData.observe(this) {
            val totalIntegral = UserCache.whiteIntegral.add(UserCache.blackIntegral)
            mViewBind.tvIntegral.text = "可用积分:  ${totalIntegral.stripTrailingZeros}"
        }

        mViewModel.categoryLiveData.observe(this) {
            // A null response becomes an empty list. The all-stores entry is always inserted at
            // index 0, so the strip has at least one tab and tab index 0 matches pager page 0.
            val list = it?.list ?: arrayListOf()
            list.add(0, CategoryBean.getAllStoreCategory())
            initMagicIndicator(list)
        }
    }

    /**
     *设置分类栏
     */
    private fun initMagicIndicator(list: ArrayList<CategoryBean>) {

        // Only one neighbour page is kept alive at first, so the opening page is not competing
        // with every category page. The delayed post below widens this limit.
        mViewBind.viewPager.offscreenPageLimit = 1
        mViewBind.viewPager.adapter = CategoryFragmentAdapter(childFragmentManager,list,1)

        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.scrollPivotX = 0.8f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = list.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = ScaleTransitionPagerTitleView(context)
                view.text = list[index].categoryName
                view.textSize = 16f
                view.setNormalColor(resources.getColor(R.color.text_color_2))
                view.setSelectedColor(resources.getColor(R.color.text_color_1))
                view.setPadding(5f.dp2px(), 0, 5f.dp2px(), 0)
                // The icon is loaded only when the URL is non-empty. Otherwise the title is text
                // only.
                if (!list[index].icon.isNullOrEmpty()) {
                    GlideApp.with(view).load(list[index].icon)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                // The icon is scaled to 17dp wide, with the height keeping its
                                // aspect ratio. For example, if 17dp is 51px, a 64x32 image
                                // becomes 51 wide and 32*51/64 = 25 high, since integer division
                                // truncates.
                                val size = requireActivity().dip(17)
                                resource.setBounds(
                                    0,
                                    0,
                                    size,
                                    resource.intrinsicHeight * size / resource.intrinsicWidth
                                )
                                // The relative start slot places the icon before the title text.
                                view.setCompoundDrawablesRelative(
                                    resource,
                                    null,
                                    null,
                                    null
                                )
                            }
                        })
                }
                view.compoundDrawablePadding = requireActivity().dip(4)

                view.setOnClickListener {
                    // Tapping a title switches the page. ViewPagerHelper then moves the indicator
                    // to match.
                    mViewBind.viewPager.currentItem = index
                }

                return view
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // In exact mode the line is always 30dp wide, whatever the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = UIUtil.dip2px(context,2.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context,30.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context,1.0).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(resources.getColor(R.color.colorMain))
                return indicator
            }
        }

        commonNavigator.isSkimOver = true
        // With fewer than four tabs they stretch to fill the width. With four or more, the strip
        // scrolls.
        commonNavigator.isAdjustMode = if(list.size<4) true else false
        mViewBind.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(mViewBind.magicIndicator, mViewBind.viewPager)

        // 延迟2000ms设置预加载
        mViewBind.viewPager.postDelayed({
            // This runs 2000 ms later, when the fragment may be detached or the activity
            // finishing, so the guard is needed. If it passes, every page is kept; for example, 5
            // categories gives a limit of 5.
            if (activity != null && !requireActivity().isFinishing) {
                mViewBind.viewPager.offscreenPageLimit = list.size
            }
        }, 2000)
    }

    /**
     * The status bar is re-applied on every visibility change. layout_top is treated as the title
     * bar, and the status bar uses dark icons.
     */
    override fun onVisible() {
        super.onVisible()
        //主动调用一下
        ImmersionBar.with(this)
            .titleBar(R.id.layout_top)
            .statusBarDarkFont(true)
            .init()

        updateViewByLogin()
    }
}
