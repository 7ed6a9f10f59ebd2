/*
 * Turns a summary bean into an ordered list of labelled tiles. Each tile holds a numeric value, an
 * optional second value and a ready-made display string. One overload handles CityComTopBean and
 * the other handles ServiceTopBean. Both add a fixed run of entries with ids counting up from 0,
 * and add an admin-count entry only when isMaster equals 1.
 */
package com.prilenia.xicheapp.data.local;

import com.prilenia.xicheapp.app.ext.AppCommonExtKt;
import com.prilenia.xicheapp.data.response.CityComTopBean;
import com.prilenia.xicheapp.data.response.ServiceTopBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CityTopAction {
    public int id;
    public String name;
    public BigDecimal value;
    public String showValue;
    /**
     * Only the five-argument constructor sets this field; otherwise it stays null.
     */
    public BigDecimal value2;

    public CityTopAction(int id , String name , BigDecimal value, String showValue) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.showValue = showValue;
    }

    public CityTopAction(int id , String name , BigDecimal value,BigDecimal value2, String showValue) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.value2 = value2;
        this.showValue = showValue;
    }

    public static List<CityTopAction> topBean2TopActions(CityComTopBean bean){
        List<CityTopAction> topActions = new ArrayList<>();
        topActions.add(new CityTopAction(0 , "城市活动金" , bean.activityMoney, "￥"+AppCommonExtKt.getStripTrailingZeros(bean.activityMoney)));
        // The rate is multiplied by 100 before formatting. A rate of 0.15 becomes 15.00, is passed
        // through getStripTrailingZeros, and then gets a percent sign.
        topActions.add(new CityTopAction(1 , "分佣比例" , bean.rate,AppCommonExtKt.getStripTrailingZeros(bean.rate.multiply(new BigDecimal(100))) + "%"));
        // myCommission is concatenated directly, so BigDecimal.toString keeps its scale; a value
        // of 12.50 shows as ￥12.50.
        topActions.add(new CityTopAction(2 , "我的分佣" , bean.myCommission,"￥"+bean.myCommission));
        // value holds serviceNum and value2 holds areaNum, shown together as service count slash
        // area count.
        topActions.add(new CityTopAction(3 , "地区服务商" ,bean.serviceNum , bean.areaNum, AppCommonExtKt.getStripTrailingZeros(bean.serviceNum)+"/"+AppCommonExtKt.getStripTrailingZeros(bean.areaNum)));
        topActions.add(new CityTopAction(4 , "商城商户" ,bean.mallStoreNum , AppCommonExtKt.getStripTrailingZeros(bean.mallStoreNum)));
        topActions.add(new CityTopAction(5 , "本地生活" , bean.lifeStoreNum,AppCommonExtKt.getStripTrailingZeros(bean.lifeStoreNum)));
        if(bean.isMaster == 1){
            // adminUserNum is used both as the display string and as input to new
            // BigDecimal(String). A non-numeric value throws NumberFormatException, and a null
            // value throws NullPointerException.
            topActions.add(new CityTopAction(6 , "管理员" ,new BigDecimal(bean.adminUserNum), bean.adminUserNum));
        }
        return topActions;
    }

    public static List<CityTopAction> topBean2TopActions(ServiceTopBean bean){
        List<CityTopAction> topActions = new ArrayList<>();
        topActions.add(new CityTopAction(0 , "地区活动金" , bean.activityMoney, "￥"+AppCommonExtKt.getStripTrailingZeros(bean.activityMoney)));
        topActions.add(new CityTopAction(1 , "分佣比例" , bean.rate,AppCommonExtKt.getStripTrailingZeros(bean.rate.multiply(new BigDecimal(100))) + "%"));
        topActions.add(new CityTopAction(2 , "我的分佣" , bean.myCommission,"￥"+bean.myCommission));
        // mallStoreNum fills both value and value2, and the display string carries a unit suffix.
        topActions.add(new CityTopAction(3 , "商城商户" ,bean.mallStoreNum , bean.mallStoreNum,AppCommonExtKt.getStripTrailingZeros(bean.mallStoreNum)+"家"));
        topActions.add(new CityTopAction(4 , "本地生活" , bean.lifeStoreNum,AppCommonExtKt.getStripTrailingZeros(bean.lifeStoreNum)+"家"));
        if(bean.isMaster == 1){
            // The admin id is 5 here and 6 in the city overload, because this list has one fewer
            // fixed entry before it.
            topActions.add(new CityTopAction(5 , "管理员" ,new BigDecimal(bean.adminUserNum), bean.adminUserNum));
        }
        return topActions;
    }
}
