/*
 * One list of area groups of industries, with the total count reported alongside.
 */
package com.prilenia.xicheapp.data.response;

import java.util.List;

public class IndustryParentListBean {
    public List<IndustryParentBean> list;
    public int total;
}
