/*
 * Binds the item_property layout, a LinearLayout root with two text views, tv_property_name and
 * tv_property_num, to typed fields. The inflate overloads create the view tree and defer to bind
 * for the id lookups.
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

public final class ItemPropertyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPropertyName;

  @NonNull
  public final TextView tvPropertyNum;

  /**
   * Private, so instances come only from bind, which sets every field to a view it actually found.
   */
  private ItemPropertyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPropertyName, @NonNull TextView tvPropertyNum) {
    this.rootView = rootView;
    this.tvPropertyName = tvPropertyName;
    this.tvPropertyNum = tvPropertyNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropertyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in declaration order, so when both views are absent the message names
    // tv_property_name, the first one checked, and the second is never searched.
    missingId: {
      id = R.id.tv_property_name;
      TextView tvPropertyName = rootView.findViewById(id);
      if (tvPropertyName == null) {
        break missingId;
      }

      id = R.id.tv_property_num;
      TextView tvPropertyNum = rootView.findViewById(id);
      if (tvPropertyNum == null) {
        break missingId;
      }

      return new ItemPropertyBinding((LinearLayout) rootView, tvPropertyName, tvPropertyNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException rather than as null fields, so callers may
    // use the public fields without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
