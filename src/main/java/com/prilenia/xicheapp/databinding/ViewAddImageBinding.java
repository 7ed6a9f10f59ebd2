/*
 * Binds the view_add_image layout: a ConstraintLayout root with two ImageViews, iv_delete and
 * iv_img. inflate builds the tree and forwards it to bind. bind looks both ids up in that order,
 * returning an instance only when both exist and otherwise throwing with the first missing id's
 * name. This class attaches no images or listeners.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilenia.xicheapp.R;

/**
 * A view binding class for the layout/view_add_image.xml resource.
 */
public final class ViewAddImageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Bound before ivImg. If both are missing, the exception reports iv_delete.
     */
    public final ImageView ivDelete;

    public final ImageView ivImg;

    private ViewAddImageBinding(ConstraintLayout rootView, ImageView ivDelete, ImageView ivImg) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivImg = ivImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAddImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAddImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params during inflation. A true attachToParent calls addView
        // on parent, so parent must then be non-null.
        View root = inflater.inflate(R.layout.view_add_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAddImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup so that a break leaves it on the view that was not
            // found.
            id = R.id.iv_delete;
            ImageView ivDelete = (ImageView) rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = (ImageView) rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens after both lookups. A root of another class fails
            // here with ClassCastException, not with the missing-view exception.
            return new ViewAddImageBinding((ConstraintLayout) rootView, ivDelete, ivImg);
        }
        // id holds either R.id.iv_delete or R.id.iv_img, whichever returned null. getResourceName
        // turns it into the full name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
