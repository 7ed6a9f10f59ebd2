/*
 * Groups cart lines under one store by name and id.
 */
package com.prilenia.xicheapp.data.response;

import java.util.ArrayList;
import java.util.List;

public class ShopCartItemBean {
    public String storeName;
    public String storeId;

    public void setGoodsList(List<ShopCartGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Creates and keeps an empty list on first access when none was set, so this getter never
     * returns null.
     */
    public List<ShopCartGoodsBean> getGoodsList() {
        if (goodsList == null) goodsList = new ArrayList<>();
        return goodsList;
    }

    private List<ShopCartGoodsBean> goodsList;
}
