package com.prilenia.xicheapp.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.prilenia.xicheapp.data.event.WxResult
import com.prilenia.xicheapp.utils.AppCache
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * WeChat returns here after a login (SendAuth) or a share. A granted login is posted as
 * WxResult(code, 0, type 1) for LoginActivity to exchange; a refused or cancelled one is not
 * posted, since LoginActivity would send its null code to the server. Share results are not
 * waited for by anyone. The screen is invisible and closes at once.
 */
open class WXEntryActivity : Activity(), IWXAPIEventHandler {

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
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(WxResult(resp.code, resp.errCode, 1))
        }
        finish()
    }
}
