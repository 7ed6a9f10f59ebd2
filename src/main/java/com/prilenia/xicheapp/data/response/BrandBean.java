/*
 * One brand entry holding its id, related class ids, name and image.
 */
package com.prilenia.xicheapp.data.response;

public class BrandBean {

    public String id;
    public String classIds;
    public String brandName;
    public String brandImg;
}
