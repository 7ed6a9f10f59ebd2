/*
 * Typed holder for the item_city_com_top layout, a LinearLayout root with two TextViews. The
 * inflate overloads create the tree and hand it to bind. bind requires both text views and calls
 * the private constructor only after both lookups succeed; otherwise it throws, naming the first
 * missing id.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilenia.xicheapp.R;

public final class ItemCityComTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShowValue;

  private ItemCityComTopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvShowValue) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvShowValue = tvShowValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityComTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityComTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The view is attached separately,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_city_com_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityComTopBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // tv_name is searched before tv_show_value, so when both are absent the message names
      // tv_name.
      id = R.id.tv_show_value;
      TextView tvShowValue = rootView.findViewById(id);
      if (tvShowValue == null) {
        break missingId;
      }

      return new ItemCityComTopBinding((LinearLayout) rootView, tvName, tvShowValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
