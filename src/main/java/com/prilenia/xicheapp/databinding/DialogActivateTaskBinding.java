/*
 * Finds the activate and cancel TextViews of dialog_activate_task and holds them with the root
 * LinearLayout. Both inflate overloads inflate the layout and pass the result to bind. bind looks
 * up each required view by id, builds the binding once both exist, and otherwise throws with the
 * resource name of the first id not found.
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

/**
 * Plain view binding for dialog_activate_task. BaseViewModelDialog calls the static
 * inflate(LayoutInflater) by reflection.
 */
public final class DialogActivateTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActivate;

  @NonNull
  public final TextView tvCancel;

  private DialogActivateTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView tvActivate,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvActivate = tvActivate;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the dialog is expected to set the root as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, then adds the view manually, so the root returned
    // is the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.dialog_activate_task, parent, false);
    if (attachToParent) {
      // attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivateTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_activate;
      // findViewById searches the root and its descendants, returning null if the id is absent.
      TextView tvActivate = rootView.findViewById(id);
      if (tvActivate == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new DialogActivateTaskBinding((LinearLayout) rootView, tvActivate, tvCancel);
    }
    // Reached only by a break, with id still holding the lookup that failed. For example, if
    // tv_cancel is absent, the message names tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
