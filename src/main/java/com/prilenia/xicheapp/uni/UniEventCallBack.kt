/*
 * Takes named events from a uni mini program and turns each into a native action: permission
 * checks, calls, tab switches, payments, closing, ads, sharing, video, maps and image upload. Most
 * actions finish at once. Permission checks, payments and image upload keep the DCUniMPJSCallback
 * in uniCallback and answer it later. Alipay results come back through a worker thread and a
 * main-looper Handler. WeChat and image results come back as EventBus events. After a reply the
 * callback is cleared, and the instance registers itself with EventBus when it is built so that
 * its subscriber methods receive those events.
 */
package com.prilenia.xicheapp.uni

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.alipay.sdk.app.PayTask
import com.renrafen.library.base.Ktx
import com.renrafen.library.ext.getCurrentActivity
import com.renrafen.library.ext.logE
import com.renrafen.library.ext.toJsonStr
import com.renrafen.library.ext.toast
import com.google.gson.JsonObject
import com.prilenia.xicheapp.app.ext.callPhone
import com.prilenia.xicheapp.data.bean.MapBean
import com.prilenia.xicheapp.data.bean.UniBean
import com.prilenia.xicheapp.data.event.LogoutEvent
import com.prilenia.xicheapp.data.event.PermissionEvent
import com.prilenia.xicheapp.data.event.RechargeSuccess
import com.prilenia.xicheapp.data.event.WxResult
import com.prilenia.xicheapp.data.local.PayResult
import com.prilenia.xicheapp.data.response.PayBean
import com.prilenia.xicheapp.data.response.UniPayBean
import com.prilenia.xicheapp.data.response.UniShareBean
import com.prilenia.xicheapp.ui.ad.activity.FullScreenVideoActivity
import com.prilenia.xicheapp.ui.dialog.MapSelectActivity
import com.prilenia.xicheapp.ui.dialog.UniPermissionActivity
import com.prilenia.xicheapp.ui.main.activity.MainActivity
import com.prilenia.xicheapp.ui.main.adapter.MainAdapter
import com.prilenia.xicheapp.ui.mall.activity.PlayVideoActivity
import com.prilenia.xicheapp.utils.AppCache
import com.prilenia.xicheapp.utils.ShareUtils
import com.prilenia.xicheapp.utils.UserCache
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yanzhenjie.permission.AndPermission
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack
import io.dcloud.feature.unimp.DCUniMPJSCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.wrapper.utils.GsonUtil

class UniEventCallBack : IOnUniMPEventCallBack, Handler.Callback {
    /**
     * Tag for Alipay result messages, so handleMessage can tell them apart from any other message
     * sent to mHandler.
     */
    private val SDK_PAY_FLAG = 1
    private val mHandler: Handler

