/*
 * Exposes the views of the layout_services_flow layout as public final fields: a Group, a
 * RadioButton, a RecyclerView and seven text views. inflate builds the tree and passes it to bind.
 * bind looks up ten ids under the root in a fixed order and throws at the first absent one, so
 * either every field is non-null or no instance is returned. The ConstraintLayout root is
 * reachable only through getRoot().
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilenia.xicheapp.R;

/**
 * A view binding class for the layout/layout_services_flow.xml resource.
 */
public final class LayoutServicesFlowBinding implements ViewBinding {
    /**
     * Stored only after all ten lookups succeed. getRoot() returns it.
     */
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group, so a visibility set on it applies to the views it references in
     * the layout.
     */
    public final Group groupAddress;

    public final RadioButton rbPayZfb;

    public final RecyclerView rcService;

    /**
     * Declared as AppCompatTextView rather than TextView. The view found under tv_address must be
     * of that class, or the cast in bind throws ClassCastException.
     */
    public final AppCompatTextView tvAddress;

    public final TextView tvAddressText;

    public final TextView tvPayTypeText;

    public final TextView tvPrice;

    public final TextView tvPriceText;

    public final TextView tvTime;

    public final TextView tvTimeText;

    private LayoutServicesFlowBinding(ConstraintLayout rootView, Group groupAddress,
            RadioButton rbPayZfb, RecyclerView rcService, AppCompatTextView tvAddress,
            TextView tvAddressText, TextView tvPayTypeText, TextView tvPrice,
            TextView tvPriceText, TextView tvTime, TextView tvTimeText) {
        this.rootView = rootView;
        this.groupAddress = groupAddress;
        this.rbPayZfb = rbPayZfb;
        this.rcService = rcService;
        this.tvAddress = tvAddress;
        this.tvAddressText = tvAddressText;
        this.tvPayTypeText = tvPayTypeText;
        this.tvPrice = tvPrice;
        this.tvPriceText = tvPriceText;
        this.tvTime = tvTime;
        this.tvTimeText = tvTimeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutServicesFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutServicesFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only provides layout params and the addView below does
        // any attaching. A true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_services_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutServicesFlowBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and the first missing id ends the block. When both
        // group_address and tv_time are absent, only group_address is reported.
        missingId: {
            id = R.id.group_address;
            Group groupAddress = (Group) rootView.findViewById(id);
            if (groupAddress == null) {
                break missingId;
            }

            id = R.id.rb_pay_zfb;
            RadioButton rbPayZfb = (RadioButton) rootView.findViewById(id);
            if (rbPayZfb == null) {
                break missingId;
            }

            // Bound as a plain RecyclerView. This class sets no adapter or layout manager on it,
            // so code that uses the binding must do that.
            id = R.id.rc_service;
            RecyclerView rcService = (RecyclerView) rootView.findViewById(id);
            if (rcService == null) {
                break missingId;
            }

            id = R.id.tv_address;
            AppCompatTextView tvAddress = (AppCompatTextView) rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_text;
            TextView tvAddressText = (TextView) rootView.findViewById(id);
            if (tvAddressText == null) {
                break missingId;
            }

            id = R.id.tv_pay_type_text;
            TextView tvPayTypeText = (TextView) rootView.findViewById(id);
            if (tvPayTypeText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = (TextView) rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_text;
            TextView tvPriceText = (TextView) rootView.findViewById(id);
            if (tvPriceText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_text;
            TextView tvTimeText = (TextView) rootView.findViewById(id);
            if (tvTimeText == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after every lookup has succeeded. A
            // root of another class passes all the id checks and then fails with
            // ClassCastException.
            return new LayoutServicesFlowBinding((ConstraintLayout) rootView, groupAddress,
                    rbPayZfb, rcService, tvAddress, tvAddressText, tvPayTypeText, tvPrice,
                    tvPriceText, tvTime, tvTimeText);
        }
        // id still holds the value set just before the failed lookup. getResourceName converts it
        // into the full resource name carried by the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
