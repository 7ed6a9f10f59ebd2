// Stand-in for Alipay's PayTask (com.alipay.sdk.app), a billing stand-in so the app's code can run:
// there is no Alipay cashier here, so every payment answers unpaid (resultStatus 6001, with a memo)
// and nothing leaves the device.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
