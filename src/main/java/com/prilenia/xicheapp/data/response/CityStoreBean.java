/*
 * One store in a city, holding its id, name, area, head image and activity amount.
 */
package com.prilenia.xicheapp.data.response;

import java.math.BigDecimal;

public class CityStoreBean {

    public String id;
    public String storeName;
    public String areaName;
    public String headImg;
    public BigDecimal activityMoney;
}
