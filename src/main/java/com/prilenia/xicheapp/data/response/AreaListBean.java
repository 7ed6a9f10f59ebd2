/*
 * One list of AreaBean entries, with the total count reported alongside.
 */
package com.prilenia.xicheapp.data.response;

import java.util.List;

public class AreaListBean {
    public List<AreaBean> list;
    public int total;
}
