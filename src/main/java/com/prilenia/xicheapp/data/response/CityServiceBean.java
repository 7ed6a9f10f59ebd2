/*
 * One area service entry with its mobile, rate and commissions. newMobile and newAreaTate hold
 * edited values that the getShow getters prefer over the saved ones whenever they are non-null.
 * The position, success and message fields hold a per-row result, and toString returns areaName.
 */
package com.prilenia.xicheapp.data.response;

import java.math.BigDecimal;

public class CityServiceBean {

    public String id;
    public String mobile;
    public BigDecimal rate;
    public String areaName;
    public String storeNum;
    public BigDecimal myCommission;
    public BigDecimal areaCommission;
    public BigDecimal activityMoney;
    public String newMobile;
    public BigDecimal newAreaTate;

    public int position;
    public boolean success = false;
    public String message;

    public String getShowMobile() {
        if (newMobile != null) {
            return newMobile;
        }
        return mobile;
    }

    public BigDecimal getShowAreaRate() {
        if (newAreaTate != null) {
            return newAreaTate;
        }
        return rate;
    }


    @Override
    public String toString() {
        return areaName;
    }
}
