/*
 * Hosts a regional service-provider screen: a three-column grid of top actions, an area picker,
 * and two tabbed fragments (城市商户 and 分佣记录) in a ViewPager under a MagicIndicator. initView wires
 * the grid, the picker and the tabs, then asks the view model for the top data and the area list,
 * and initObserver writes each LiveData result back into the views and local lists. Picking an
 * area calls updateArea, and its result reloads the top data and refreshes both fragments.
 * Keyboard changes from FloatKeyboardMonitor go to the fragment on screen, and the fragments can
 * expand or collapse the app bar through ExpandFragment.Listener.
 */
package com.prilenia.xicheapp.ui.company.activity

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.dp2px
import com.renrafen.library.ext.hideOffKeyboard
import com.renrafen.library.ext.toast
import com.lxj.xpopup.XPopup
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.initBack
import com.prilenia.xicheapp.data.local.CityTopAction
import com.prilenia.xicheapp.data.local.FragmentBean
import com.prilenia.xicheapp.data.response.AreaBean
import com.prilenia.xicheapp.databinding.ActivityAreaServiceBinding
import com.prilenia.xicheapp.ui.company.adapter.AreaFragmentAdapter
import com.prilenia.xicheapp.ui.company.adapter.CityComTopAdapter
import com.prilenia.xicheapp.ui.company.fragment.AreaCommissionFragment
import com.prilenia.xicheapp.ui.company.fragment.AreaStoreFragment
import com.prilenia.xicheapp.ui.company.fragment.ExpandFragment
import com.prilenia.xicheapp.ui.company.viewmodel.AreaServiceViewModel
import com.prilenia.xicheapp.utils.FloatKeyboardMonitor
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Implements InputChanger to receive keyboard visibility and height, and ExpandFragment.Listener
 * so child fragments can open or close the app bar.
 */
