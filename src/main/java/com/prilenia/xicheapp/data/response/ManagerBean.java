/*
 * Plain data holder for one store clerk's account and profile fields.
 */
package com.prilenia.xicheapp.data.response;

/**
 * 店员
 */
public class ManagerBean {
    public String userId;
    public String mobile;
    public String logo;
    public String nickName;
    public String createTime;
}
