/*
 * Pairs a display name with a Fragment instance; both fields are public and mutable.
 */
package com.prilenia.xicheapp.data.local;

import androidx.fragment.app.Fragment;

/**
 *  绑定的fragment列表
 */
public class FragmentBean {

    public FragmentBean(String name, Fragment fragment) {
        this.name = name;
        this.fragment = fragment;
    }

    public String name;
    public Fragment fragment;
}
