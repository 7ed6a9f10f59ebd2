/*
 * Binds the item_product_right layout, a FrameLayout root holding a RecyclerView and a title text,
 * to typed fields. Either inflate overload inflates the layout and hands its root to bind, which
 * resolves both children by id.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilenia.xicheapp.R;

public final class ItemProductRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rcBrand;

  @NonNull
  public final TextView tvTitle;

  private ItemProductRightBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rcBrand, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcBrand = rcBrand;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied until a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRightBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rc_brand then tv_title; if rc_brand is found but tv_title is not, id holds
    // R.id.tv_title when the block exits and the message ends with that resource's full name.
    missingId: {
      id = R.id.rc_brand;
      RecyclerView rcBrand = rootView.findViewById(id);
      if (rcBrand == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemProductRightBinding((FrameLayout) rootView, rcBrand, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
