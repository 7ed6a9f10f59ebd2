/*
 * Binds the pay_result layout, whose root is a LinearLayout and which exposes no child views. The
 * binding only carries that root, returned by getRoot(). inflate builds the tree and passes it to
 * bind.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilenia.xicheapp.R;

/**
 * A view binding class for the layout/pay_result.xml resource.
 */
public final class PayResultBinding implements ViewBinding {
    private final LinearLayout rootView;

    private PayResultBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only. When attachToParent is true, addView attaches the
        // root, so parent must then be non-null.
        View root = inflater.inflate(R.layout.pay_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayResultBinding bind(@NonNull View rootView) {
        // The only check, because there are no ids to look up. A null root throws
        // NullPointerException with message "rootView", and a root that is not a LinearLayout
        // fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PayResultBinding((LinearLayout) rootView);
    }
}
