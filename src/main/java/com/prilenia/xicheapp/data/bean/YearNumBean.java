package com.prilenia.xicheapp.data.bean;

/**
 * A duration choice, e.g. "3年" for 3 years. toString is what the picker shows.
 */
public class YearNumBean {
    public String showName;
    public int num;

    public YearNumBean(String showName, int num) {
        this.showName = showName;
        this.num = num;
    }

    @Override
    public String toString() {
        return showName;
    }
}
