/*
 * Groups the industries listed under one area name.
 */
package com.prilenia.xicheapp.data.response;

import java.util.List;

public class IndustryParentBean {
    public String areaName;
    public List<IndustryBean> industryList;

}
