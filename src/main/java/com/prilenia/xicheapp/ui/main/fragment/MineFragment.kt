/*
 * Runs the "mine" tab: a profile header, five grids of action tiles, order-count badges and
 * balance tiles, all drawn from UserCache. Pull-to-refresh, becoming visible and login or profile
 * events request fresh data through MineViewModel. The view model answers through LiveData, and
 * initObserver turns those answers into redraws, dialogs or screen jumps. Most taps go to
 * UniHelper routes, and a few open activities directly. The contact dialog relies on the
 * showPhoneOnLoad flag, which is shared between a tile click and the phone observer.
 */
package com.prilenia.xicheapp.ui.main.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.renrafen.library.ext.clickNoRepeat
import com.renrafen.library.ext.jump
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.prilenia.xicheapp.R
import com.prilenia.xicheapp.app.base.BaseNewFragment
import com.prilenia.xicheapp.app.ext.showDotNum
import com.prilenia.xicheapp.app.ext.stripTrailingZeros
import com.prilenia.xicheapp.data.event.LoginSuccess
import com.prilenia.xicheapp.data.event.LogoutEvent
import com.prilenia.xicheapp.data.event.UpdateUserInfo
import com.prilenia.xicheapp.data.local.MineMoreBean
import com.prilenia.xicheapp.data.local.PropertyBean
import com.prilenia.xicheapp.data.response.MineNumBean
import com.prilenia.xicheapp.databinding.FragmentMineBinding
import com.prilenia.xicheapp.ui.company.activity.AreaServiceActivity
import com.prilenia.xicheapp.ui.company.activity.CityComActivity
import com.prilenia.xicheapp.ui.dialog.ContactServiceDialog
import com.prilenia.xicheapp.ui.login.activity.LoginActivity
import com.prilenia.xicheapp.ui.main.activity.GoldenEggsActivity
import com.prilenia.xicheapp.ui.main.activity.MyAgentActivity
import com.prilenia.xicheapp.ui.main.activity.MyMerchantActivity
import com.prilenia.xicheapp.ui.main.activity.PaymentCodeActivity
import com.prilenia.xicheapp.ui.main.activity.PushSetActivity
import com.prilenia.xicheapp.ui.main.adapter.MineMoreAdapter
import com.prilenia.xicheapp.ui.main.adapter.PropertyAdapter
import com.prilenia.xicheapp.ui.main.viewmodel.MineViewModel
import com.prilenia.xicheapp.uni.UniHelper
import com.prilenia.xicheapp.utils.UserCache
import com.prilenia.xicheapp.utils.glide.GlideApp
import com.prilenia.xicheapp.utils.scan.activity.CaptureActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The header and balance tiles are always rebuilt from UserCache through updateViewByUser. They
 * never read a LiveData payload, so whatever writes the cache decides what is shown.
 */
class MineFragment : BaseNewFragment<MineViewModel, FragmentMineBinding>() {

    /**
     * Four of the adapters share the MineMoreAdapter type, but each holds its own list and click
     * handler. The same actionId therefore means a different thing in each grid: 21 opens scanning
     * in rcMore, desk settings in rcPartner and CityComActivity in rcCompany.
     */
    private val mineMoreAdapter = MineMoreAdapter()
    private val propertyAdapter = PropertyAdapter()
    private val partnerAdapter = MineMoreAdapter()
    private val operateAdapter = MineMoreAdapter()
    private val companyAdapter = MineMoreAdapter()

    /**
     * This is lazy, so requireActivity runs only on first use, which must happen while the
     * fragment is attached. It starts with the cached phone, and later changes reach it through
     * updatePhone in the phone observer.
     */
    private val contactServiceDialog by lazy {
        ContactServiceDialog(requireActivity(), UserCache.getServicePhone())
    }

    /**
     * Set only when the contact tile is tapped with no cached phone. The next phoneLiveData
     * emission clears it, whatever that emission holds.
     */
    private var showPhoneOnLoad = false