    /**
     * The isRegistered check stops a second register call for the same object, which EventBus
     * rejects. Binding the Handler to the main looper makes handleMessage, and so the Alipay reply
     * to uni, run on the UI thread.
     */
    init { //App端的支付结果handler
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this) //微信支付
        }
        mHandler = Handler(Looper.getMainLooper(), this)
    }

    /**
     * Only one reply can wait at a time. A second permission, payment or upload event sent before
     * the first one is answered replaces this value, so only the latest request gets a reply.
     */
    var uniCallback: DCUniMPJSCallback? = null

    override fun onUniMPEventReceive(appid: String?, event: String?, data: Any?, callback: DCUniMPJSCallback?) {
        Log.e("UniEventCallBack", "appid=$appid")
        Log.e("UniEventCallBack", "event=$event")
        Log.e("UniEventCallBack", "data=$data")
        Log.e("UniEventCallBack", "callback=$callback")
        // A null appid skips every branch, and unknown event names fall through with no action.
        // The payload is passed on in its toString() form, so a null payload arrives as the text
        // "null".
        when (event) {
            "requestAndroidPermission" -> { //请求Android权限
                appid?.let {
                    // The callback is stored before the call because requestAndroidPermission
                    // replies through uniCallback, not through the callback parameter.
                    uniCallback = callback
                    requestAndroidPermission(it, data.toString())
                }
            }
            "callPhone" -> { //打电话
                appid?.let {
                    callPhone(it, data.toString())
                }
            }
            "hSwitchTab" -> { //首页底部点击切换
                appid?.let {
                    hSwitchTab(it, data.toString())
                }
            }
            "hNavigateTo" -> { //页面跳转
                appid?.let {
                    hNavigateTo(it, data.toString())
                }
            }
            "hPayment" -> { //App内支付
                appid?.let {
                    uniCallback = callback
                    hPayment(it, data.toString(), callback)
                }
            }
            "hCloseApplet" -> { //关闭小程序
                appid?.let {
                    closeApplet(it, data.toString())
                }
            }
            "hAD" -> {//广告业务
                appid?.let {
                    showAD(it, data.toString())
                }
            }
            "hShare" -> {//分享
                appid?.let {
                    hShare(it, data.toString())
                }
            }
            "hPlayVideo" -> {//视频播放
                appid?.let {
                    hPlayVideo(it, data.toString())
                }
            }
            "hOpenMap" -> { //打开地图
                appid?.let {
                    hOpenMap(it, data.toString())
                }
            }
            "onUploadImage" -> {//uni选择图片
                appid?.let {
                    uniCallback = callback
                    onUploadImage(it, data.toString())
                }
            }

        }
    }

    /**
     * Android相关权限 请求
     */
    private fun requestAndroidPermission(appId: String, data: String) {
        val requestPermissionBean = GsonUtil.getObject(data, UniBean::class.java)
        // One entry per requested name, in request order: for example, two names where only the
        // first is granted give the reply "[1,0]".
        var grantResultList = arrayListOf<Int>()
        // If the name list is missing or empty, no reply is sent and uniCallback stays set.
        requestPermissionBean?.permisionName?.takeIf { it.isNotEmpty() }?.let {
            for (s in it) {
                if (AndPermission.hasPermissions(getCurrentActivity(), s)) {
                    grantResultList.add(1)
                } else {
                    grantResultList.add(0)
                }
            }
            logE(grantResultList.toJsonStr())
            uniCallback?.invoke(grantResultList.toJsonStr())
            uniCallback = null
        }
    }

    /**
     * 打电话
     */
    private fun callPhone(appId: String, data: String?) {
        val callPhoneBean = GsonUtil.getObject(data, UniBean::class.java)
        // A failed parse or an empty number does nothing, and no reply goes back to uni.
        if (callPhoneBean != null && !TextUtils.isEmpty(callPhoneBean.data)) {
            getCurrentActivity()?.callPhone(callPhoneBean.data)
        }
    }

    /**
     * 上传图片
     */
    private fun onUploadImage(appId: String, data: String?) {
        //先请求权限，请求完成后再选照片，获得选择的照片后，回传给uni
        val permissionEvent = PermissionEvent(1, "更换头像使用到拍照与相册，需要先授予app相关权限")
        // The image is chosen inside UniPermissionActivity. Its result comes back as a
        // PermissionEvent, and onPermissionEvent sends it to uni only when permissionType is 1,
        // matching the value set here.
        DCUniMPSDK.getInstance().startActivityForUniMPTask(appId, Intent(getCurrentActivity(), UniPermissionActivity::class.java).apply {
            putExtra("permissionEvent", permissionEvent)
        })
    }


    /**
     * 视频播放
     */
    private fun hPlayVideo(appId: String, data: String?) {
        val uniBean = GsonUtil.getObject(data, UniBean::class.java)
        // With no video URL, nothing is opened.
        if (uniBean == null || TextUtils.isEmpty(uniBean.URL)) {
            return
        }
        DCUniMPSDK.getInstance().startActivityForUniMPTask(appId, Intent(getCurrentActivity(), PlayVideoActivity::class.java).apply {
            putExtra("playUrl", uniBean.URL)
        })
    }

    /**
     *广告业务
     */
    private fun showAD(appId: String, data: String?) {
        val uniBean = GsonUtil.getObject(data, UniBean::class.java)
        if (uniBean != null) {
            val type = uniBean.type
            // The full-screen video is opened for any payload that parses, whatever its type
            // value.
            DCUniMPSDK.getInstance().startActivityForUniMPTask(appId, Intent(getCurrentActivity(), FullScreenVideoActivity::class.java))
        }
    }

    /**
     * 打开地图
     */
    private fun hOpenMap(appId: String, data: String?) {
        val mapBean = GsonUtil.getObject(data, MapBean::class.java)
        // apply returns mapBean itself, so startForUniMPTask is null only when the payload could
        // not be parsed as a MapBean.
        val startForUniMPTask = mapBean?.apply {
            DCUniMPSDK.getInstance().startActivityForUniMPTask(appId, Intent(getCurrentActivity(), MapSelectActivity::class.java).apply {
                putExtra("mapBean", mapBean)
            })
        }
        if (startForUniMPTask == null) {
            toast("获取位置信息失败")
        }
    }

    /**
     * 关闭小程序
     */
    private fun closeApplet(appId: String, data: String?) {
        val appaetBean = GsonUtil.getObject(data, UniBean::class.java)
        val type = appaetBean?.type
        // A missing bean or type is treated as "1", which falls into the unknown-event toast.
        when (type ?: "1") {
            "0" -> {
                // Logout: LogoutEvent is posted first, then the mini program is closed, then the
                // cached user data is cleared.
                EventBus.getDefault().post(LogoutEvent())
                UniHelper.closeUni(appId)
                UserCache.cleanUserInfo()
                getCurrentActivity()
            }
            "4" -> {
                logE("小程序更新完成")
            }
            else -> toast("未知事件，请更新app版本")
        }
    }

    /**
     * 页面跳转
     */
    private fun hNavigateTo(appId: String, data: String?) {
        toast("未知事件，请更新app版本")
    }

    /**
     * 首页底部点击切换
     */
    private fun hSwitchTab(appId: String, data: String?) {
      val switchTabBean = GsonUtil.getObject(data, UniBean::class.java)
      // If the payload fails to parse, the app restarts MainActivity on the home page instead of a
      // chosen tab.
      if (switchTabBean != null) {
          getCurrentActivity()?.let {
              MainActivity.startActivityAndClearTask(it, switchTabBean.getHomePositionByType())
          }
      } else {
          getCurrentActivity()?.let {
              MainActivity.startActivityAndClearTask(it, MainAdapter.PAGE_HOME)
          }
      }
    }

    /**
     * 支付
     */
    private fun hPayment(appId: String, data: String?, callback: DCUniMPJSCallback?) {
        val uniPayBean = GsonUtil.getObject(data, UniPayBean::class.java)
        // coverPayType runs before param.data is read, so payType is looked at only after that
        // call.
        uniPayBean?.coverPayType()
        val payBean = uniPayBean?.param?.data
        // When any part of the path to the payment data is null, nothing happens and uniCallback
        // stays set from the event.
        if (payBean != null) {

            when (payBean.payType) {
                2 -> {
                    //微信
                    toWxPay(payBean)
                }
                1 -> {
                    //支付宝
                    toZfbPay(payBean.payUrl)
                }
                else -> {
                    toast("未知支付方式，请更新app版本")
                }
            }
        }
    }


    /**
     * 分享
     */
    private fun hShare(appId: String, data: String?) {
        val shareBean = GsonUtil.getObject(data, UniShareBean::class.java)
        shareBean?.apply {
            getCurrentActivity()?.let { ShareUtils.share(it, shareBean) }
        }
    }

    private fun toZfbPay(orderInfo: String) {
        // The Alipay call runs on its own thread and hands its result map to mHandler as a message
        // tagged SDK_PAY_FLAG. That way handleMessage, not this thread, replies to uni.
        val payRunnable = Runnable {
            val alipay = PayTask(getCurrentActivity())
            val result = alipay.payV2(orderInfo, true)
            Log.i("msp", result.toString())
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        // 在子线程中调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            SDK_PAY_FLAG -> {
                // The cast expects msg.obj to hold the map returned by payV2 in toZfbPay.
                val payResult = PayResult(msg.obj as Map<String, String>)
                val result: String = payResult.result
                val resultStatus: String = payResult.resultStatus
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    val jsonObject = JsonObject()
                    // The Alipay reply is JSON text whose code is a string: "200" on success,
                    // "403" on failure.
                    jsonObject.addProperty("code", "200")
                    jsonObject.addProperty("data", "支付成功")
                    uniCallback?.invoke(jsonObject.toJsonStr())
                    logE(uniCallback)
                    logE(jsonObject.toJsonStr())
                    toast("支付成功")
                    uniCallback = null
                    EventBus.getDefault().postSticky(RechargeSuccess())
                } else {
                    // The memo from the payment result is shown when present, and otherwise a
                    // fixed failure text is shown. The reply to uni carries the same failure text
                    // either way.
                    var resultInfo = payResult.memo
                    if (TextUtils.isEmpty(resultInfo)) {
                        resultInfo = "抱歉，支付失败"
                    }
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("code", "403")
                    jsonObject.addProperty("data", "支付失败")
                    uniCallback?.invoke(jsonObject.toJsonStr())
                    toast(resultInfo)
                    uniCallback = null
                }
            }
        }
        return false
    }

    private fun toWxPay(bean: PayBean) {
        // The app id is stored before the install check, so it is saved even when WeChat is
        // missing.
        AppCache.saveWxAppId(bean.appid)

        val api = WXAPIFactory.createWXAPI(Ktx.app, null)
        // With WeChat not installed, no reply is sent and uniCallback stays set.
        if (!api.isWXAppInstalled) {
            toast("您没有安装微信,请更换支付方式")
            return
        }
        // The request is sent by the API object registered with the app id from the payment data.
        // The result arrives later as a WxResult event.
        api.registerApp(bean.appid)
        val req = PayReq()
        req.appId = bean.appid
        req.partnerId = bean.partnerid
        req.prepayId = bean.prepayid
        req.packageValue = bean.packageX
        req.nonceStr = bean.noncestr
        req.timeStamp = bean.timestamp
        req.sign = bean.sign
        api.sendReq(req)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WxResult) { // 普通支付（微信支付回调）
        // WeChat results that arrive while no uni request is waiting are ignored and leave nothing
        // to clear.
        if (uniCallback == null) return
        if (event.isWxPay) {
            if (event.result == 0) {
                // Unlike the Alipay path, the WeChat reply is a map whose code is an integer, 200
                // or 403, with empty data.
                val result = HashMap<String, Any>()
                result["code"] = 200
                result["data"] = ""
                uniCallback?.invoke(result)
                EventBus.getDefault().postSticky(RechargeSuccess())
                uniCallback = null
            } else {
                // -2 shows "支付失败", and any other non-zero result shows "抱歉，支付失败". Both send code
                // 403.
                toast(if (event.result == -2) "支付失败" else "抱歉，支付失败")
                val result = HashMap<String, Any>()
                result["code"] = 403
                result["data"] = ""
                uniCallback?.invoke(result)
                uniCallback = null
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPermissionEvent(event: PermissionEvent) {
        // Only an allowed type-1 event with a non-empty imageUrl answers uni. A refused choice or
        // an empty URL leaves uniCallback waiting.
        if (event.permissionType == 1) {
            if (event.allow) {
                val imageUrl = event.data?.getString("imageUrl")
                if (!TextUtils.isEmpty(imageUrl)) { // 选图成功，回传给uni
                    uniCallback?.invoke(imageUrl ?: "")
                    logE(uniCallback)
                    uniCallback = null
                }

            }
        }
    }
}
