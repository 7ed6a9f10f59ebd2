/*
 * Wraps a single string result.
 */
package com.prilenia.xicheapp.data.response;

public class StringResultBean {
    public String result;
}
