/*
 * Plain field holder for a service summary: area, role flag, counts, rate and money amounts.
 * Amounts and store counts are kept as BigDecimal.
 */
package com.prilenia.xicheapp.data.response;

import java.math.BigDecimal;

public class ServiceTopBean {
    public BigDecimal activityMoney;
    public String adminUserNum;
    public String areaId;
    public String areaName;
    public int isMaster;
    public BigDecimal lifeStoreNum;
    public BigDecimal mallStoreNum;
    public BigDecimal myCommission;
    public BigDecimal rate;
}
