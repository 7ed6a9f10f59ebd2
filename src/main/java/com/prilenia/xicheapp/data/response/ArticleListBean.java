/*
 * One page of articles with the total; the transient isEnd and page fields hold local paging
 * state, starting at page 1.
 */
package com.prilenia.xicheapp.data.response;

import java.util.List;

public class ArticleListBean {
    public List<ArticleBean> list;
    public int total;
    public transient boolean isEnd =false;
    public transient int page =1;
    public boolean hasAd = false;
}
