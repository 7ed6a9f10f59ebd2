/*
 * Shows one membership offer from a PromoterBean passed in the fragment arguments. The screen
 * lists its equity items, then shows either a purchase flow when openState is 0 or the opened-item
 * info otherwise. The flow layout depends on the bean id: a grade list for "4", a city picker for
 * "2", a plain flow for "1", and a hidden flow for anything else. Grade, city and year choices
 * each recompute openNum on the shared promoterBean in place and pass that bean to the host's
 * OfficialFragmentListener. Whichever choice is made last therefore sets the price.
 */
package com.prilenia.xicheapp.ui.merchants.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.qqtheme.framework.picker.LinkagePicker
import cn.qqtheme.framework.picker.SinglePicker
import com.renrafen.library.ext.clickNoRepeat
import com.prilenia.xicheapp.app.base.BaseNewFragment
import com.prilenia.xicheapp.app.ext.getStripTrailingZeros
import com.prilenia.xicheapp.data.bean.YearNumBean
import com.prilenia.xicheapp.data.local.CityProvider
import com.prilenia.xicheapp.data.response.CityAreaBean
import com.prilenia.xicheapp.data.response.PromoterBean
import com.prilenia.xicheapp.databinding.FragmentPromoterBinding
import com.prilenia.xicheapp.ui.merchants.adapter.EquityAdapter
import com.prilenia.xicheapp.ui.merchants.adapter.OpenItemAdapter
import com.prilenia.xicheapp.ui.merchants.adapter.TextHintAdapter
import com.prilenia.xicheapp.ui.merchants.listener.OfficialFragmentListener
import com.prilenia.xicheapp.ui.merchants.viewmodel.MerchantsViewModel
import java.math.BigDecimal

/**
 * 联盟商家  销售员  店主
 */
class PromoterFragment : BaseNewFragment<MerchantsViewModel, FragmentPromoterBinding>() {

    /**
     * Set by the city picker. Once it is non-null, its commercePrice replaces yearPrice when the
     * year option changes.
     */
    var currCityBean: CityAreaBean? = null
    var promoterBean: PromoterBean?=null
    /**
     * Assigned in onAttach only if the host implements OfficialFragmentListener. While it is null,
     * every change notification is silently skipped.
     */
    private var listener: OfficialFragmentListener? = null
    /**
     * Built on the first tap of the address field and reused after that. It stays null if there
     * was no bean, so the next tap tries to build it again.
     */
    private var addressDialog: LinkagePicker<CityAreaBean, CityAreaBean, CityAreaBean>?=null
    private var addressString: String? =null

    /**
     * Fixed 1, 3 and 5 year options. updateFlowView applies the first one as the default.
     */
    private val timeList: ArrayList<YearNumBean> by lazy {
        val list = ArrayList<YearNumBean>()
        list.add(YearNumBean("1年", 1))
        list.add(YearNumBean("3年", 3))
        list.add(YearNumBean("5年", 5))
        list
    }
    var selectTimeBean: YearNumBean? = null
    /**
     * Lazy, so requireActivity is only called on the first tap of the time field, when the
     * fragment is attached.
     */
    private val timeDialog: SinglePicker<YearNumBean> by lazy {
        val mPicker = SinglePicker<YearNumBean>(requireActivity(), timeList)
        mPicker.setOnItemPickListener { _, item ->
            selectTimeBean = item
            updatePromoterTimeView(item)
        }
        mPicker
    }

