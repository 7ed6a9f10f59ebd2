/*
 * One list of IndustryBean entries, with the total count reported alongside.
 */
package com.prilenia.xicheapp.data.response;

import java.util.List;

public class IndustryListBean {
    public List<IndustryBean> list;
    public int total;
}
