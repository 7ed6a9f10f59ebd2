/*
 * Plain field holder for a cart split into three item lists, each paired with its own count, plus
 * an overall totalNum.
 */
package com.prilenia.xicheapp.data.response;

import java.util.List;

public class ShopCartBean {
    public int fenhongNum;
    public List<ShopCartItemBean> fenhongList;
    public int xinghuoNum;
    public List<ShopCartItemBean> xinghuoList;
    public List<ShopCartItemBean> productList;
    public int productNum;
    public int totalNum;
}
