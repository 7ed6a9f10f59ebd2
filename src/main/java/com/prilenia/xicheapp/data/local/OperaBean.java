/*
 * Holds a label and an int icon id for one operation entry.
 */
package com.prilenia.xicheapp.data.local;

/**
 *  更多的操作行为
 */
public class OperaBean {

    public String name;
    public int icon;

    public OperaBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }
}
