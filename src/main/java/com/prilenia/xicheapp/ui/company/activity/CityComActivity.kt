/*
 * Runs a city-branch screen made of three parts: a grid of action cards filled from the view
 * model, a city picker, and three tabbed fragments in a ViewPager with a line indicator. initView
 * wires the views and starts the top-card and city-list requests. initObserver turns each LiveData
 * result into adapter data, the picker's lists or a refresh. Picking a city calls updateCity, and
 * its result reloads the cards and the service tab. Area lists reported through onLoadAreaSuccess
 * reach the store and commission tabs with an added "全部" entry, and keyboard show/hide events go
 * to whichever of those two tabs is visible.
 */
package com.prilenia.xicheapp.ui.company.activity

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.dp2px
import com.renrafen.library.ext.hideOffKeyboard
import com.renrafen.library.ext.toast
import androidx.recyclerview.widget.GridLayoutManager
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.initBack
import com.prilenia.xicheapp.data.local.CityTopAction
import com.prilenia.xicheapp.data.local.FragmentBean
import com.prilenia.xicheapp.data.response.CityBean
import com.prilenia.xicheapp.data.response.CityServiceBean
import com.prilenia.xicheapp.databinding.ActivityCityComBinding
import com.prilenia.xicheapp.ui.company.adapter.AreaFragmentAdapter
import com.prilenia.xicheapp.ui.company.adapter.CityComTopAdapter
import com.prilenia.xicheapp.ui.company.fragment.CityComServiceFragment
import com.prilenia.xicheapp.ui.company.fragment.CityCommissionFragment
import com.prilenia.xicheapp.ui.company.fragment.CityStoreFragment
import com.prilenia.xicheapp.ui.company.fragment.ExpandFragment
import com.prilenia.xicheapp.ui.company.viewmodel.CityComViewModel
import com.prilenia.xicheapp.utils.FloatKeyboardMonitor
import com.lxj.xpopup.XPopup
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class CityComActivity : BaseNewActivity<CityComViewModel, ActivityCityComBinding>(),
    CityComServiceFragment.Listener, FloatKeyboardMonitor.InputChanger,
    ExpandFragment.Listener {
    /**
     * Lazily created, and filled with the CityTopAction list that CityTopAction.topBean2TopActions
     * builds from each topLiveData result.
     */
    private val topAdapter: CityComTopAdapter by lazy {
        CityComTopAdapter()
    }
    /**
     * cityList and cityNameList are index-aligned, because the picker's position indexes cityList
     * directly, so the observer rebuilds both together.
     */
    private val cityList: ArrayList<CityBean> = ArrayList()
    private val cityNameList = arrayListOf<String>()
    /**
     * Holds the current city name, set from the top data or from the picker; it preselects the
     * picker row and is passed to CityManagerSetActivity.
     */
    private var selectName = ""
    /**
     * Set once the settings screen is opened from card 6; nothing in this class resets it, so
     * every later onResume requests the top data again.
     */
    private var needUpdateData = false
    private var selectCityBean: CityBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Registers this activity as the InputChanger that receives change(show, height); the
        // instance is released in onPause when finishing and again in onDestroy.
        FloatKeyboardMonitor.getNewInstance(this, 0, this)

        mToolbar.initBack("城市分公司", true) {
            onBackPressed()
        }
        topAdapter.setOnItemClickListener { adapter, view, position ->
            val data = topAdapter.data[position]
            // Only the card with id 6 reacts to a tap; it opens the settings screen for the
            // current city and asks for a reload on return.
            if (data.id == 6) {
                CityManagerSetActivity.start(this, selectName)
                needUpdateData = true
            }
        }
        mDataBind.rcCard.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = topAdapter
        }

        mDataBind.tvLocation.clickNoRepeat {
            // Until the city list has arrived, a tap shows a wait message and repeats the request
            // instead of opening an empty picker.
            if (cityList.isEmpty()) {
                toast("正在查询城市信息，请稍后")
                mViewModel.requestCityList()
                return@clickNoRepeat
            }
            // This is -1 when selectName is not among the loaded names, and it is passed on as the
            // picker's checked position.
            val indexOf = cityNameList.indexOf(selectName)
            XPopup.Builder(this).asBottomList(
                null,
                cityNameList.toTypedArray(),
                null,
                indexOf,
                false
            ) { position: Int, text: String? ->
                selectCityBean = cityList[position]
                // The picker shows cityNameList, so its position points at the same city in
                // cityList.
                selectName = cityList[position].cityName
                mDataBind.tvLocation.text = selectName
                // The server's answer arrives through updateCityLiveData, whose observer then
                // reloads the cards and the service tab.
                mViewModel.updateCity(cityList[position].cityId)
            }.show()
        }

        initMagicIndicator()
        mViewModel.requestComTop()
        mViewModel.requestCityList()
    }

    override fun onResume() {
        super.onResume()
        if (needUpdateData) {
            mViewModel.requestComTop()
        }
    }

    override fun initObserver() {
        mViewModel.run {
            topErrorLiveData.observe(this@CityComActivity, {
                // An error shows the "not opened" layout with the returned text; a later
                // successful top result hides it again.
                mDataBind.layoutNoOpen.visibility = View.VISIBLE
                mDataBind.layoutNoOpen.setEmptyText(it)
            })
            topLiveData.observe(this@CityComActivity, {
                mDataBind.layoutNoOpen.visibility = View.GONE
                // The server's city name replaces any earlier selection, so the picker preselects
                // the city the cards belong to.
                selectName = it.cityName
                mDataBind.tvLocation.text = it.cityName
                val cityTopActions = CityTopAction.topBean2TopActions(it)
                topAdapter.setNewInstance(cityTopActions)
            })
            cityListLiveData.observe(this@CityComActivity, {
                // A null result is ignored, so the lists loaded earlier stay in place.
                it?.run {
                    cityList.clear()
                    cityList.addAll(it.list)
                    cityNameList.clear()
                    cityList.forEach {
                        cityNameList.add(it.cityName)
                    }
                }

            })
            updateCityLiveData.observe(this@CityComActivity, {
                mViewModel.requestComTop()
                // Only the service fragment is refreshed here; the store and commission tabs get
                // fresh area lists only through onLoadAreaSuccess.
                cityComServiceFragment.onRefresh(true)
            })
        }
    }

    private fun initMagicIndicator() {
        // A limit of 4 is more than the three pages, so ViewPager keeps every page alive while the
        // user swipes.
        mDataBind.viewPager.offscreenPageLimit = 4
        mDataBind.viewPager.adapter = AreaFragmentAdapter(supportFragmentManager, areaFragmentList)
        val commonNavigator = CommonNavigator(this).apply {
            scrollPivotX = 0.8f
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return areaFragmentList.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val simplePagerTitleView = SimplePagerTitleView(context)
                    // Titles follow the order of areaFragmentList, so index i both labels tab i
                    // and selects page i when clicked.
                    simplePagerTitleView.text = areaFragmentList[index].name
                    simplePagerTitleView.textSize = 14f
                    simplePagerTitleView.normalColor = resources.getColor(R.color.text_color_2)
                    simplePagerTitleView.selectedColor = resources.getColor(R.color.text_color_1)
                    dp2px(5f).run {
                        simplePagerTitleView.setPadding(this, 0, this, 0)
                    }
                    simplePagerTitleView.setOnClickListener {
                        mDataBind.viewPager.currentItem = index
                    }
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // In MODE_EXACTLY the line keeps the fixed 30dp lineWidth whatever the width
                    // of the title.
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
            adjustMode = true // 自适应。
            setSkimOver(true)
        }
        mDataBind.magicIndicator.navigator = commonNavigator
        // Links indicator and pager so that swipes move the indicator and title clicks, through
        // currentItem, move the pager.
        ViewPagerHelper.bind(mDataBind.magicIndicator, mDataBind.viewPager)
    }

    /**
     * The order here fixes the page indices: 0 is services, 1 is stores, 2 is commissions, and
     * change() depends on that mapping.
     */
    val areaFragmentList: java.util.ArrayList<FragmentBean> by lazy {
        val list = java.util.ArrayList<FragmentBean>()
        list.add(FragmentBean("地区服务商", cityComServiceFragment))
        list.add(FragmentBean("城市商户", cityStoreFragment))
        list.add(FragmentBean("分佣记录", cityCommissionFragment))
        list
    }
    private val cityComServiceFragment: CityComServiceFragment by lazy {
        CityComServiceFragment.newInstance()
    }
    private val cityStoreFragment: CityStoreFragment by lazy {
        CityStoreFragment.newInstance()
    }
    private val cityCommissionFragment: CityCommissionFragment by lazy {
        CityCommissionFragment.newInstance()
    }

    /**
     * For example, two areas give a list of three with "全部" (id "0") first, and an empty list
     * gives just "全部"; both tabs receive the same list instance.
     */
    override fun onLoadAreaSuccess(list: List<CityServiceBean>) {
        val result: ArrayList<CityServiceBean> = arrayListOf()
        val allBean = CityServiceBean().apply {
            areaName = "全部"
            id = "0"
        }
        result.add(allBean)
        if (list.isNotEmpty()) {
            result.addAll(list)
        }
        cityStoreFragment.onRefresh(result, true)
        cityCommissionFragment.onRefresh(result, true)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only checked on ACTION_DOWN, so the keyboard is hidden at most once per gesture, and the
        // event is always passed on.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (isHideInput(currentFocus, ev)) {
                hideOffKeyboard(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 根据触摸位置判断是否应当隐藏键盘
     */
    private fun isHideInput(view: View?, ev: MotionEvent?): Boolean {
        // Returns true only when the focused view is an EditText and the touch falls strictly
        // outside its window bounds. For example, with the field at left 20, top 100, size 200x50,
        // a touch at (10,120) hides the keyboard but (100,120) does not, and a touch exactly at
        // x=20 also counts as outside.
        var hide = false
        if (view != null && view is EditText) {
            val location = intArrayOf(0, 0)
            val editText = view as? EditText
            editText?.run {
                editText.getLocationInWindow(location)
                val left = location[0]
                val top = location[1]
                val bottom = top + editText.height
                val right = left + editText.width
                // ev is not null here, because the only caller has already matched ev?.action
                // against ACTION_DOWN.
                hide = !(ev?.x!! > left && ev.x < right && ev.y > top && ev.y < bottom)
            }
        }
        return hide
    }

    override fun onPause() {
        super.onPause()
        // When the activity is finishing, the monitor is released here already; onDestroy repeats
        // the call, and getInstanceOrNull lets it do nothing if no instance is left.
        if (isFinishing) {
            FloatKeyboardMonitor.getInstanceOrNull()?.onDestory()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FloatKeyboardMonitor.getInstanceOrNull()?.onDestory()
    }

    override fun change(show: Boolean, height: Int) {
        val currentItem = mDataBind.viewPager.currentItem
        // Page 0, the service tab, gets no keyboard notification.
        when (currentItem) {
            1 -> {
                cityStoreFragment.onKeyboardChange(show, height)
            }
            2 -> {
                cityCommissionFragment.onKeyboardChange(show, height)
            }
        }
    }

    override fun expandTopView() {
        // Called through ExpandFragment.Listener to open the app bar again; hideTopView collapses
        // it the same way.
        mDataBind.appBarLayout.setExpanded(true)
    }

    override fun hideTopView() {
        mDataBind.appBarLayout.setExpanded(false)
    }

}