    override fun initView(savedInstanceState: Bundle?) {
        // The isRegistered guard keeps a recreated view from registering twice; onDestroyView
        // undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Runs before the grids are attached, so the header already matches the login state on
        // first draw.
        updateViewByUser()

        // Span counts are 4 columns for the action grids and 3 for the six balance tiles, giving
        // two rows of three.
        mViewBind.rcMore.layoutManager = GridLayoutManager(requireContext(), 4)
        mineMoreAdapter.setNewInstance(MineMoreBean.getMoreAction())
        mViewBind.rcMore.adapter = mineMoreAdapter

        mViewBind.rcProperty.layoutManager = GridLayoutManager(requireContext(), 3)
        propertyAdapter.setNewInstance(getPropertyData())
        mViewBind.rcProperty.adapter = propertyAdapter

        mViewBind.rcPartner.layoutManager = GridLayoutManager(requireContext(), 4)
        partnerAdapter.setNewInstance(MineMoreBean.getPartnerAction())
        mViewBind.rcPartner.adapter = partnerAdapter

        mViewBind.rcOperate.layoutManager = GridLayoutManager(requireContext(), 4)
        operateAdapter.setNewInstance(MineMoreBean.getOperateAction())
        mViewBind.rcOperate.adapter = operateAdapter

        mViewBind.rcCompany.layoutManager = GridLayoutManager(requireContext(), 4)
        companyAdapter.setNewInstance(MineMoreBean.getServicesAction())
        mViewBind.rcCompany.adapter = companyAdapter

        // The UI is cleared right after the cache is wiped, so the header falls back to the guest
        // state before LoginActivity opens.
        mViewBind.tvLogout.clickNoRepeat {
            if (UserCache.isLogin()) {
                EventBus.getDefault().post(LogoutEvent())
                UserCache.cleanUserInfo()
                updateViewByUser()
            }
            // Opened in both states, so for a guest this button works as a login entry.
            LoginActivity.startActivity()
        }

        // Guests send no request here, so their spinner is cleared at once.
        mViewBind.layoutRefresh.setOnRefreshListener {
            // The service phone is fetched only when the cache has none; otherwise a refresh
            // reloads just the user info.
            if (UserCache.isLogin()) {
                mViewModel.getUserInfo()
                if (TextUtils.isEmpty(UserCache.getServicePhone())) {
                    mViewModel.requestServicePhone(false)
                }
            } else {
                mViewBind.layoutRefresh.setRefreshing(false)
            }
        }
        initListener()

        // This only sends the request; the header changes when userLiveData emits.
        if (UserCache.isLogin()) {
            mViewModel.getUserInfo()
        }
    }

    /**
     * Two branches. A logged-in user gets avatar, nickname, balances, VIP state, car name and the
     * partner card. A guest gets the logo, the fixed login label and the "暂无" car text. cardVip
     * and cardOperate are hidden in both.
     */
    private fun updateViewByUser() {
        if (UserCache.isLogin()) {
            // If the avatar fails to load, the app logo is shown instead.
            GlideApp.with(mViewBind.ivUserHead)
                .load(UserCache.getUserLogo())
                .circleCrop()
                .error(R.mipmap.ic_logo)
                .into(mViewBind.ivUserHead)
            mViewBind.tvUserName.text = UserCache.getUserNickname()
            propertyAdapter.setNewInstance(getPropertyData())
            mViewBind.cardVip.isGone = true
            // This is a string comparison, so only exactly "1" shows the non-VIP layout. Any other
            // value, including empty, shows the VIP layout with the grade name.
            if (UserCache.getVipGrade() == "1") {//普通会员
                mViewBind.layoutNoVip.isVisible = true
                mViewBind.layoutVip.isGone = true
            } else {
                mViewBind.layoutNoVip.isGone = true
                mViewBind.layoutVip.isVisible = true
                mViewBind.ivVipLogo.setImageResource(R.mipmap.ic_mine_partner)
                mViewBind.tvVipText.text = UserCache.getVipGradeName()
            }
            mViewBind.tvCarName.text = UserCache.getCarName()

            // Only a store-user value of exactly 1 shows the partner grid.
            if (UserCache.getStoreUser() == 1) {//合伙人
                mViewBind.cardPartner.isVisible = true
            } else {
                mViewBind.cardPartner.isGone = true
            }
            mViewBind.cardOperate.isGone = true
        } else {
            GlideApp.with(mViewBind.ivUserHead)
                .load(R.mipmap.ic_logo)
                .circleCrop()
                .into(mViewBind.ivUserHead)
            mViewBind.tvUserName.text = "登录/注册"
            propertyAdapter.setNewInstance(getPropertyData())
            mViewBind.tvCarName.text = "暂无"
            mViewBind.cardVip.isGone = true
            mViewBind.cardPartner.isGone = true
            mViewBind.cardOperate.isGone = true
        }
    }

