/*
 * Binds the item_shop_cart_goods layout, whose root is a SwipeMenuLayout, to eleven typed fields
 * covering an AddSubUtils control, images, text views, an inner ConstraintLayout and a plain View.
 * Both inflate overloads end in bind, which resolves ten children by id in a fixed order and
 * throws on the first one absent. The root itself fills two fields, the private rootView and the
 * public swipeMenuLayout.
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
import androidx.viewbinding.ViewBinding;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.prilenia.xicheapp.R;
import com.prilenia.xicheapp.widget.AddSubUtils;

public final class ItemShopCartGoodsBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final AddSubUtils addSub;

  /**
   * ivDelete is typed as a TextView, so text APIs, not image ones, apply to it.
   */
  @NonNull
  public final TextView ivDelete;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Refers to the same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNoStock;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only base View methods such as visibility are available without a
   * cast.
   */
  @NonNull
  public final View vMask;

  private ItemShopCartGoodsBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull AddSubUtils addSub, @NonNull TextView ivDelete, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSelect, @NonNull ConstraintLayout layoutContent,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView tvMoney,
      @NonNull TextView tvNoStock, @NonNull TextView tvSku, @NonNull TextView tvTitle,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.addSub = addSub;
    this.ivDelete = ivDelete;
    this.ivLogo = ivLogo;
    this.ivSelect = ivSelect;
    this.layoutContent = layoutContent;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvMoney = tvMoney;
    this.tvNoStock = tvNoStock;
    this.tvSku = tvSku;
    this.tvTitle = tvTitle;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCartGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCartGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root must be a SwipeMenuLayout, since bind casts the root to it twice.
    View root = inflater.inflate(R.layout.item_shop_cart_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCartGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Ten ids are tried from add_sub to v_mask; if tv_sku alone is missing, seven lookups succeed,
    // id is left at R.id.tv_sku, and tv_title and v_mask are never searched.
    missingId: {
      id = R.id.add_sub;
      AddSubUtils addSub = rootView.findViewById(id);
      if (addSub == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      TextView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root fills this field directly, with no lookup; the cast sits between lookups, so a
      // root of another type throws ClassCastException only after the first five ids were found.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_no_stock;
      TextView tvNoStock = rootView.findViewById(id);
      if (tvNoStock == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = rootView.findViewById(id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      return new ItemShopCartGoodsBinding((SwipeMenuLayout) rootView, addSub, ivDelete, ivLogo,
          ivSelect, layoutContent, swipeMenuLayout, tvMoney, tvNoStock, tvSku, tvTitle, vMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
