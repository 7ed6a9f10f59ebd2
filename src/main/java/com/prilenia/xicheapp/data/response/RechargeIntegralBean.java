/*
 * Holds one recharge option with its price and bonus amounts, and builds the bonus caption shown
 * for it.
 */
package com.prilenia.xicheapp.data.response;

import com.prilenia.xicheapp.app.ext.AppCommonExtKt;

import java.math.BigDecimal;

public class RechargeIntegralBean {
    public BigDecimal getIntegral;

    public String id;

    public BigDecimal payMoney;

    public BigDecimal sendBean;//赠送豆数

    public BigDecimal sendIntegral;//赠送积分

    /**
     * A nonzero sendIntegral takes priority over sendBean. compareTo treats 0 and 0.00 alike. For
     * example, sendIntegral 0 with sendBean 5 gives the bean caption with 5. Null or zero in both
     * gives an empty string.
     */
    public String getSendText() {
        if (sendIntegral != null && sendIntegral.compareTo(BigDecimal.ZERO) != 0) {
            return "赠送" + AppCommonExtKt.getStripTrailingZeros(sendIntegral) + "积分";
        } else if (sendBean != null && sendBean.compareTo(BigDecimal.ZERO) != 0) {
            return "赠送" + AppCommonExtKt.getStripTrailingZeros(sendBean) + "车豆子";
        } else {
            return "";
        }
    }
}
