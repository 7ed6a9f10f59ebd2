/*
 * Holds a total count alongside a list of recharge options.
 */
package com.prilenia.xicheapp.data.response;

import java.util.List;

public class RechargeIntegralListBean {
    public int total;
    public List<RechargeIntegralBean> list;
}
