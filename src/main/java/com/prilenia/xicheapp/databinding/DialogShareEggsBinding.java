/*
 * Wraps the dialog_share_eggs layout, whose root is a NestedScrollView, in one object holding
 * fifteen typed view references: image views, text views, an inner ConstraintLayout and two plain
 * Views. inflate builds the tree with the given parent's layout params, optionally adds it to that
 * parent, and passes it to bind. bind resolves the ids in a fixed order and constructs the binding
 * only when all fifteen are present; otherwise it throws for the first one that is absent. Every
 * field is final and assigned once, so a binding always reflects the tree it was created from.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.prilenia.xicheapp.R;

public final class DialogShareEggsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View helpBottom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivShareBg;

  @NonNull
  public final ImageView ivUserHead;

  /**
   * An inner ConstraintLayout found below the scroll root, distinct from the root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShareFriends;

  @NonNull
  public final TextView tvShareText;

  @NonNull
  public final TextView tvShareToWx;

  @NonNull
  public final View vShareToFriends;

  /**
   * Private, so instances come only from bind, and bind calls it only after every lookup returned
   * non-null.
   */
  private DialogShareEggsBinding(@NonNull NestedScrollView rootView, @NonNull View helpBottom,
      @NonNull ImageView ivClose, @NonNull ImageView ivLogo, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivShareBg, @NonNull ImageView ivUserHead,
      @NonNull ConstraintLayout layoutContent, @NonNull TextView tvAppName, @NonNull TextView tvCode,
      @NonNull TextView tvHint, @NonNull TextView tvSave, @NonNull TextView tvShareFriends,
      @NonNull TextView tvShareText, @NonNull TextView tvShareToWx,
      @NonNull View vShareToFriends) {
    this.rootView = rootView;
    this.helpBottom = helpBottom;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ivQrCode = ivQrCode;
    this.ivShareBg = ivShareBg;
    this.ivUserHead = ivUserHead;
    this.layoutContent = layoutContent;
    this.tvAppName = tvAppName;
    this.tvCode = tvCode;
    this.tvHint = tvHint;
    this.tvSave = tvSave;
    this.tvShareFriends = tvShareFriends;
    this.tvShareText = tvShareText;
    this.tvShareToWx = tvShareToWx;
    this.vShareToFriends = vShareToFriends;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareEggsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareEggsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; the addView below does that only when asked,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_eggs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareEggsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break out of this block skips the constructor and falls to the shared exception below,
    // so one error path serves all fifteen lookups.
    missingId: {
      // findViewById searches the root and its descendants. If an id repeats in the tree, the
      // first match in traversal order is the one bound.
      id = R.id.help_bottom;
      View helpBottom = rootView.findViewById(id);
      if (helpBottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_share_bg;
      ImageView ivShareBg = rootView.findViewById(id);
      if (ivShareBg == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // Assigning to ConstraintLayout relies on findViewById's generic return type. If the view
      // with this id is another class, a ClassCastException is thrown here instead of the
      // missing-view error.
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share_friends;
      TextView tvShareFriends = rootView.findViewById(id);
      if (tvShareFriends == null) {
        break missingId;
      }

      id = R.id.tv_share_text;
      TextView tvShareText = rootView.findViewById(id);
      if (tvShareText == null) {
        break missingId;
      }

      id = R.id.tv_share_to_wx;
      TextView tvShareToWx = rootView.findViewById(id);
      if (tvShareToWx == null) {
        break missingId;
      }

      id = R.id.v_share_to_friends;
      // Like helpBottom, this is typed as View, so the lookup accepts any view class with this id.
      View vShareToFriends = rootView.findViewById(id);
      if (vShareToFriends == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView. Arguments are passed in the
      // constructor's parameter order, which differs from nothing else, so the lookup order and
      // field order match one to one.
      return new DialogShareEggsBinding((NestedScrollView) rootView, helpBottom, ivClose, ivLogo,
          ivQrCode, ivShareBg, ivUserHead, layoutContent, tvAppName, tvCode, tvHint, tvSave,
          tvShareFriends, tvShareText, tvShareToWx, vShareToFriends);
    }
    // For example, if the first eight lookups succeed and tv_code is absent, id is R.id.tv_code
    // here and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
