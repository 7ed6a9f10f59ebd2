/*
 * One list of DynamicBean text entries, with the total count reported alongside.
 */
package com.prilenia.xicheapp.data.response;

import java.util.List;

public class DynamicListBean {
    public List<DynamicBean> list;
    public int total;
}
