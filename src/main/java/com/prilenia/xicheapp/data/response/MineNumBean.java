package com.prilenia.xicheapp.data.response;

/**
 * 个人中心数量
 */

public class MineNumBean {
    /**
     * Any count missing from the response reads as 0.
     */
    public int noPayNum;// 待付款数量
    public int noDeliveryNum;// 待发货数量
    public int haveDeliveryNum;// 已发货数量
    public int noEvaluateNum;// 待评价数量
    public int noExchangeNum;// 等待兑换数量
}
