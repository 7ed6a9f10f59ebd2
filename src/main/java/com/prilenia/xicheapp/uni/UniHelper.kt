/*
 * Sends the app's screens into pages of one uni mini-program through the DCloud SDK, and opens the
 * user and privacy agreements as native screens. Almost every navigation method builds a page
 * path, sometimes with query values, and passes it to toUniPage. toUniPage opens the mini-program
 * with the user token as extra data, stores the returned instance with putMP, then calls
 * refreshToken. The store and car-service entries first ask for fine location and navigate only
 * once it is granted. mUniMPCaches and appId are shared state: close, hide, show, refreshToken and
 * getCurrPath act on the most recently opened instance by default, and do nothing or return null
 * while the map is still empty.
 */
package com.prilenia.xicheapp.uni

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.renrafen.library.ext.showPermissionHintDialog
import com.prilenia.xicheapp.ui.login.activity.UserAgreementActivity
import com.prilenia.xicheapp.utils.AppCache
import com.prilenia.xicheapp.utils.UserCache
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.sdk.Interface.IUniMP
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration
import org.json.JSONObject
import java.util.TreeMap

/**
 * UNi 通道
 */
object UniHelper {

    //  unimp
    val mUniMPCaches: HashMap<String, IUniMP> = HashMap()
    /**
     * Written only by putMP, so it always names the most recently opened instance. It is the
     * default key for closeUni, hideUni and showUni, and the key refreshToken and getCurrPath use.
     * Closing an instance does not reset it.
     */
    private var appId = ""

    /**=========================== 跳转页面================================*/

    /**打开用户协议*/
    fun toUserAgreement(context: Context) =
            UserAgreementActivity.start(context, 1)

    /**打开隐私协议*/
    fun toPolicy(context: Context) =
            UserAgreementActivity.start(context, 2)


    //================ 首页
    //搜索
    fun toSearch(context: Context) = toUniPage(context, "pagesA/search/index")

    //消息中心
    fun toMessageCenter(context: Context) = toUniPage(context, "pagesA/message/index")

    //活动商户
    fun toActivityStore(activity: AppCompatActivity) = activity.run {
        // The location request is placed in the callback passed to showPermissionHintDialog along
        // with the same permission, so it is made only when that callback runs.
        showPermissionHintDialog("活动商户功能需要定位权限用于推荐门店,请点击\"好的\"授权相关权限", {
            // this is the activity from run, so the runtime request is tied to that activity.
            AndPermission.with(this).runtime()
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .onGranted {
                        // Records that location was not refused before navigating; the uni page
                        // opens only in this granted branch.
                        AppCache.saveRefusedLocation(false)
                        toUniPage(activity, "pagesB/store/cashback")
                    }
                    .onDenied {
                        // A denial only records the refusal in AppCache; no page is opened and
                        // nothing else is shown from here.
                        AppCache.saveRefusedLocation(true)
                    }
                    .start()
        }, permissions = *arrayOf(Permission.ACCESS_FINE_LOCATION))
    }

    //汽车服务 美容洗车
    fun toCarWash(activity: AppCompatActivity) = activity.run {
        // Same flow as toActivityStore; only the hint text and the target path with categoryId=4
        // differ.
        showPermissionHintDialog("美容洗车功能需要定位权限用于推荐门店,请点击\"好的\"授权相关权限", {
            AndPermission.with(this).runtime()
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .onGranted {
                        AppCache.saveRefusedLocation(false)
                        toUniPage(activity, "pagesB/customer/need?categoryId=4&title=洗车")
                    }
                    .onDenied {
                        AppCache.saveRefusedLocation(true)
                    }
                    .start()
        }, permissions = *arrayOf(Permission.ACCESS_FINE_LOCATION))
    }