    companion object {
        /**
         * initView reads the bean back under the key "bean". A fragment created any other way sets
         * up nothing.
         */
        fun newInstance(promoterBean: PromoterBean): PromoterFragment {
            val fragment = PromoterFragment()
            val bundle = Bundle().apply {
                putParcelable("bean", promoterBean)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun createAddressDialog(): LinkagePicker<CityAreaBean, CityAreaBean, CityAreaBean>? {
        val bean = promoterBean ?: return null
        val cdp = LinkagePicker(requireActivity(), CityProvider(bean.cityAreaList))
        cdp.setColumnWeight(0.8f, 1f)
        cdp.setOnPickListener { p0, p1, p2 ->
            addressString = "${p0.areaName}-${p1.areaName}"
            mViewBind.layoutFlow.tvAddress.setText(addressString)
            currCityBean = p1
            // Store price is the chosen city's commercePrice times the chosen years, falling back
            // to 1 year; e.g. 100 with the 3-year option gives 300.
            promoterBean?.openNum = p1.commercePrice * BigDecimal(selectTimeBean?.num ?: 1)
            mViewBind.layoutFlow.tvPrice.text =
                "¥ ${promoterBean?.openNum?.getStripTrailingZeros()}"
            listener?.onChangeType(promoterBean)
        }
        return cdp
    }

    /**
     * Pass required = false to update the label and price without notifying the listener, as the
     * default setup does.
     */
    private fun updatePromoterTimeView(item: YearNumBean, required: Boolean = true) {
        mViewBind.layoutFlow.tvTime.text = item.showName
        promoterBean?.apply {
            // e.g. yearPrice 200 and the 5-year option give an openNum of 1000; a chosen city's
            // commercePrice stands in for yearPrice.
            this.openNum = (currCityBean?.commercePrice ?: this.yearPrice) * BigDecimal(item.num)
            mViewBind.layoutFlow.tvPrice.text = "¥ ${openNum.getStripTrailingZeros()}"
            if (required) {
                listener?.onChangeType(this)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // All the setup below runs only when a bean was found. With no bean, the view stays in its
        // layout defaults.
        promoterBean = arguments?.getParcelable<PromoterBean>("bean")
        promoterBean?.apply {
            //标题
            mViewBind.tvEquityTitle.text = "${promoterBean!!.commerceName}尊享权益"
            //权益列表
            val equityAdapter = EquityAdapter()
            equityAdapter.setNewInstance(promoterBean!!.equityList)
            mViewBind.rcEquity.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = equityAdapter
            }

            // 是否开通
            if (promoterBean!!.openState == 0) {
                mViewBind.cardFlow.isVisible = true
                mViewBind.cardInfo.isVisible = false
            } else {
                mViewBind.cardFlow.isVisible = false
                mViewBind.cardInfo.isVisible = true
            }

            // Both cards are filled whichever one is visible.
            updateFlowView(promoterBean!!)
            updateInfoView(promoterBean!!)
        }
    }

    private fun updateFlowView(promoterBean: PromoterBean) {
        val hintAdapter = TextHintAdapter()
        hintAdapter.setNewInstance(promoterBean.promptTextList)
        mViewBind.rcFlow.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = hintAdapter
        }

        when (promoterBean.id) {
            "4" -> {//代理
                mViewBind.layoutFlow.root.isVisible = true
                mViewBind.layoutFlow.rcService.isVisible = true
                mViewBind.layoutFlow.groupAddress.isVisible = false
                ///代理类型
                val agentAdapter = AgentAdapter()
                //默认选择第一个级别
                agentAdapter.selectBean = promoterBean.agentGradeList[0]
                // Set directly without a notify because setNewInstance below binds every row
                // anyway.
                agentAdapter.selectIndex = 0
                promoterBean.yearPrice = promoterBean.agentGradeList[0].yearPrice
                promoterBean.selectGrade = promoterBean.agentGradeList[0]
                mViewBind.layoutFlow.rcService.apply {
                    layoutManager = LinearLayoutManager(requireActivity())
                    adapter = agentAdapter
                }
                agentAdapter.setNewInstance(promoterBean.agentGradeList)
                agentAdapter.setOnItemClickListener { _, _, position ->
                    val bean = promoterBean.agentGradeList[position]
                    agentAdapter.updateSelect(bean, position)
                    // 根据选择的级别调整 购买方式
                    promoterBean.selectGrade = bean
                    promoterBean.yearPrice = bean.yearPrice
                    // The price is only recomputed once a year option exists. For example, a grade
                    // with yearPrice 150 and the 3-year option gives 450. City price is not used
                    // here, since this branch has no city picker.
                    if (selectTimeBean != null) {
                        promoterBean.openNum = promoterBean.yearPrice * BigDecimal(selectTimeBean!!.num)
                    }
                    mViewBind.layoutFlow.tvPrice.text =
                        "¥ ${promoterBean.openNum.getStripTrailingZeros()}"
                    listener?.onChangeType(promoterBean)
                }
            }
            "2" -> {//门店
                mViewBind.layoutFlow.root.isVisible = true
                mViewBind.layoutFlow.rcService.isVisible = false
                mViewBind.layoutFlow.groupAddress.isVisible = true
                mViewBind.layoutFlow.tvAddress.clickNoRepeat {
                    // The dialog is built once and reused on later taps.
                    if (addressDialog == null) {
                        addressDialog = createAddressDialog()
                    }
                    addressDialog?.show()
                }
            }
            "1" -> {//销售员
                mViewBind.layoutFlow.root.isVisible = true
                mViewBind.layoutFlow.rcService.isVisible = false
                mViewBind.layoutFlow.groupAddress.isVisible = false
            }
            else -> {//店主
                mViewBind.layoutFlow.rcService.isVisible = false
                mViewBind.layoutFlow.root.isVisible = false
            }
        }
        mViewBind.layoutFlow.tvTime.clickNoRepeat {
            timeDialog.show()
        }
        // Defaults to the first option (1 year) without notifying the listener. For example, a
        // yearPrice of 200 gives openNum 200. selectTimeBean has to be set separately because
        // updatePromoterTimeView does not store it.
        updatePromoterTimeView(timeList[0], false)
        selectTimeBean = timeList[0]
        mViewBind.layoutFlow.rbPayZfb.isChecked = true


    }

    private fun updateInfoView(promoterBean: PromoterBean) {
        mViewBind.rcInfo.apply {
            layoutManager = LinearLayoutManager(requireContext())
            val openItemAdapter = OpenItemAdapter()
            openItemAdapter.setNewInstance(promoterBean.openItemList)
            adapter = openItemAdapter
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The Context overload and the Activity overload below both check the host the same way,
        // so whichever one the platform calls, the listener ends up as that host.
        if (context is OfficialFragmentListener) {
            listener = context
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is OfficialFragmentListener) {
            listener = activity
        }
    }
}
