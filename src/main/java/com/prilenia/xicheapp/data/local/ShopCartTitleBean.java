/*
 * Pairs a tab title with the Fragment shown under it; the constructor sets both public fields.
 */
package com.prilenia.xicheapp.data.local;

import androidx.fragment.app.Fragment;

public class ShopCartTitleBean {

    public String name;
    public Fragment fragment;

    public ShopCartTitleBean(String name, Fragment fragment) {
        this.name = name;
        this.fragment = fragment;
    }
}
