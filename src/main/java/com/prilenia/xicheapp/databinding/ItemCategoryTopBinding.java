/*
 * Typed holder for the item_category_top layout, whose FrameLayout root contains one TextView.
 * Inflate builds the tree and forwards it to bind. bind finds the text view by id and either wraps
 * both views in a new holder or throws with the missing id's resource name.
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

public final class ItemCategoryTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvName;

  private ItemCategoryTopBinding(@NonNull FrameLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the inflater sees the parent, and always with attach set to false. Layout params come
    // from the parent, while the actual attach is the explicit addView that follows.
    View root = inflater.inflate(R.layout.item_category_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTopBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.tv_name;
      // findViewById also matches the root itself, so an id placed on the root element would
      // satisfy this lookup.
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCategoryTopBinding((FrameLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
