/*
 * Holds a single URL for the digital equity page.
 */
package com.prilenia.xicheapp.data.response;

public class EquityBean {

    public String digitalEquityUrl;
}
