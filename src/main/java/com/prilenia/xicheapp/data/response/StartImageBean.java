/*
 * Holds one start image record: numeric id, image URL, creation time and remark.
 */
package com.prilenia.xicheapp.data.response;

public class StartImageBean {
    public int id;
    public String imgUrl;
    public String createTime;
    public String remark;
}
