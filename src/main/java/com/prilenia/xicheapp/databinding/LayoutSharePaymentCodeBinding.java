/*
 * Binds the layout_share_payment_code layout: three ImageViews, a RecyclerView, three TextViews
 * and a plain View. inflate creates the tree and forwards it to bind. bind finds each id beneath
 * the root and either returns a fully populated instance or throws, naming the first id it did not
 * find. Nothing here sets images, text or adapters; the views are only handed to the caller.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilenia.xicheapp.R;

/**
 * A view binding class for the layout/layout_share_payment_code.xml resource.
 */
public final class LayoutSharePaymentCodeBinding implements ViewBinding {
    /**
     * The ConstraintLayout that getRoot() returns. It is cast only after the eight child lookups
     * succeed.
     */
    private final ConstraintLayout rootView;

    public final ImageView ivLogo;

    public final ImageView ivQrCode;

    public final ImageView ivTop;

    public final RecyclerView rcView;

    public final TextView tvAppName;

    public final TextView tvHint;

    public final TextView tvStoreName;

    /**
     * Kept as a plain View, so bind needs no cast and any view class under v_line is accepted.
     */
    public final View vLine;

    private LayoutSharePaymentCodeBinding(ConstraintLayout rootView, ImageView ivLogo,
            ImageView ivQrCode, ImageView ivTop, RecyclerView rcView, TextView tvAppName,
            TextView tvHint, TextView tvStoreName, View vLine) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.ivQrCode = ivQrCode;
        this.ivTop = ivTop;
        this.rcView = rcView;
        this.tvAppName = tvAppName;
        this.tvHint = tvHint;
        this.tvStoreName = tvStoreName;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSharePaymentCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSharePaymentCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that parent contributes only layout params. When
        // attachToParent is true, addView attaches the root, and that call requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.layout_share_payment_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSharePaymentCodeBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups run in the order iv_logo to v_line, and the first null breaks out. If both
        // iv_top and tv_hint are missing, the exception names iv_top.
        missingId: {
            id = R.id.iv_logo;
            ImageView ivLogo = (ImageView) rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            ImageView ivQrCode = (ImageView) rootView.findViewById(id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = (ImageView) rootView.findViewById(id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.rc_view;
            RecyclerView rcView = (RecyclerView) rootView.findViewById(id);
            if (rcView == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = (TextView) rootView.findViewById(id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = (TextView) rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_store_name;
            TextView tvStoreName = (TextView) rootView.findViewById(id);
            if (tvStoreName == null) {
                break missingId;
            }

            id = R.id.v_line;
            // The only lookup without a cast, because the field type is View itself.
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout gets through every lookup and fails here with
            // ClassCastException.
            return new LayoutSharePaymentCodeBinding((ConstraintLayout) rootView, ivLogo, ivQrCode,
                    ivTop, rcView, tvAppName, tvHint, tvStoreName, vLine);
        }
        // id holds the lookup that returned null. Its resource name is appended to the message so
        // the missing view can be found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
