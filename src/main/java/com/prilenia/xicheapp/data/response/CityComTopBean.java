/*
 * Summary figures for a city-level account: counts and amounts as BigDecimal, a rate with its
 * display text, and an integer master flag.
 */
package com.prilenia.xicheapp.data.response;

import java.math.BigDecimal;

public class CityComTopBean {

    public int cityId;
    public String adminUserNum;
    public String cityName;
    public BigDecimal myCommission;
    public BigDecimal rate;
    public BigDecimal serviceNum;
    public BigDecimal lifeStoreNum;
    public BigDecimal mallStoreNum;
    public BigDecimal activityMoney;

    public int isMaster;

    public BigDecimal areaNum;

    public String rateText;
}
