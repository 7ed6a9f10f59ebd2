/*
 * Shows a shop screen with two header buttons and one swipeable page per shop category, topped by
 * a scrolling tab strip. Each button opens search or the category product list when the user is
 * logged in, and opens login otherwise. initView wires the buttons and asks the view model for
 * categories. initObserver waits for that list and, when it is non-empty, builds the pager adapter
 * and tab navigator and binds them so swipes and tab taps stay in step. onVisible re-applies the
 * status bar style each time the fragment is shown.
 */
package com.prilenia.xicheapp.ui.mall.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.dp2px
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseNewFragment
import com.prilenia.xicheapp.data.response.ShopCategoryBean
import com.prilenia.xicheapp.databinding.FragmentMallBinding
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.ui.main.viewmodel.MallViewModel
import com.prilenia.xicheapp.ui.mall.activity.ProductMallActivity
import com.prilenia.xicheapp.ui.mall.adapter.ShopCategoryFragmentAdapter
import com.prilenia.xicheapp.uni.UniHelper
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

class MallFragment : BaseNewFragment<MallViewModel, FragmentMallBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.tvStarch.clickNoRepeat {
            if (UserCache.isLogin) {
                UniHelper.toSearch(requireContext())
            } else {
                LoginActivity.startActivity()
            }
        }
        mViewBind.tvType.clickNoRepeat {
            if (UserCache.isLogin) {
                ProductMallActivity.start(requireActivity(), "分类")
            } else {
                LoginActivity.startActivity()
            }
        }

        // The result arrives through shopCategoryLiveData in initObserver, and the pager and tabs
        // are built only then.
        mViewModel.getShopCategoryList()
    }

    override fun initObserver() {
        mViewModel.shopCategoryLiveData.observe(this) {
            // A null or empty list leaves the current pager and tabs as they are, while each
            // non-empty emission rebuilds the adapter and navigator from scratch.
            if (!it.isNullOrEmpty()) {
                initMagicIndicator(it)
            }
        }
    }

    private fun initMagicIndicator(list: List<ShopCategoryBean>) {
        // Keeps only one neighbouring page alive during the first load, so few category fragments
        // are created at once; the delayed post at the end later raises the limit to cover every
        // page.
        mViewBind.viewPager.offscreenPageLimit = 1
        mViewBind.viewPager.adapter =
            ShopCategoryFragmentAdapter(childFragmentManager, list)
        val commonNavigator = CommonNavigator(requireContext()).apply {
            scrollPivotX = 0.5f
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = list.size
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                    return ScaleTransitionPagerTitleView(context).apply {
                        minScale = 0.9f
                        // index runs from 0 until list.size, matching getCount, so the list
                        // lookups here stay in range.
                        text = list[index].categoryName
                        textSize = 16f
                        normalColor = resources.getColor(R.color.white)
                        selectedColor = resources.getColor(R.color.white_77)
                        val paddingH = dp2px(3f)
                        setPadding(paddingH, 0, paddingH, 0)
                        val categoryImg = list[index].categoryImg
                        // Titles without an image stay text-only; for the others the icon loads
                        // asynchronously and is attached to the title once ready.
                        if (!categoryImg.isNullOrEmpty()) {

                            GlideApp.with(this)
                                .load(list[index].categoryImg)
                                .into(
                                    object : SimpleTarget<Drawable>() {
                                        override fun onResourceReady(
                                            resource: Drawable,
                                            transition: Transition<in Drawable>?
                                        ) {
                                            // fixed width, height scaled to keep the aspect ratio
                                            val rh = context.dip(17)
                                            // The width is fixed at 17dp and the height keeps the
                                            // image's aspect ratio, with integer division
                                            // truncating. For example, at density 2 rh is 34, so a
                                            // 40x20 image becomes 34 by 20*34/40 = 17 px.
                                            resource.setBounds(
                                                0,
                                                0,
                                                rh, resource.intrinsicHeight * rh / resource.intrinsicWidth
                                            )
                                            // Bounds must be set before this call because the
                                            // drawable is drawn at exactly those bounds. The
                                            // relative variant puts the icon on the start side, so
                                            // it moves to the right in right-to-left layouts.
                                            setCompoundDrawablesRelative(resource, null, null, null)
                                        }
                                    }
                                )
                        }
                        compoundDrawablePadding = requireActivity().dip(4)
                        setOnClickListener {
                            // Tapping a title switches the pager page, and the indicator follows
                            // through the ViewPagerHelper binding.
                            mViewBind.viewPager.currentItem = index
                        }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        // MODE_EXACTLY keeps the underline at lineWidth, 30dp, whatever the width
                        // of the title text.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                        lineWidth = UIUtil.dip2px(context, 30.0).toFloat()
                        roundRadius = UIUtil.dip2px(context, 1.0).toFloat()
                        startInterpolator = AccelerateInterpolator()
                        endInterpolator = DecelerateInterpolator(2.0f)
                        setColors(resources.getColor(R.color.white))
                    }
                }

            }
            isSkimOver = false
            // With fewer than four categories the titles share the strip width evenly. With four
            // or more the strip scrolls, keeping the selected title centred by the 0.5 pivot set
            // above.
            isAdjustMode = (list.size < 4)

        }
        mViewBind.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(mViewBind.magicIndicator, mViewBind.viewPager)
        // After 2 seconds the pager retains every category page, so swiping back no longer
        // recreates fragments. This step is skipped when the host activity is already finishing.
        mViewBind.viewPager.postDelayed({
                                            //判断fragment是否在销毁当中...
                                            activity?.let {
                                                if (!it.isFinishing) {
                                                    mViewBind.viewPager.offscreenPageLimit =
                                                        list.size
                                                }
                                            }
                                        }, 2000)

    }

    override fun onVisible() {
        super.onVisible()

        ImmersionBar.with(this).statusBarColor(R.color.bg_shop).statusBarDarkFont(true).init()
        // Adds the status bar height as top margin to the search bar so it is not drawn underneath
        // the status bar.
        ImmersionBar.setTitleBarMarginTop(this, mViewBind.tvStarch)

    }

}
