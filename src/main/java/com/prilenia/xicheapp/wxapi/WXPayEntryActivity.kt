package com.prilenia.xicheapp.wxapi

import com.prilenia.xicheapp.data.event.WxResult
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.greenrobot.eventbus.EventBus

/**
 * WeChat returns here after a payment. The result is posted as WxResult(errCode, type 0): 0 paid,
 * -2 cancelled, anything else failed, which is how UniEventCallBack and IntegralRechargeActivity
 * read it. The screen is invisible and closes at once.
 */
class WXPayEntryActivity : WXEntryActivity() {

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(WxResult(resp.errCode, 0))
        }
        finish()
    }
}
