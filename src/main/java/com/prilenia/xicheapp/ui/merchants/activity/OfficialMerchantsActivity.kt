/*
 * Shows four official merchant-onboarding options as swipeable tabs and lets the user open one,
 * paying through Alipay when an order is returned. initView asks the view model for the data, and
 * officialLiveData builds the tabs in initMagicIndicator. Each tab selection goes through
 * onChangeType, which sets currPromoterBean and redraws the open button and agreement checkbox.
 * toOpen checks the selected bean and its PromoterFragment before calling openOfficial, and
 * openLiveData hands the order string to toZfbPay. The payment runs on a worker thread, and its
 * result returns through mHandler to handleMessage on the main thread, which re-queries the data
 * on success.
 */
package com.prilenia.xicheapp.ui.merchants.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import com.alipay.sdk.app.PayTask
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.currentActivity
import com.renrafen.library.ext.dismissLoadingExt
import com.renrafen.library.ext.dp2px
import com.renrafen.library.ext.showLoadingExt
import com.renrafen.library.ext.toast
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseNewActivity
import com.prilenia.xicheapp.app.ext.initBack
import com.prilenia.xicheapp.data.local.PayResult
import com.prilenia.xicheapp.data.local.PromoterFragmentBean
import com.prilenia.xicheapp.data.response.OfficialCommerceBean
import com.prilenia.xicheapp.data.response.PromoterBean
import com.prilenia.xicheapp.databinding.ActivityOfficialMerchantsBinding
import com.prilenia.xicheapp.listener.DLinkMovementMethod
import com.prilenia.xicheapp.ui.main.activity.HtmlTextActivity
import com.prilenia.xicheapp.ui.merchants.adapter.ViewMaterialFragmentPagerAdapter
import com.prilenia.xicheapp.ui.merchants.fragment.PromoterFragment
import com.prilenia.xicheapp.ui.merchants.listener.OfficialFragmentListener
import com.prilenia.xicheapp.ui.merchants.viewmodel.MerchantsViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * onChangeType comes from OfficialFragmentListener, and handleMessage comes from Handler.Callback,
 * which mHandler uses to deliver the Alipay result.
 */
