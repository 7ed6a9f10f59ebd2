/*
 * Typed holder for the item_category_left layout: a FrameLayout root with a TextView and a plain
 * View. The inflate overloads inflate and delegate to bind. bind requires both views and returns a
 * holder only when each is found; otherwise it throws with the resource name of the first one
 * missing.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilenia.xicheapp.R;

public final class ItemCategoryLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vSelect;

  private ItemCategoryLeftBinding(@NonNull FrameLayout rootView, @NonNull TextView tvName,
      @NonNull View vSelect) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryLeftBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The text view is checked first, so when both views are absent the exception names tv_name
      // and v_select is never looked up.
      id = R.id.v_select;
      View vSelect = rootView.findViewById(id);
      if (vSelect == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; a root of another type fails with
      // ClassCastException before any holder exists.
      return new ItemCategoryLeftBinding((FrameLayout) rootView, tvName, vSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
