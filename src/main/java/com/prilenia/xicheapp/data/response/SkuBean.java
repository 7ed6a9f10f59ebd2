/*
 * Holds one SKU option with price text, label fields and a long stock count.
 */
package com.prilenia.xicheapp.data.response;

public class SkuBean {
    public String skuId;
    public String price;
    public String sku;
    public String suk;
    public long stock;
}
