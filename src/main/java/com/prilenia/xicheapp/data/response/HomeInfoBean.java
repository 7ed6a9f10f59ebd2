/*
 * Holds an exchange page URL and the lines of its confirmation text.
 */
package com.prilenia.xicheapp.data.response;

import java.util.ArrayList;

public class HomeInfoBean {

    public String exchangeH5Url;

    public ArrayList<String> exchangeConfirmText;
}