    /**
     * Each badge gets its count through showDotNum. The order follows the tabs 1 to 5 that the
     * order taps open.
     */
    private fun updateMineNumView(it: MineNumBean) {
        mViewBind.tvOrderWaitPayNum.showDotNum(it.noPayNum)
        mViewBind.tvOrderWaitWrittenNum.showDotNum(it.noExchangeNum)
        mViewBind.tvOrderWaitSendNum.showDotNum(it.noDeliveryNum)
        mViewBind.tvOrderSendNum.showDotNum(it.haveDeliveryNum)
        mViewBind.tvOrderWaitEvaNum.showDotNum(it.noEvaluateNum)
    }

    /**
     * Attaches every click handler once. The header, VIP and order taps pass fixed tab indexes to
     * UniHelper.toOrder: 0 for all orders and 1 to 5 for the tabs.
     */
    private fun initListener() {
        mViewBind.ivUserHead.clickNoRepeat {
            UniHelper.toUserInfo(requireContext())
        }

        mViewBind.tvUserName.clickNoRepeat {
            UniHelper.toUserInfo(requireContext())
        }

        mViewBind.tvSign.clickNoRepeat {
            UniHelper.toSignCenter(requireContext())
        }

        mViewBind.tvUnlockVip.clickNoRepeat {
            UniHelper.toOpenVip(requireContext())
        }

        mViewBind.layoutVip.clickNoRepeat {
            UniHelper.toVipCenter(requireContext())
        }

        mViewBind.tvOrderMore.clickNoRepeat {
            UniHelper.toOrder(requireContext(), 0)
        }

        mViewBind.tvOrderWaitPay.clickNoRepeat {
            UniHelper.toOrder(requireContext(), 1)
        }

        mViewBind.tvOrderWaitWritten.clickNoRepeat {
            UniHelper.toOrder(requireContext(), 2)
        }
        mViewBind.tvOrderWaitSend.clickNoRepeat {
            UniHelper.toOrder(requireContext(), 3)
        }
        mViewBind.tvOrderSend.clickNoRepeat {
            UniHelper.toOrder(requireContext(), 4)
        }
        mViewBind.tvOrderWaitEva.clickNoRepeat {
            UniHelper.toOrder(requireContext(), 5)
        }

        mViewBind.layoutArchives.clickNoRepeat {
            UniHelper.toCarFile(requireContext())
        }

        mViewBind.layoutCarGuide.clickNoRepeat {
            UniHelper.toCarGuide(requireContext())
        }

        propertyAdapter.setOnItemClickListener { adapter, view, position ->
            val property = propertyAdapter.data[position]
            // The branch is chosen by the tile's id, not its position, so reordering
            // getPropertyData does not change where a tile leads.
            when (property.id) {
                PropertyBean.CDZ -> {
                    UniHelper.toMyBeans(requireContext())
                }
                PropertyBean.QI_QUAN -> {
                    UniHelper.toOption(requireContext())
                }
                PropertyBean.QIAN_BAO -> {
                    UniHelper.toWalletBalance(requireContext())
                }
                PropertyBean.JDZ -> {
                    UniHelper.toMyGoldBeans(requireContext())
                }
                PropertyBean.JI_NAIN_BI -> {
                    UniHelper.toCommemorative(requireContext())
                }
                PropertyBean.JI_FEN -> {
                    UniHelper.toMyBalance(requireContext())
                }
            }
        }
        // Action ids with no branch here do nothing when tapped.
        mineMoreAdapter.setOnItemClickListener { _, _, position ->
            when (mineMoreAdapter.data[position].actionId) {
                1 -> { //用户信息
                    UniHelper.toUserInfo(requireContext())
                }
                2 -> { //车管家
                    UniHelper.toCarHouseKeeper(requireContext())
                }
                3 -> { //收货地址
                    UniHelper.toAddressManager(requireContext())
                }
                4 -> { //系统设置
                    UniHelper.toSystemSetting(requireContext())
                }
                5 -> { //盲盒商品
                    UniHelper.toBoxGoods(requireContext())
                }
                6 -> { //邀请好友
                    UniHelper.toInviteFriends(requireContext())
                }
                10 -> { //兑换VIP
                    UniHelper.toExchangeVip(requireContext())
                }
                11 -> { //联系客服
                    // With no cached phone, the dialog is not shown here. The request is sent with
                    // true instead, and the observer shows the dialog once the phone arrives.
                    if (TextUtils.isEmpty(UserCache.getServicePhone())) {
                        showPhoneOnLoad = true
                        mViewModel.requestServicePhone(true)
                        return@setOnItemClickListener
                    }
                    // A cached phone opens the dialog at once, and the refetch with false only
                    // updates the number in place.
                    contactServiceDialog.show()
                    mViewModel.requestServicePhone(false)
                }
                13 -> { //我的团队
                    UniHelper.toMyTeam(requireContext())
                }
                14 -> { //推送设置
                    requireActivity().jump(PushSetActivity::class.java)
                }
                15 -> {//我的奖金
                    UniHelper.toBonus(requireContext())
                }
                16 -> {//金蛋
                    requireActivity().jump(GoldenEggsActivity::class.java)
                }
                21 -> {//扫一扫
                    requireActivity().jump(CaptureActivity::class.java)
                }
                // Id 24 is also used in companyAdapter, where it opens MyAgentActivity instead.
                24 -> {//发红包
                    UniHelper.toSendRedPack(requireContext())
                }
            }
        }
        // These ids belong to the partner list alone. Here 21 means desk settings, not scanning.
        partnerAdapter.setOnItemClickListener { _, _, position ->
            when (partnerAdapter.data[position].actionId) {
                7 -> { //合伙人核销
                    UniHelper.toPartnerWritten(requireContext())
                }
                8 -> { //合伙人代币
                    UniHelper.toPartnerCoin(requireContext())
                }
                9 -> { //合伙人账单
                    UniHelper.toPartnerBill(requireContext())
                }
                17 -> {//合伙人余额
                    UniHelper.toStoreBalance(requireContext())
                }
                18 -> {//合伙人订单
                    UniHelper.toStoreOrder(requireContext())
                }
                19 -> {//合伙人锁
                    UniHelper.toStoreLock(requireContext())
                }
                20 -> {//商户收款码
                    toPaymentCode()
                }
                21 -> {//商户桌位设置
                    UniHelper.toDeskManager(requireContext())
                }
            }
        }
        // Only id 12 reacts in this grid; its card is hidden by updateViewByUser in every state.
        operateAdapter.setOnItemClickListener { _, _, position ->
            val action = operateAdapter.data[position]
            if (action.actionId == 12) {//我的商户
                requireActivity().jump(MyMerchantActivity::class.java)
            }
        }

        companyAdapter.setOnItemClickListener { _, _, position ->
            val action = companyAdapter.data[position]
            when (action.actionId) {
                21 -> {//城市公司
                    requireActivity().jump(CityComActivity::class.java)
                }
                22 -> {//区域服务商
                    requireActivity().jump(AreaServiceActivity::class.java)
                }
                23 -> {//我的商家
                    requireActivity().jump(MyMerchantActivity::class.java)
                }
                24 -> {//我的代理商
                    requireActivity().jump(MyAgentActivity::class.java)
                }
            }
        }
    }

