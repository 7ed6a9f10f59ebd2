/*
 * Holds a single text entry returned in a list.
 */
package com.prilenia.xicheapp.data.response;

public class DynamicBean {
    public String text;
}
