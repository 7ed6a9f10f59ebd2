package com.prilenia.xicheapp.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.prilenia.xicheapp.data.event.WxResult
import com.prilenia.xicheapp.utils.AppCache
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * WeChat returns here after a payment. The result is posted as WxResult(errCode, type 0): 0 paid,
 * -2 cancelled, anything else failed, which is how UniEventCallBack and IntegralRechargeActivity
 * read it. The screen is invisible and closes at once.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, AppCache.getWxAppId(), false)
        handleWxIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleWxIntent(intent)
    }

    private fun handleWxIntent(intent: Intent) {
        // An intent that is not a valid WeChat message calls neither onReq nor onResp.
        if (!api.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(WxResult(resp.errCode, 0))
        }
        finish()
    }
}
