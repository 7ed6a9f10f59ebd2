/*
 * One page of brands with the total; the transient isEnd and page fields hold local paging state.
 */
package com.prilenia.xicheapp.data.response;

import java.util.List;

public class BrandListBean {
    public List<BrandBean> list;
    public int total;

    public transient  boolean isEnd = false;
    public transient  int page = 1;
}
