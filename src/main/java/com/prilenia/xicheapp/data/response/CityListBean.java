/*
 * One list of CityBean entries, with the total count reported alongside.
 */
package com.prilenia.xicheapp.data.response;

import java.util.List;

public class CityListBean {
    public List<CityBean> list;
    public int total;
}
