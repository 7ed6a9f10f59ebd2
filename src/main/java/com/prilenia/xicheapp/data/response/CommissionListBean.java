/*
 * One page of commission records; the transient isEnd and page fields track local paging from page
 * 1.
 */
package com.prilenia.xicheapp.data.response;

import java.util.List;

public class CommissionListBean {
    public List<CommissionBean> list;
    public int total;
    public transient  boolean isEnd =false;
    public transient  int page =1;
}
