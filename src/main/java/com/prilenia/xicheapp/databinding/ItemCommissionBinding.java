/*
 * Typed holder for the item_commission layout: a ConstraintLayout root with five TextViews. Either
 * inflate overload ends in bind, which finds the five views by id in a fixed order. It builds the
 * holder through the private constructor only when none is missing. A null lookup breaks out of
 * the labelled block, and the code after it turns the id left in id into a resource name for the
 * exception.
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

public final class ItemCommissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCityCommission;

  @NonNull
  public final TextView tvSourceType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemCommissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvArea,
      @NonNull TextView tvCityCommission, @NonNull TextView tvSourceType, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvArea = tvArea;
    this.tvCityCommission = tvCityCommission;
    this.tvSourceType = tvSourceType;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no layout params are created for the root and the view stays
    // unattached; the three-argument form with a parent is the one that applies the root's XML
    // sizes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommissionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_city_commission;
      TextView tvCityCommission = rootView.findViewById(id);
      if (tvCityCommission == null) {
        break missingId;
      }

      id = R.id.tv_source_type;
      TextView tvSourceType = rootView.findViewById(id);
      if (tvSourceType == null) {
        break missingId;
      }

      // Example: with tv_area, tv_city_commission and tv_source_type found but tv_time missing, id
      // is R.id.tv_time at the break and tv_title is never searched.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCommissionBinding((ConstraintLayout) rootView, tvArea, tvCityCommission,
          tvSourceType, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
