/*
 * Holds one cart line: goods and SKU ids, price text, image, title, stock and quantity.
 */
package com.prilenia.xicheapp.data.response;

public class ShopCartGoodsBean {
    public String goodsId;
    public String skuId;
    public String suk;
    public String price;
    public String headImg;
    public String title;
    public int stock = 0;
    public int num;

    /**
     * Both flags, like stock, start false or zero until set.
     */
    public boolean isDelete;
    public boolean isSelect;
}