    //汽车服务 爱车保养
    fun toMaintain(activity: AppCompatActivity) = activity.run {
        // Same location-gated flow, targeting the need page with categoryId=3.
        showPermissionHintDialog("爱车保养功能需要定位权限用于推荐门店,请点击\"好的\"授权相关权限", {
            AndPermission.with(this).runtime()
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .onGranted {
                        AppCache.saveRefusedLocation(false)
                        toUniPage(activity, "pagesB/customer/need?categoryId=3&title=保养")
                    }
                    .onDenied {
                        AppCache.saveRefusedLocation(true)
                    }
                    .start()
        }, permissions = *arrayOf(Permission.ACCESS_FINE_LOCATION))
    }

    //汽车服务 我要补胎
    fun toTyreMending(activity: AppCompatActivity) = activity.run {
        // Same location-gated flow, targeting the need page with categoryId=1.
        showPermissionHintDialog("我要补胎功能需要定位权限用于推荐门店,请点击\"好的\"授权相关权限", {
            AndPermission.with(this).runtime()
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .onGranted {
                        AppCache.saveRefusedLocation(false)
                        toUniPage(activity, "pagesB/customer/need?categoryId=1&title=补胎")
                    }
                    .onDenied {
                        AppCache.saveRefusedLocation(true)
                    }
                    .start()
        }, permissions = *arrayOf(Permission.ACCESS_FINE_LOCATION))
    }

    //汽车服务 爱车喷漆
    fun toPainting(activity: AppCompatActivity) = activity.run {
        // Same location-gated flow, targeting the need page with categoryId=2.
        showPermissionHintDialog("我做喷漆功能需要定位权限用于推荐门店,请点击\"好的\"授权相关权限", {
            AndPermission.with(this).runtime()
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .onGranted {
                        AppCache.saveRefusedLocation(false)
                        toUniPage(activity, "pagesB/customer/need?categoryId=2&title=喷漆")
                    }
                    .onDenied {
                        AppCache.saveRefusedLocation(true)
                    }
                    .start()
        }, permissions = *arrayOf(Permission.ACCESS_FINE_LOCATION))
    }


    //签到中心
    fun toSignCenter(context: Context) =
            toUniPage(context, "pagesD/sign/center")

    //领券中心
    fun toCoupon(context: Context) =
            toUniPage(context, "pagesD/coupon/index")

    //首页 文章详情
    fun toArticleDetail(context: Context, articleId: String) =
            toUniPage(context, "pagesA/article/index?id=$articleId")

    //首页 门店详情
    fun toStoreDetails(context: Context, storeId: String) =
            toUniPage(context, "pagesB/outlet/details?id=$storeId")

    //商城 商城商品详情
    fun toIntegralProduct(context: Context, productId: String) =
            toUniPage(context, "pagesC/commodity/index?id=$productId")

    //拼团购
    fun toGroupBy(context: Context) =
            toUniPage(context, "pagesA/groupBuy/index")


    //拼团购详情
    fun toGroupByDetails(context: Context, productId: String) =
            toUniPage(context, "pagesA/groupBuy/details?id=$productId")


    //个人中心
    //我的-个人资料
    fun toUserInfo(context: Context) =
            toUniPage(context, "pagesD/mine/information")

    //我的-我的团队
    fun toMyTeam(context: Context) =
            toUniPage(context, "pagesD/mine/team")

    //我的-奖金
    fun toBonus(context: Context) =
            toUniPage(context, "pagesD/mine/divvy")

    //我的-我的碗数
    fun toMyBalance(context: Context) =
            toUniPage(context, "pagesD/integral/center")

    //我的-我的U豆
    fun toMyBeans(context: Context) =
            toUniPage(context, "pagesD/beans/center")

    //我的-设置
    fun toOption(context: Context) =
            toUniPage(context, "pagesD/option/index")

    //我的-开通会员
    fun toOpenVip(context: Context) =
            toUniPage(context, "pagesD/member/join")

    //我的-钱包余额
    fun toWalletBalance(context: Context) =
            toUniPage(context, "pagesD/newWallet/index")

    //我的-会员中心
    fun toVipCenter(context: Context) =
            toUniPage(context, "pagesD/member/center")

    //我的-我的订单
    fun toOrder(context: Context, state: Int) =
            toUniPage(context, "pagesC/order/index?state=$state")

