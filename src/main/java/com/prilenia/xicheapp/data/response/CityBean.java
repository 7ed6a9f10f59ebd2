/*
 * One city entry holding its id, its name and an integer active flag.
 */
package com.prilenia.xicheapp.data.response;

public class CityBean {
    public String cityId;
    public String cityName;
    public int isActive;
}
