package com.prilenia.xicheapp.data.response;

import java.math.BigDecimal;

/**
 * 商品列表的商品
 */

public class ProductBean {
    public String id;
    public String title;
    public String headImg;
    /**
     * Compare these amounts with compareTo, because equals treats 1.0 and 1.00 as different.
     */
    public BigDecimal beans;
    public BigDecimal integral;// 积分
    public BigDecimal money;// 面额
    public BigDecimal price;// 原价
    @Deprecated//已废弃 仅供兼容旧版本
    public BigDecimal send;
    // "分送规则 1：不分送；2：支付金额分送；3：会员折扣后金额分送";
    public BigDecimal sendOption;
    // "分送基数";
    public BigDecimal sendBeans;
    //分送文字说明
    @Deprecated//已废弃 仅供兼容旧版本
    public String sendOptionText;
    //分送文字说明
    @Deprecated//已废弃 仅供兼容旧版本
    public String sendBeansText;
    public String showPrice;// 显示现价
    public String exchangeNum;// 兑换次数
    /**
     * If the field is absent, mallType and isGroup stay 0.
     */
    public int mallType;// 默认1（1 代表自创项目， 2 代表加盟项目）
    public int isGroup;//是否团购 0否 1是
}
