/*
 * Binds the item_task layout: a ConstraintLayout root with an icon, four text views and a plain
 * View. inflate inflates the layout without attaching it, optionally calls addView on the parent,
 * and passes the root to bind. bind checks iv_icon, tv_exp, tv_title, tv_to_look, tv_wait_time and
 * v_line in that order. It returns a holder only if all six are found; otherwise it throws a
 * NullPointerException with the first missing id's resource name.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilenia.xicheapp.R;

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvExp;

  /**
   * Typed as AppCompatTextView rather than TextView, so the tv_title view must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvToLook;

  @NonNull
  public final TextView tvWaitTime;

  @NonNull
  public final View vLine;

  private ItemTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvExp, @NonNull AppCompatTextView tvTitle, @NonNull TextView tvToLook,
      @NonNull TextView tvWaitTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvExp = tvExp;
    this.tvTitle = tvTitle;
    this.tvToLook = tvToLook;
    this.tvWaitTime = tvWaitTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which is what
    // bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = rootView.findViewById(id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Assigning the generic findViewById result to AppCompatTextView casts it. A view of another
      // TextView type here therefore throws ClassCastException instead of taking the missing-id
      // path.
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_look;
      TextView tvToLook = rootView.findViewById(id);
      if (tvToLook == null) {
        break missingId;
      }

      id = R.id.tv_wait_time;
      TextView tvWaitTime = rootView.findViewById(id);
      if (tvWaitTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemTaskBinding((ConstraintLayout) rootView, ivIcon, tvExp, tvTitle, tvToLook,
          tvWaitTime, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
