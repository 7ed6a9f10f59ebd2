/*
 * One page of services with the total; flag is stamped with the creation time in milliseconds.
 */
package com.prilenia.xicheapp.data.response;

import java.util.List;

public class CityServiceListBean {
    public List<CityServiceBean> list;
    public int total;
    public long flag = System.currentTimeMillis();
}
