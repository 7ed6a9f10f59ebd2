/*
 * Holds a total count alongside a list of reward entries.
 */
package com.prilenia.xicheapp.data.response;

import java.util.ArrayList;

public class RewardListBean {
    public int total;
    public ArrayList<RewardBean> list;
}
