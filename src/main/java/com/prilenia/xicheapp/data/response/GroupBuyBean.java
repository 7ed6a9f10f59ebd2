/*
 * One group-buy item: title, image, money as BigDecimal, display price text, join count and an
 * integer mall type.
 */
package com.prilenia.xicheapp.data.response;

import java.math.BigDecimal;

public class GroupBuyBean {

    public String id;
    public String headImg;
    public String title;
    public BigDecimal money;
    public String showPrice;
    public String joinNum;
    public int mallType;
}
