/*
 * Payment code list response: a total count plus the codes.
 */
package com.prilenia.xicheapp.data.response;

import java.util.List;

/**
 * 二维码支付信息
 */
public class PaymentCodeListBean {

    public int total;

    public List<PaymentCodeBean> list;
}
