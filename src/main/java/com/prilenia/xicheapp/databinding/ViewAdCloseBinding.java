/*
 * Binds the view_ad_close layout: a ConstraintLayout root holding one TextView, tv_close. inflate
 * builds the tree and forwards it to bind. bind finds tv_close or throws NullPointerException
 * naming that id, so tvClose is never null on a returned instance.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilenia.xicheapp.R;

/**
 * A view binding class for the layout/view_ad_close.xml resource.
 */
public final class ViewAdCloseBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Must be a TextView or a subclass, or the cast in bind throws ClassCastException.
     */
    public final TextView tvClose;

    private ViewAdCloseBinding(ConstraintLayout rootView, TextView tvClose) {
        this.rootView = rootView;
        this.tvClose = tvClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAdCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAdCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, using parent only for layout params. addView attaches when
        // attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.view_ad_close, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAdCloseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id before the lookup lets the failure path report R.id.tv_close by its
            // resource name.
            id = R.id.tv_close;
            TextView tvClose = (TextView) rootView.findViewById(id);
            if (tvClose == null) {
                break missingId;
            }

            // The root is cast only after tv_close is found, so a root of another class fails here
            // with ClassCastException.
            return new ViewAdCloseBinding((ConstraintLayout) rootView, tvClose);
        }
        // Runs only when tv_close is absent. The message carries the full resource name produced
        // by getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
