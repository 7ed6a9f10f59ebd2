/*
 * Binds the menu_badge layout, a ConstraintLayout root holding one AppCompatTextView,
 * tv_badge_num. inflate builds the tree and passes it to bind. bind finds tv_badge_num under the
 * root or throws NullPointerException naming it. The resulting instance exposes the root through
 * getRoot() and the text view through its public field.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilenia.xicheapp.R;

/**
 * A view binding class for the layout/menu_badge.xml resource.
 */
public final class MenuBadgeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Must be an AppCompatTextView in the layout, or the cast in bind throws ClassCastException.
     */
    public final AppCompatTextView tvBadgeNum;

    private MenuBadgeBinding(ConstraintLayout rootView, AppCompatTextView tvBadgeNum) {
        this.rootView = rootView;
        this.tvBadgeNum = tvBadgeNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; parent is used only for layout params. A true attachToParent
        // calls addView on parent, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.menu_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuBadgeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The single lookup. Setting id first lets the failure path report R.id.tv_badge_num
            // by name.
            id = R.id.tv_badge_num;
            AppCompatTextView tvBadgeNum = (AppCompatTextView) rootView.findViewById(id);
            if (tvBadgeNum == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds, so a non-ConstraintLayout root
            // fails here with ClassCastException.
            return new MenuBadgeBinding((ConstraintLayout) rootView, tvBadgeNum);
        }
        // Runs only when tv_badge_num is absent. getResourceName expands the id into the full
        // resource name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
