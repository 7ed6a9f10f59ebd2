/*
 * Plain data holder for one merchant entry, with its amounts and commission rate kept as strings
 * rather than as numbers.
 */
package com.prilenia.xicheapp.data.response;

public class MerchantBean {
    public String merchantId;
    public String merchantName;
    public String extendUserId;
    public String createTime;

    public String storeName;
    public String chargeAmount;
    public String commissionRate;
    public String totalIncome;
    public String commissionAmount;
}
