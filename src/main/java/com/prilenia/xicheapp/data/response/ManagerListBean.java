/*
 * Clerk list response: a total count plus the clerks in the list.
 */
package com.prilenia.xicheapp.data.response;

import java.util.List;

/**
 * 店员信息
 */
public class ManagerListBean {

    public int total;
    public List<ManagerBean> list;
}
