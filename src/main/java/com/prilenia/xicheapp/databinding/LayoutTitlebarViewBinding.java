/*
 * Wraps the layout_titlebar_view layout, whose root is a CustomToolBar. bind does no id lookups
 * and stores that single root under both getRoot() and the public customToolBar field.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilenia.xicheapp.R;
import com.prilenia.xicheapp.widget.CustomToolBar;

/**
 * A view binding class for the layout/layout_titlebar_view.xml resource.
 */
public final class LayoutTitlebarViewBinding implements ViewBinding {
    private final CustomToolBar rootView;

    public final CustomToolBar customToolBar;

    private LayoutTitlebarViewBinding(CustomToolBar rootView, CustomToolBar customToolBar) {
        this.rootView = rootView;
        this.customToolBar = customToolBar;
    }

    @Override
    @NonNull
    public CustomToolBar getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitlebarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTitlebarViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation. When attachToParent is true,
        // addView attaches the root and needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_titlebar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitlebarViewBinding bind(@NonNull View rootView) {
        // With no child lookups, this is the only check in bind: a null root throws
        // NullPointerException with the message "rootView" before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is another view class. Both constructor arguments
        // then receive this same object.
        CustomToolBar customToolBar = (CustomToolBar) rootView;

        return new LayoutTitlebarViewBinding((CustomToolBar) rootView, customToolBar);
    }
}