    /**
     * Only sends the request. The store choice and screen jump happen in the paymentCodeLiveData
     * observer.
     */
    private fun toPaymentCode() {
        mViewModel.getPaymentCode()
    }

    override fun initObserver() {
        // The emitted value is not read. The spinner is stopped and the view is redrawn from
        // UserCache.
        mViewModel.userLiveData.observe(this) {
            mViewBind.layoutRefresh.setRefreshing(false)
            updateViewByUser()
        }
        mViewModel.phoneLiveData.observe(this) {
            // The phone is saved and pushed to the dialog only when it is non-null and differs
            // from the cache, so repeat answers cause no writes.
            if (it != null && !TextUtils.equals(UserCache.getServicePhone(), it)) {
                UserCache.saveServicePhone(it)
                contactServiceDialog.updatePhone(it)
            }
            // The flag is cleared even for a null or empty answer, so a failed fetch does not pop
            // the dialog on some later emission.
            if (showPhoneOnLoad) {
                showPhoneOnLoad = false
                if (!it.isNullOrEmpty()) contactServiceDialog.show()
            }
        }
        // A null result or an empty list does nothing.
        mViewModel.paymentCodeLiveData.observe(this) {
            if (it != null) {
                val list = it.list
                if (!list.isNullOrEmpty()) {
                    val size = list.size

                    // With several stores the user picks one from a bottom list of store names,
                    // and the tapped position indexes back into the same list. For example, with
                    // three stores, tapping the second name opens list[1].
                    if (size > 1) {
                        XPopup.Builder(requireContext())
                            .asBottomList(
                                null,
                                list.map { it.storeName }.toTypedArray(),
                                null,
                                -1,
                                false
                            ) { position, text ->
                                PaymentCodeActivity.start(requireContext(), list[position])
                            }
                            .show()
                    } else {
                        // A single store skips the chooser.
                        PaymentCodeActivity.start(requireContext(), list[0])
                    }
                }
            }
        }
        mViewModel.mineNumLiveData.observe(this) {
            if (it != null) {
                updateMineNumView(it)
            }
        }
    }

