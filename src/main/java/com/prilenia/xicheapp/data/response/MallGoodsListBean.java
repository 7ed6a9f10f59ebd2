/*
 * One page of coin-mall products with a total count. isEnd and page are transient paging state
 * kept locally.
 */
package com.prilenia.xicheapp.data.response;

import java.util.ArrayList;

/**
 * 车币商城商品列表
 */
public class MallGoodsListBean {
    public transient boolean isEnd = false;
    public transient int page = 1;

    public int total;
    public ArrayList<MallGoodsBean> list;
}