    //汽车服务 我的车档案
    fun toCarFile(context: Context) {
            // Uses a block body but, like the expression-bodied helpers, returns Unit, because
            // toUniPage returns nothing.
            toUniPage(context, "pagesD/car/file")
    }


    //汽车服务 用车指南
    fun toCarGuide(context: Context) =
            toUniPage(context, "pagesD/car/guide")


    //管家服务
    fun toCarHouseKeeper(context: Context) =
            toUniPage(context, "pagesD/mine/housekeeper")

    //我的-地址管理
    fun toAddressManager(context: Context) =
            toUniPage(context, "pagesD/address/index")

    //我的-系统设置
    fun toSystemSetting(context: Context) =
            toUniPage(context, "pagesD/mine/setup")

    //盲盒箱子
    fun toBoxGoods(context: Context) {
            toUniPage(context, "pages/mine/boxgoods")
    }

    //邀请好友
    fun toInviteFriends(context: Context) =
            toUniPage(context, "pagesD/recommend/friend")


    //兑换VIP
    fun toExchangeVip(context: Context) =
            toUniPage(context, "pagesD/member/conversion")


    //合作伙伴-自己的门店审核
    fun toPartnerWritten(context: Context) =
            toUniPage(context, "pagesD/mine/check")


    //合作伙伴-运营我的门店
    fun toOperaMyStore(context: Context) =
            toUniPage(context, "pagesD/mine/store")


    //合作伙伴-商户钱包
    fun toPartnerCoin(context: Context) =
            toUniPage(context, "pagesD/wallet/merchant")


    //合作伙伴-我的代金券
    fun toPartnerBill(context: Context) =
            toUniPage(context, "pagesD/mine/bill")


    //合作伙伴-门店余额
    fun toStoreBalance(context: Context) =
            toUniPage(context, "pagesD/mine/storeBalance")


    //合作伙伴-门店订单
    fun toStoreOrder(context: Context) =
            toUniPage(context, "pagesD/mine/storeOrder")

    //合作伙伴-门店锁定款项
    fun toStoreLock(context: Context) =
            toUniPage(context, "pagesD/mine/storeLockup")


    //合作伙伴-发红包
    fun toSendRedPack(context: Context) =
            toUniPage(context, "pagesD/redEnvelope/add")


    //商城

    //汽配 商品类型详情
    fun toMallClassifyList(context: Context, id: String, title: String) {
        // id and title are inserted into the query without encoding, so callers must pass values
        // with no & or = in them, or the page receives extra or broken parameters.
        toUniPage(context, "pagesC/mall/classifyList?id=$id&title=$title")
    }

    //汽配 品牌专区详情
    fun toMallBrand(context: Context, brandId: String, title: String) {
        // Opens the same classifyList page as toMallClassifyList but filters by brandId instead of
        // id, under the same encoding rule.
        toUniPage(context, "pagesC/mall/classifyList?brandId=$brandId&title=$title")
    }

    //活动门店
    fun toMallStore(context: Context) {
        // type=3 is passed as a fixed value to the search result page.
        toUniPage(context, "pagesA/search/result?type=3")
    }

    //商城-购物车-立即下单
    fun toShopCartCommit(context: Context, ids: String) {
        // ids is inserted as given, so the caller must already format the selected cart SKU ids
        // the way the order page expects.
        toUniPage(context, "pagesC/commodity/order?shopCartSkuIds=$ids")
    }


    //商城-商城订单
    fun toBuyGoods(context: Context, skuId: String, num: Int) {
        // For example, skuId "88" and num 2 open "pagesC/commodity/order?skuId=88&num=2".
        toUniPage(context, "pagesC/commodity/order?skuId=$skuId&num=$num")
    }


    //新人免费充
    fun toFreeChargeData(context: Context) =
            toUniPage(context, "pagesA/enter/freeChargeData")


    //火花 加盟
    fun toSparkPlanData(context: Context) =
            toUniPage(context, "pagesA/enter/sparkPlan")