    /**
     * Every time the tab shows, the status bar is restyled and a logged-in user's data is fetched
     * again.
     */
    override fun onVisible() {
        super.onVisible()
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.colorMain)
            .statusBarDarkFont(true)
            .init()
        if (UserCache.isLogin()) {
            mViewModel.getUserInfo()
            if (TextUtils.isEmpty(UserCache.getServicePhone())) {
                mViewModel.requestServicePhone(false)
            }
            // Order badges are requested only here; pull-to-refresh does not update them.
            mViewModel.requestMineNum()
        }
    }

    /**
     * Builds the six balance tiles in a fixed order from the current cache values. Each tile
     * carries its unit as a suffix, or the ¥ prefix for the wallet. It is called on every header
     * redraw, so the balances are only as fresh as UserCache.
     */
    private fun getPropertyData(): MutableList<PropertyBean> {
        val data = mutableListOf<PropertyBean>()

        val propertyBean1 = PropertyBean(
            PropertyBean.CDZ, "车豆子", UserCache.getBeanBalance().stripTrailingZeros + " 个"
        )

        val propertyBean2 = PropertyBean(
            PropertyBean.QI_QUAN, "期权", UserCache.getOptionBalance().stripTrailingZeros + " 股"
        )

        val propertyBean3 = PropertyBean(
            PropertyBean.QIAN_BAO, "钱包", "¥ " + UserCache.getWalletBalance().stripTrailingZeros
        )

        val propertyBean4 = PropertyBean(
            PropertyBean.JDZ, "金豆子", UserCache.getGoldBeanBalance().stripTrailingZeros + " 个"
        )

        val propertyBean5 = PropertyBean(
            PropertyBean.JI_NAIN_BI, "纪念章", UserCache.getCommemorateCoin().stripTrailingZeros + " 枚"
        )

        // The two integral balances are added before formatting, so the tile shows one combined
        // figure rather than either part.
        val propertyBean6 = PropertyBean(
            PropertyBean.JI_FEN,
            "积分",
            UserCache.getWhiteIntegral()
                .add(UserCache.getBlackIntegral()).stripTrailingZeros + " 个"
        )
        data.addAll(
            listOf(
                propertyBean1,
                propertyBean2,
                propertyBean3,
                propertyBean4,
                propertyBean5,
                propertyBean6
            )
        )
        return data
    }


    /**
     * This matches the registration in initView, so events stop reaching a fragment whose view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread because the handler touches views. Login and profile updates
     * both just redraw from the cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginSuccess) {
        updateViewByUser()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UpdateUserInfo) {
        updateViewByUser()
    }
}
