/*
 * One page of products with a total count. The transient isEnd and page fields hold local paging
 * state.
 */
package com.prilenia.xicheapp.data.response;

import java.util.ArrayList;

/**
 * 商品列表
 */

public class ProductListBean {
    public transient boolean isEnd = false;
    public transient int page = 1;

    public int total;
    public ArrayList<ProductBean> list;
}
