/*
 * Typed holder for the item_category_right layout: a FrameLayout root with two ImageViews and two
 * TextViews. Inflation always goes through bind, which looks the four views up by id in a fixed
 * order and passes them to the private constructor. A holder therefore exists only when all four
 * are present. The first absent view stops the lookups, and its resource name goes into the
 * exception message.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilenia.xicheapp.R;

public final class ItemCategoryRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAddShopCart;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  private ItemCategoryRightBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAddShopCart, @NonNull ImageView ivLogo, @NonNull TextView tvMoney,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAddShopCart = ivAddShopCart;
    this.ivLogo = ivLogo;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryRightBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.iv_add_shop_cart;
      ImageView ivAddShopCart = rootView.findViewById(id);
      if (ivAddShopCart == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // Example: if iv_add_shop_cart and iv_logo are found but tv_money is not, id still holds
      // R.id.tv_money at the break. tv_title is then never searched, and the two image views
      // already found are dropped along with the failed call.
      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCategoryRightBinding((FrameLayout) rootView, ivAddShopCart, ivLogo, tvMoney,
          tvTitle);
    }
    // getResourceName resolves the id through the root's own Resources; an id the table does not
    // know raises Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