    //黄金豆
    fun toMyGoldBeans(context: Context) =
            toUniPage(context, "pagesC/goldenBeans/center")

    //纪念页
    fun toCommemorative(context: Context) =
            toUniPage(context, "pagesD/commemorative/index")

    //台桌管理
    fun toDeskManager(context: Context) {
        // Plain navigation with no parameters, like most helpers above.
        toUniPage(context, "pagesD/desk/list")
    }

    /**
     * 打开Uni页面
     * path 需要跳转的UNi 页面Path
     */
    fun toUniPage(context: Context, path: String) {
        // Any exception while opening is caught and printed. No page opens, and because putMP runs
        // only after a successful open, the cache and appId stay as they were.
        try {
            val options = UniMPOpenConfiguration().apply {
                redirectPath = path
                val data = JSONObject()
                // The token is read from UserCache on every open, so each page gets the token
                // current at that moment rather than one cached here.
                data.put("token", UserCache.getUserToken())
                extraData = data
            }

            // Always opens the same fixed mini-program id, and redirectPath selects the page
            // within it. The instance the SDK returns carries the appid that putMP stores.
            val uniMP: IUniMP = DCUniMPSDK.getInstance()
                    .openUniMP(context, "__UNI__E57A010", options)
            // Must run before refreshToken, which looks up the instance by the appId that putMP
            // has just set.
            putMP(uniMP)
            refreshToken()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 关闭Uni
     * appId Uni页面启动的APPId，默认关闭当前的Uni页面，多页面可以传指定ID
     */
    fun closeUni(appId: String = UniHelper.appId) {
        // An id with no entry does nothing. Because every open uses the same mini-program id, the
        // default refers to that single entry.
        if (mUniMPCaches.containsKey(appId)) {
            val mp = mUniMPCaches[appId]
            // Closes and removes the entry only while the instance is running. A stored but
            // stopped instance stays in the map until a later open replaces it.
            if (mp != null && mp.isRuning) {
                mp.closeUniMP()
                mUniMPCaches.remove(appId)
            }
        }
    }

    /**
     * 隐藏Uni
     * appId Uni页面启动的APPId，默认隐藏当前的Uni页面，多页面可以传指定ID
     */
    fun hideUni(appId: String = UniHelper.appId) {
        // Hiding keeps the entry in the cache, so showUni can bring the same instance back.
        if (mUniMPCaches.containsKey(appId)) {
            val mp = mUniMPCaches[appId]
            if (mp != null && mp.isRuning) {
                mp.hideUniMP()
            }
        }
    }

    /**
     * 展示Uni
     * appId Uni页面启动的APPId，默认展示当前的Uni页面，多页面可以传指定ID
     */
    fun showUni(appId: String = UniHelper.appId) {
        // Shows the instance only if it is stored and still running; otherwise the call is
        // silently ignored.
        if (mUniMPCaches.containsKey(appId)) {
            val mp = mUniMPCaches[appId]
            if (mp != null && mp.isRuning) {
                mp.showUniMP()
            }
        }
    }

    fun putMP(uniMP: IUniMP) {
        // Overwrites appId first, so the entry is keyed by the new id and later default calls act
        // on it. Reopening the same id replaces the older instance in the map.
        appId = uniMP.appid
        mUniMPCaches[appId] = uniMP
    }


    //刷新Token
    fun refreshToken() {
        // Returns early when no instance is stored for the current appId, for example after
        // closeUni removed it.
        if (mUniMPCaches[appId] == null)
            return
        try {

            // params holds type 0 and, under "data", the current token string; a separate sorted
            // map also holds the token under "token".
            val params = TreeMap<String, Any>()
            params["type"] = 0
            val data = TreeMap<String, Any>()
            data["token"] = UserCache.getUserToken()
            params["data"] = UserCache.getUserToken()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**获取当前页面Path*/
    fun getCurrPath(): String? {
        // Returns null when nothing is stored for appId or when the SDK reports no current page
        // URL.
        val mp = mUniMPCaches[appId]
        return mp?.currentPageUrl
    }


}
