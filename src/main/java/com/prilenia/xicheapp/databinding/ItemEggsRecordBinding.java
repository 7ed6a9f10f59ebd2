/*
 * Typed holder for the item_eggs_record layout: a ConstraintLayout root with an ImageView and two
 * TextViews. The inflate overloads build the tree and pass it to bind. bind looks the three views
 * up in order and calls the private constructor only when all are found. The first missing one
 * ends the search, and its resource name goes into a NullPointerException.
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

public final class ItemEggsRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTime;

  private ItemEggsRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivShare,
      @NonNull TextView tvSummary, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.tvSummary = tvSummary;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEggsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEggsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, since false is passed; the parent contributes only layout
    // params. Attaching is the separate addView step, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_eggs_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEggsRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      // When iv_share and tv_summary exist but tv_time does not, id is R.id.tv_time at the break,
      // and the message ends with that id's resource name.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemEggsRecordBinding((ConstraintLayout) rootView, ivShare, tvSummary, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
