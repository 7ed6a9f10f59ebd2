/*
 * Wraps the layout_error layout: a root LinearLayout, also exposed as stateErrorLinear, holding an
 * image view and a text view. inflate builds the tree and hands it to bind. bind resolves both
 * children by ID and throws a NullPointerException naming the first one it cannot find.
 */
package com.renrafen.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renrafen.library.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView stateErrorImg;

  @NonNull
  public final LinearLayout stateErrorLinear;

  @NonNull
  public final AppCompatTextView stateErrorText;

  private LayoutErrorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView stateErrorImg, @NonNull LinearLayout stateErrorLinear,
      @NonNull AppCompatTextView stateErrorText) {
    this.rootView = rootView;
    this.stateErrorImg = stateErrorImg;
    this.stateErrorLinear = stateErrorLinear;
    this.stateErrorText = stateErrorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params for the root while
    // returning the root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.state_error_img;
      AppCompatImageView stateErrorImg = (AppCompatImageView) rootView.findViewById(id);
      if (stateErrorImg == null) {
        break missingId;
      }

      LinearLayout stateErrorLinear = (LinearLayout) rootView;

      // id is reassigned before each lookup. So if state_error_img is found but state_error_text
      // is not, the message names state_error_text.
      id = R.id.state_error_text;
      AppCompatTextView stateErrorText = (AppCompatTextView) rootView.findViewById(id);
      if (stateErrorText == null) {
        break missingId;
      }

      return new LayoutErrorBinding((LinearLayout) rootView, stateErrorImg, stateErrorLinear,
          stateErrorText);
    }
    // getResourceName turns the numeric ID held in id into its full resource name, so the error
    // reads as the layout's ID text rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
