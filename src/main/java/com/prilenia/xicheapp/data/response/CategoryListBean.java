/*
 * One list of categories, with the total count reported alongside.
 */
package com.prilenia.xicheapp.data.response;

import java.util.ArrayList;

public class CategoryListBean {
    public ArrayList<CategoryBean> list;
    public int total;
}
