/*
 * Binds the item_shop_cart_child layout, a ConstraintLayout root holding a RecyclerView and a
 * tv_store_name text, to typed fields. Either inflate overload builds the tree and calls bind,
 * which requires both children to be present.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilenia.xicheapp.R;

public final class ItemShopCartChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view is bound; its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvStoreName;

  private ItemShopCartChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcView, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.rcView = rcView;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCartChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCartChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, a given parent only shapes the root's layout params and the root
    // stays detached for the caller to add.
    View root = inflater.inflate(R.layout.item_shop_cart_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCartChildBinding bind(@NonNull View rootView) {
    int id;
    // rc_view is looked up first; a miss there exits at once, so tv_store_name is searched only
    // when the list view exists.
    missingId: {
      id = R.id.rc_view;
      RecyclerView rcView = rootView.findViewById(id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new ItemShopCartChildBinding((ConstraintLayout) rootView, rcView, tvStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
