/*
 * Gives typed access to the views of the item_store_child layout, whose root is a FrameLayout.
 * Both inflate overloads build the layout and end in bind. bind looks up thirteen child views by
 * id in a fixed order and builds the holder only when every one is found; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id. The instance keeps no
 * other state: its fields are final references into the inflated tree, and getRoot returns the
 * view that was bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilenia.xicheapp.R;

/**
 * 店铺
 */
public final class ItemStoreChildBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to FrameLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivServiceMore;

  @NonNull
  public final ImageView ivTagsMore;

  @NonNull
  public final RecyclerView rcServiceLabel;

  @NonNull
  public final RecyclerView rcTagsLabel;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEva;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvSellNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewNum;

  @NonNull
  public final View vHelper;

  /**
   * Private so that instances come only from bind, which passes each view only after checking it
   * is not null.
   */
  private ItemStoreChildBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivServiceMore, @NonNull ImageView ivTagsMore,
      @NonNull RecyclerView rcServiceLabel, @NonNull RecyclerView rcTagsLabel,
      @NonNull TextView tvAddress, @NonNull TextView tvDistance, @NonNull TextView tvEva,
      @NonNull TextView tvReturn, @NonNull TextView tvSellNum, @NonNull TextView tvTitle,
      @NonNull TextView tvViewNum, @NonNull View vHelper) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivServiceMore = ivServiceMore;
    this.ivTagsMore = ivTagsMore;
    this.rcServiceLabel = rcServiceLabel;
    this.rcTagsLabel = rcTagsLabel;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvEva = tvEva;
    this.tvReturn = tvReturn;
    this.tvSellNum = tvSellNum;
    this.tvTitle = tvTitle;
    this.tvViewNum = tvViewNum;
    this.vHelper = vHelper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the call returns the inflated root
    // itself. The parent only supplies layout params, and attaching is done by addView. When
    // attachToParent is true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_store_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, so control falls through to
    // the throw with id still holding the id that failed. When several views are missing, the
    // first one in this order is reported.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_service_more;
      ImageView ivServiceMore = rootView.findViewById(id);
      if (ivServiceMore == null) {
        break missingId;
      }

      id = R.id.iv_tags_more;
      ImageView ivTagsMore = rootView.findViewById(id);
      if (ivTagsMore == null) {
        break missingId;
      }

      id = R.id.rc_service_label;
      RecyclerView rcServiceLabel = rootView.findViewById(id);
      if (rcServiceLabel == null) {
        break missingId;
      }

      id = R.id.rc_tags_label;
      RecyclerView rcTagsLabel = rootView.findViewById(id);
      if (rcTagsLabel == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_eva;
      TextView tvEva = rootView.findViewById(id);
      if (tvEva == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_sell_num;
      TextView tvSellNum = rootView.findViewById(id);
      if (tvSellNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_num;
      TextView tvViewNum = rootView.findViewById(id);
      if (tvViewNum == null) {
        break missingId;
      }

      id = R.id.v_helper;
      View vHelper = rootView.findViewById(id);
      if (vHelper == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, for example when bind
      // is given a view from another layout.
      return new ItemStoreChildBinding((FrameLayout) rootView, ivLogo, ivServiceMore, ivTagsMore,
          rcServiceLabel, rcTagsLabel, tvAddress, tvDistance, tvEva, tvReturn, tvSellNum, tvTitle,
          tvViewNum, vHelper);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing iv_logo is
    // reported as the app package followed by :id/iv_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