class AreaServiceActivity : BaseNewActivity<AreaServiceViewModel, ActivityAreaServiceBinding>(),
    FloatKeyboardMonitor.InputChanger, ExpandFragment.Listener {

    private val topAdapter: CityComTopAdapter by lazy { CityComTopAdapter() }
    /**
     * Set when the management screen is opened, so onResume reloads the top data on return;
     * nothing resets it, so every later resume reloads as well.
     */
    private var needUpdateData = false

    /**
     * areaList and areaNameList are filled together in the same order, so a position chosen in the
     * name popup indexes the matching AreaBean.
     */
    private val areaList = arrayListOf<AreaBean>()
    private var selectAreaBean: AreaBean? = null
    private val areaNameList = arrayListOf<String>()
    /**
     * Current area name, set from the top data or from the picker; it marks the checked row in the
     * popup and is passed to AreaManagerSetActivity.
     */
    private var selectName = ""

    /**
     * Tab order here fixes the page indices used in change(): index 0 is the store fragment, index
     * 1 the commission fragment.
     */
    val areaFragmentList by lazy {
        arrayListOf(
            FragmentBean("城市商户", areaStoreFragment),
            FragmentBean("分佣记录", areaCommissionFragment)
        )
    }
    private val areaStoreFragment by lazy { AreaStoreFragment.newInstance() }
    private val areaCommissionFragment by lazy { AreaCommissionFragment.newInstance() }

    override fun initView(savedInstanceState: Bundle?) {
        FloatKeyboardMonitor.getNewInstance(this, 0, this)
        mToolbar.initBack("地区服务商", true) {
            onBackPressed()
        }

        with(mDataBind.rcCard) {
            layoutManager = GridLayoutManager(context, 3)
            adapter = topAdapter
        }
        topAdapter.setOnItemClickListener { _, _, position ->
            val action = topAdapter.data[position].id

            // Only the action with id 5 opens the management screen; clicks on other grid items do
            // nothing here.
            if (action == 5) {
                AreaManagerSetActivity.start(this@AreaServiceActivity, selectName)
                needUpdateData = true
            }
        }

        mDataBind.tvLocation.clickNoRepeat {
            // With no areas loaded yet, the popup is not shown; the user gets a toast and the list
            // is requested again.
            if (areaList.isEmpty()) {
                toast("正在查询地区信息，请稍后")
                mViewModel.requestAreaList()
                return@clickNoRepeat
            }

            // indexOf yields -1 when selectName is not in the list, for example before the top
            // data has arrived.
            var checkedPosition = areaNameList.indexOf(selectName)
            XPopup.Builder(this)
                .asBottomList(
                    null,
                    areaNameList.toTypedArray(),
                    null,
                    checkedPosition,
                    false
                ) { position, text ->
                    selectAreaBean = areaList[position]
                    selectName = areaList[position].areaName
                    mDataBind.tvLocation.text = selectName
                    // The result arrives through updateAreaLiveData, which drives the reload of
                    // the top data and both fragments.
                    mViewModel.updateArea(areaList[position].areaId)
                }
                .show()
        }

        initMagicIndicator()
        mViewModel.requestServiceTop()
        mViewModel.requestAreaList()
    }

    override fun onResume() {
        super.onResume()

        if (needUpdateData) {
            mViewModel.requestServiceTop()
        }
    }

    override fun initObserver() {
        with(mViewModel) {
            // A top-data error shows the placeholder layout with the message in place of the
            // content.
            topErrorLiveData.observe(this@AreaServiceActivity, Observer {
                mDataBind.layoutNoOpen.visibility = View.VISIBLE
                mDataBind.layoutNoOpen.setEmptyText(it)
            })

            topLiveData.observe(this@AreaServiceActivity, Observer {
                // A successful load hides the placeholder, takes the area name from the response
                // and rebuilds the grid from it.
                mDataBind.layoutNoOpen.visibility = View.GONE

                mDataBind.tvLocation.text = it.areaName
                selectName = it.areaName
                topAdapter.setNewInstance(CityTopAction.topBean2TopActions(it))
            })

            areaListLiveData.observe(this@AreaServiceActivity, Observer {
                // A null payload is skipped, so the previous lists stay in use.
                it?.let {
                    areaList.clear()
                    areaList.addAll(it.list)
                    areaNameList.clear()
                    areaList.forEach {
                        areaNameList.add(it.areaName)
                    }
                }
            })

            updateAreaLiveData.observe(this@AreaServiceActivity, Observer {
                mViewModel.requestServiceTop()
                areaStoreFragment.onRefresh()
                areaCommissionFragment.onRefresh()
            })
        }
    }

    //初始化tab
    private fun initMagicIndicator() {
        // A limit of 3 with two pages keeps both fragments alive, so onRefresh and
        // onKeyboardChange can reach the one that is not visible.
        mDataBind.viewPager.offscreenPageLimit = 3
        mDataBind.viewPager.adapter = AreaFragmentAdapter(supportFragmentManager, areaFragmentList)

        val commonNavigator = CommonNavigator(this)
        commonNavigator.setScrollPivotX(0.8F)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return areaFragmentList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = areaFragmentList[index].name
                simplePagerTitleView.textSize = 14F
                simplePagerTitleView.normalColor = resources.getColor(R.color.text_color_2)
                simplePagerTitleView.selectedColor = resources.getColor(R.color.text_color_1)
                val padding = dp2px(5F)
                simplePagerTitleView.setPadding(padding, 0, padding, 0)
                // Tapping a title switches the ViewPager to that page; ViewPagerHelper then moves
                // the indicator.
                simplePagerTitleView.setOnClickListener {
                    mDataBind.viewPager.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 30dp lineWidth instead of the title
                // width.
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
        // Adjust mode spreads the titles evenly over the navigator's width.
        commonNavigator.isAdjustMode = true
        commonNavigator.isSkimOver = true
        mDataBind.magicIndicator.navigator = commonNavigator

        ViewPagerHelper.bind(mDataBind.magicIndicator, mDataBind.viewPager)
    }

    // 点击输入框以外区域时收起软键盘
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked, and super is always called, so the touch still reaches its
        // target after the keyboard is hidden.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            if (isHideInput(currentFocus, ev)) {
                hideOffKeyboard(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isHideInput(v: View?, ev: MotionEvent): Boolean {
        // Returns false unless the focused view is an EditText, so taps never hide the keyboard
        // for other focused views.
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            // Uses strict bounds: with left 20 and width 100, right is 120, so a touch at x = 120
            // counts as outside and hides the keyboard.
            return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        // When the activity is finishing, the monitor is torn down in onPause, ahead of onDestroy.
        if (isFinishing) {
            FloatKeyboardMonitor.getInstanceOrNull()?.onDestory()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FloatKeyboardMonitor.getInstanceOrNull()?.onDestory()
    }

    override fun change(show: Boolean, height: Int) {
        // Only pages 0 and 1 get keyboard changes; any other index is ignored.
        when (mDataBind.viewPager.currentItem) {
            0 -> areaStoreFragment.onKeyboardChange(show, height)
            1 -> areaCommissionFragment.onKeyboardChange(show, height)
        }
    }

    /**
     * Called by a child fragment to show the top area by expanding the AppBarLayout.
     */
    override fun expandTopView() {
        mDataBind.appBarLayout.setExpanded(true)
    }

    override fun hideTopView() {
        mDataBind.appBarLayout.setExpanded(false)
    }
}
