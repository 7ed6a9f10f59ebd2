/*
 * Binds the item_start_permission layout, a RelativeLayout root with two images and two texts, to
 * typed fields. Both inflate overloads hand the inflated root to bind, which fills itemPermission
 * from the root itself and finds the other four views by id in order, throwing on the first one
 * absent.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilenia.xicheapp.R;

public final class ItemStartPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root returned by getRoot; it is filled by a cast in bind, not by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout itemPermission;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvName;

  private ItemStartPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemPermission, @NonNull ImageView ivCheck, @NonNull ImageView ivIcon,
      @NonNull TextView tvExplain, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemPermission = itemPermission;
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
    this.tvExplain = tvExplain;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStartPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_start_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does not check that the view came from this layout; any RelativeLayout holding these
    // four ids binds.
    return bind(root);
  }

  @NonNull
  public static ItemStartPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when every child id is present.
      RelativeLayout itemPermission = (RelativeLayout) rootView;

      // Order is iv_check, iv_icon, tv_explain, tv_name; if iv_icon and tv_name are both missing,
      // the block exits at iv_icon and the message names it.
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemStartPermissionBinding((RelativeLayout) rootView, itemPermission, ivCheck,
          ivIcon, tvExplain, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
