/*
 * One page of group-buy items; the transient isEnd and page fields hold local paging state.
 */
package com.prilenia.xicheapp.data.response;

import java.util.ArrayList;

public class GroupBuyListBean {
    public ArrayList<GroupBuyBean> list;
    public int total;
    public transient  boolean isEnd =false;
    public transient  int page =1;
}