class OfficialMerchantsActivity :
    BaseNewActivity<MerchantsViewModel, ActivityOfficialMerchantsBinding>(),
    OfficialFragmentListener, Handler.Callback {

    /**
     * Bean of the selected tab, and null until the first onChangeType call. While it is null,
     * toOpen only shows a toast and the checkbox listener forces the box back to unchecked.
     */
    private var currPromoterBean: PromoterBean? = null

    /**
     * Latest non-null response from officialLiveData. initMagicIndicator returns early while it is
     * null.
     */
    private var officialBean: OfficialCommerceBean? = null
    var fragmentAdapter: ViewMaterialFragmentPagerAdapter? = null
    /**
     * Always rebuilt in the fixed order promoter, agent, serviceProvider, branchOfficer. A
     * ViewPager position indexes this list directly in onPageSelected and toOpen.
     */
    val fragmentList = mutableListOf<PromoterFragmentBean>()
    /**
     * Message what-code sent by the pay thread and matched in handleMessage.
     */
    private val SDK_PAY_FLAG = 1

    override fun initView(savedInstanceState: Bundle?) {

        mToolbar.initBack("侬车我养官方招商", true) {
            onBackPressed()
        }
        mToolbar.setBackgroundResource(R.color.color_c5d7ff)
        mToolbar.setToolbarBackGround(resources.getColor(R.color.color_c5d7ff))

        // The choice is stored on the current bean, so switching tabs and back restores it through
        // onChangeType. Unchecking inside the listener fires it again with false, which then has
        // no bean to write to.
        mDataBind.cbProtocol.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && currPromoterBean == null) {
                mDataBind.cbProtocol.isChecked = false
            }
            currPromoterBean?.isCheckOpenAgreement = isChecked
        }

        mDataBind.tvOpen.clickNoRepeat {
            toOpen()
        }
        // Nothing else is drawn until this result reaches officialLiveData. The same call is
        // repeated after a successful payment.
        mViewModel.getOfficial()
    }

    override fun initObserver() {

        // A null result means the query failed. The toast is shown and any tabs already built stay
        // as they are.
        mViewModel.officialLiveData.observe(this) {
            if (it == null) {
                toast("招商信息查询失败")
                return@observe
            }
            officialBean = it
            initMagicIndicator()

        }
        // payUrl is passed to Alipay as the order info string.
        mViewModel.openLiveData.observe(this) {
            if (it == null) return@observe
            toZfbPay(it.payUrl)
        }

    }

    /**
     * 全部类型支持切换菜单
     */
    private fun getFragmentList(officialBean: OfficialCommerceBean): List<PromoterFragmentBean> {
        // Each entry becomes one tab titled by commerceName. The add order fixes the index used
        // throughout the activity.
        val fragmentBeans = arrayListOf<PromoterFragmentBean>()

        fragmentBeans.add(
            PromoterFragmentBean(
                officialBean.promoter.commerceName,
                PromoterFragment.newInstance(officialBean.promoter),
                officialBean.promoter
            )
        )

        fragmentBeans.add(
            PromoterFragmentBean(
                officialBean.agent.commerceName,
                PromoterFragment.newInstance(officialBean.agent),
                officialBean.agent
            )
        )

        fragmentBeans.add(
            PromoterFragmentBean(
                officialBean.serviceProvider.commerceName,
                PromoterFragment.newInstance(officialBean.serviceProvider),
                officialBean.serviceProvider
            )
        )
        fragmentBeans.add(
            PromoterFragmentBean(
                officialBean.branchOfficer.commerceName,
                PromoterFragment.newInstance(officialBean.branchOfficer),
                officialBean.branchOfficer
            )
        )

        return fragmentBeans
    }

    /**
     * 初始化MagicIndicator
     */
    private fun initMagicIndicator() {
        // Local copy gives a non-null value for the rest of the rebuild.
        val officialBean = officialBean ?: return
        // This runs on every officialLiveData emission, so any previous adapter gets clear with
        // the pager before the list and adapter are replaced.
        fragmentAdapter?.clear(mDataBind.viewPager)

        fragmentList.clear()
        fragmentList.addAll(getFragmentList(officialBean))

        // With four pages and a limit of 3 on each side, every PromoterFragment stays alive. Their
        // city, grade and time selections therefore survive tab switches until toOpen reads them.
        mDataBind.viewPager.offscreenPageLimit = 3
        fragmentAdapter = ViewMaterialFragmentPagerAdapter(
            supportFragmentManager,
            this,
            fragmentList
        )
        mDataBind.viewPager.adapter = fragmentAdapter

        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.8f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragmentList.size
            }

            // Changing currentItem here triggers onPageSelected, which updates the button state.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = fragmentList[index].name
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.normalColor =
                    resources.getColor(R.color.text_color_6a)
                simplePagerTitleView.selectedColor =
                    resources.getColor(R.color.text_color_blue)
                val padding2 = dp2px(2f)
                simplePagerTitleView.setPadding(padding2, 0, padding2, 0)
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
                //设置宽高
                indicator.lineHeight = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 30.0).toFloat()
                //设置圆角
                indicator.roundRadius = UIUtil.dip2px(context, 1.0).toFloat()
                //设置滚动动画
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(resources.getColor(R.color.text_color_blue))
                return indicator
            }
        }
        commonNavigator.isAdjustMode = true
        commonNavigator.isSkimOver = true
        mDataBind.magicIndicator.navigator = commonNavigator
        // Removes listeners left by an earlier rebuild so onPageSelected is not registered twice.
        // bind then re-attaches the indicator's own listener.
        mDataBind.viewPager.clearOnPageChangeListeners()
        ViewPagerHelper.bind(mDataBind.magicIndicator, mDataBind.viewPager)

        mDataBind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                onChangeType(fragmentList[position].promoterBean)
            }

        })
        // onPageSelected does not fire for the page already shown after the adapter is set, so the
        // current item is applied by hand.
        onChangeType(fragmentList[mDataBind.viewPager.currentItem].promoterBean)
    }

    /**
     * With a null bean only currPromoterBean is cleared and the views keep their old state.
     * openState 0 shows the checkbox unless id is "3", and any other value hides it. The button
     * always shows openText.
     */
    override fun onChangeType(it: PromoterBean?) {
        currPromoterBean = it
        if (it != null) {
            if (it.openState == 0) {
                mDataBind.tvOpen.text = it.openText
                mDataBind.cbProtocol.apply {
                    // Bean id "3" has no agreement. toOpen also skips the checkbox check for it
                    // and calls applyTalk instead.
                    if (TextUtils.equals(it.id, "3")) {
                        visibility = View.INVISIBLE
                    } else {
                        visibility = View.VISIBLE
                        isChecked = it.isCheckOpenAgreement
                        // The span runs from index 2 to the end, skipping the two-character prefix
                        // so that only the bracketed agreement title is clickable.
                        text = SpannableString("同意《${it.commerceName}入驻协议》").let { s ->
                            //设置部分文字点击事件
                            s.setSpan(
                                object : ClickableSpan() {
                                    override fun onClick(view: View) {
                                        // openAgreement is read from currPromoterBean when
                                        // clicked, so the agreement shown belongs to whichever tab
                                        // is current at that moment.
                                        HtmlTextActivity.start(
                                            this@OfficialMerchantsActivity,
                                            "${it.commerceName}入驻协议",
                                            currPromoterBean?.openAgreement
                                        )
                                    }

                                    override fun updateDrawState(ds: TextPaint) {
                                        super.updateDrawState(ds)
                                        ds.color = resources.getColor(R.color.text_color_blue)
                                        ds.isUnderlineText = false
                                    }
                                }, 2, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setOnTouchListener(DLinkMovementMethod())
                            s
                        }
                    }
                }
            } else {
                mDataBind.cbProtocol.visibility = View.INVISIBLE
                mDataBind.tvOpen.text = it.openText
            }

        }
    }

    private fun toOpen() {
        // Checks run in this order: no data, already opened (openState 1), id "3", unchecked
        // agreement, then per-id selections. For example, id "2" with a city chosen and no time
        // bean calls openOfficial(id, "1", "1", cityId, null).
        val currPromoterBean = currPromoterBean ?: return toast("数据正在请求中")
        if (currPromoterBean.openState == 1) return
        if (TextUtils.equals("3", currPromoterBean.id)) {
            mViewModel.applyTalk()
            return
        }
        if (!mDataBind.cbProtocol.isChecked) {
            return toast("请先阅读并同意${currPromoterBean.commerceName}入驻协议")
        }

        var cityId: String? = null
        if (TextUtils.equals("2", currPromoterBean.id)) {
            // The cast holds because getFragmentList only creates PromoterFragment instances.
            val currCityBean =
                (fragmentList[mDataBind.viewPager.currentItem].fragment as PromoterFragment).currCityBean
            if (currCityBean == null) {
                toast("请选择地区")
                return
            }
            cityId = currCityBean.id
        }

        var grade: String? = null
        if (TextUtils.equals("4", currPromoterBean.id)) {
            // Bean id "4" requires a grade chosen in its fragment, and its grade string is sent as
            // the last argument.
            val fragment = (fragmentList[mDataBind.viewPager.currentItem].fragment as PromoterFragment)
            val promoterBean = fragment.promoterBean
            if (promoterBean?.selectGrade == null) {
                toast("请选择代理类型")
                return
            } else {
                grade = fragment.promoterBean?.selectGrade?.grade
            }
        }

        // selectTimeBean may be null, and the year count then defaults to "1".
        val yearNumBean = (fragmentList[mDataBind.viewPager.currentItem].fragment as PromoterFragment).selectTimeBean

        mViewModel.openOfficial(
            currPromoterBean.id,
            "1",
            yearNumBean?.num?.toString() ?: "1",
            cityId,
            grade
        )
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is then
     * posted to the main looper instead of touching views here.
     */
    private fun toZfbPay(orderInfo: String) {
        val payRunnable = Runnable {
            val alipay = PayTask(currentActivity)
            val result = alipay.payV2(orderInfo, true)
            Log.i("msp", result.toString())
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        val payThread = Thread(payRunnable)
        payThread.start()
    }

    private fun applyTalk() {

    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread sends the
     * message.
     */
    private val mHandler = Handler(Looper.getMainLooper(), this)

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            SDK_PAY_FLAG -> {
                // msg.obj holds the map returned by payV2 on the pay thread.
                @Suppress("UNCHECKED_CAST")
                val payResult = PayResult(msg.obj as Map<String, String>)
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                val resultInfo: String = payResult.getResult() // 同步返回需要验证的信息
                val resultStatus: String = payResult.getResultStatus()
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                    // 支付成功后，查询下是否开通
                    showLoadingExt("查询开通结果中...")
                    // After one second the data is re-queried, so the tabs rebuild with the new
                    // openState. The loading dialog closes one second after that, about two
                    // seconds in all, without waiting for the response.
                    mDataBind.tvOpen.postDelayed({
                        mViewModel.getOfficial()
                        mDataBind.tvOpen.postDelayed({
                            dismissLoadingExt()
                        }, 1000)
                    }, 1000)
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    toast(if (TextUtils.isEmpty(payResult.getMemo())) "抱歉，支付失败" else payResult.getMemo())
                }
            }
            else -> {
            }
        }
        // Returning false lets Handler's own handleMessage run as well, which does nothing for a
        // plain Handler.
        return false
    }

}
