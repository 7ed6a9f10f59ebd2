/*
 * Holds typed references to the views of the layout_promoter_flow layout, so callers can reach
 * them without doing their own lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind resolves each required id under the root and then calls the private constructor.
 * The root ConstraintLayout is exposed twice, through getRoot() and through the public layoutRoot
 * field, and both hold the same object. Every field is final, so an instance describes one view
 * tree for its whole life.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilenia.xicheapp.R;

/**
 * A view binding class for the layout/layout_promoter_flow.xml resource.
 */
public final class LayoutPromoterFlowBinding implements ViewBinding {
    /**
     * Returned by getRoot(). It is the same instance that layoutRoot holds, because bind passes
     * rootView for both constructor arguments.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout layoutRoot;

    public final RadioButton rbPayZfb;

    public final TextView tvPayTypeText;

    public final TextView tvPrice;

    public final TextView tvPriceText;

    public final TextView tvTime;

    public final TextView tvTimeText;

    private LayoutPromoterFlowBinding(ConstraintLayout rootView,
            ConstraintLayout layoutRoot, RadioButton rbPayZfb, TextView tvPayTypeText,
            TextView tvPrice, TextView tvPriceText, TextView tvTime, TextView tvTimeText) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
        this.rbPayZfb = rbPayZfb;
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
    public static LayoutPromoterFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPromoterFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot set to false even when attaching, so parent only supplies
        // layout params here. The addView below does the attaching, which means parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_promoter_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPromoterFlowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is itself this view, so this cast runs before any id lookup. A root of
            // another class therefore fails with ClassCastException, not with the missing-view
            // exception.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            // id is reassigned before each lookup so that after a break it names the view that was
            // not found. For example, a layout without tv_price leaves id at R.id.tv_price.
            id = R.id.rb_pay_zfb;
            RadioButton rbPayZfb = (RadioButton) rootView.findViewById(id);
            if (rbPayZfb == null) {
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

            return new LayoutPromoterFlowBinding((ConstraintLayout) rootView, layoutRoot, rbPayZfb,
                    tvPayTypeText, tvPrice, tvPriceText, tvTime, tvTimeText);
        }
        // Reached only through a break. getResourceName turns the stored id into its full resource
        // name, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
