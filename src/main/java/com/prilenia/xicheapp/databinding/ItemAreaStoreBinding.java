/*
 * Wraps the item_area_store layout, a ConstraintLayout containing one cover ImageView and four
 * TextViews. inflate creates the views detached, adds them to the parent when asked, and passes
 * the root to bind. bind checks five ids in a fixed sequence and stops at the first that is
 * missing. The holder is built only when every lookup succeeds, so each public field is non-null.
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

import com.prilenia.xicheapp.R;

public final class ItemAreaStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvActivityMoney;

  @NonNull
  public final TextView tvActivityMoneyText;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the root and the five found children, in the same order that bind looks them up.
   */
  private ItemAreaStoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvActivityMoney, @NonNull TextView tvActivityMoneyText,
      @NonNull TextView tvArea, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvActivityMoney = tvActivityMoney;
    this.tvActivityMoneyText = tvActivityMoneyText;
    this.tvArea = tvArea;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the item's XML root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root and the parent is only used for
    // layout parameters.
    View root = inflater.inflate(R.layout.item_area_store, parent, false);
    // Adding the view here requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaStoreBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order iv_cover, tv_activity_money, tv_activity_money_text, tv_area and
    // tv_title. If both tv_area and tv_title are missing, only tv_area is reported, because that
    // check comes first.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_activity_money;
      TextView tvActivityMoney = rootView.findViewById(R.id.tv_activity_money);
      if (tvActivityMoney == null) {
        break missingId;
      }

      id = R.id.tv_activity_money_text;
      TextView tvActivityMoneyText = rootView.findViewById(R.id.tv_activity_money_text);
      if (tvActivityMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(R.id.tv_area);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups return views. The root must be a ConstraintLayout for
      // the cast to succeed.
      return new ItemAreaStoreBinding((ConstraintLayout) rootView, ivCover, tvActivityMoney,
          tvActivityMoneyText, tvArea, tvTitle);
    }
    // The exception names the first missing id, which comes from the id recorded just before the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
