/*
 * Binds the toolbar_layout_custom layout: a FrameLayout root containing a Toolbar and two
 * AppCompatTextViews, toolbarRight and toolbarTitle. inflate creates the tree and passes it to
 * bind. bind looks up the three ids in order and returns an instance only when all are found,
 * otherwise throwing with the first missing id's name. The ids here are camelCase, so R.id.toolBar
 * and the field toolBar match exactly.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.prilenia.xicheapp.R;

/**
 * A view binding class for the layout/toolbar_layout_custom.xml resource.
 */
public final class ToolbarLayoutCustomBinding implements ViewBinding {
    /**
     * The FrameLayout returned by getRoot(). It is cast only after the three child lookups
     * succeed.
     */
    private final FrameLayout rootView;

    public final Toolbar toolBar;

    public final AppCompatTextView toolbarRight;

    public final AppCompatTextView toolbarTitle;

    private ToolbarLayoutCustomBinding(FrameLayout rootView, Toolbar toolBar,
            AppCompatTextView toolbarRight, AppCompatTextView toolbarTitle) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.toolbarRight = toolbarRight;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarLayoutCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarLayoutCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent serves only for layout params. addView attaches when
        // requested, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.toolbar_layout_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarLayoutCustomBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go toolBar, toolbarRight, toolbarTitle. If both text views are missing, the
        // message names toolbarRight because the block breaks at the first null.
        missingId: {
            id = R.id.toolBar;
            Toolbar toolBar = (Toolbar) rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.toolbarRight;
            AppCompatTextView toolbarRight = (AppCompatTextView) rootView.findViewById(id);
            if (toolbarRight == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            AppCompatTextView toolbarTitle = (AppCompatTextView) rootView.findViewById(id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // A root that is not a FrameLayout passes the lookups and fails here with
            // ClassCastException.
            return new ToolbarLayoutCustomBinding((FrameLayout) rootView, toolBar, toolbarRight,
                    toolbarTitle);
        }
        // id holds whichever lookup returned null, and getResourceName expands it into the full
        // name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
