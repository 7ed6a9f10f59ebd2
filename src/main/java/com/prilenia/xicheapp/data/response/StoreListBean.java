/*
 * Holds one page of stores plus paging state. isEnd and page are transient, so serializers that
 * honour the keyword skip them, and page starts at 1.
 */
package com.prilenia.xicheapp.data.response;

import java.util.ArrayList;

public class StoreListBean {
    public transient boolean isEnd = false;
    public transient int page = 1;
    public int total;
    public boolean hasAd = false;
    public ArrayList<StoreBean> list;
}
