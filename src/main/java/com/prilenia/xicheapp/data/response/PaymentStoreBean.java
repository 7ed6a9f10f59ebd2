/*
 * Store and coin-balance details returned for a public QR code, with the rule lines joined for
 * display.
 */
package com.prilenia.xicheapp.data.response;

import java.math.BigDecimal;
import java.util.List;

/**
 * 通过公共二维码获取的用户信息
 */
public class PaymentStoreBean {

    public String storeName;// 显示商户昵称
    public String sn;
    public BigDecimal beanBalance;
    public BigDecimal beanPayCommission;
    public String beanPayCommissionText;
    public BigDecimal sendMultiple;

    public List<String> ruleTextList;

    /**
     * Appends each rule followed by a newline, so [a, b] gives "a\nb\n". A null or empty list
     * gives "".
     */
    public String getRuleTextString() {
        if (ruleTextList == null || ruleTextList.size() == 0) return "";

        StringBuilder sb = new StringBuilder();
        for (String s : ruleTextList) {
            sb.append(s);
            sb.append("\n");
        }
        return sb.toString();
    }
}
