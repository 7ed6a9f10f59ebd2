/*
 * One commission record: source type, area and store names, area and city amounts, and creation
 * time.
 */
package com.prilenia.xicheapp.data.response;

import java.math.BigDecimal;

public class CommissionBean {

    public String id;
    public String sourceTypeName;
    public String areaName;
    public String storeName;
    public BigDecimal areaCommission;
    public BigDecimal cityCommission;
    public String createTime;
}
