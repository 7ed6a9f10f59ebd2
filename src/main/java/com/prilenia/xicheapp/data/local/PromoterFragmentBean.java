/*
 * Extends the name and fragment pair with an optional PromoterBean. The two-argument constructor
 * leaves promoterBean null, so readers must handle null.
 */
package com.prilenia.xicheapp.data.local;

import androidx.fragment.app.Fragment;

import com.prilenia.xicheapp.data.response.PromoterBean;

public class PromoterFragmentBean extends FragmentBean {

    public PromoterFragmentBean(String name, Fragment fragment) {
        super(name, fragment);
    }

    public PromoterFragmentBean(String name, Fragment fragment, PromoterBean promoterBean) {
        super(name, fragment);
        this.promoterBean = promoterBean;
    }

    public PromoterBean promoterBean;
}
