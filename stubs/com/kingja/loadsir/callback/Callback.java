// Stand-in for LoadSir's Callback (com.kingja.loadsir, not served): one state page of a
// LoadService, such as loading, empty or error, inflated from the layout onCreateView() names.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    /** The layout of this state's page; 0 when the page is the target itself. */
    protected abstract int onCreateView();

    public View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(onCreateView(), parent, false);
    }
}
