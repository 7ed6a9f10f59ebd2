/*
 * One area entry holding its id, its name and an integer active flag.
 */
package com.prilenia.xicheapp.data.response;

public class AreaBean {
    public String areaId;
    public String areaName;
    public int isActive;
}
