/*
 * Paged merchant list. The transient isEnd and page fields track local paging and stay out of the
 * serialized form.
 */
package com.prilenia.xicheapp.data.response;

import java.util.List;

public class MerchantListBean {
    public transient boolean isEnd = false;
    public transient int page = 1;

    public int total;
    public List<MerchantBean> list;
}
