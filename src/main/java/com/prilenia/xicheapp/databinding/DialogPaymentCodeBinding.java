/*
 * Binds the dialog_payment_code layout to typed fields. inflate creates the view tree, then bind
 * finds an ImageView and a RecyclerView under the root LinearLayout and returns them in a new
 * instance. Both lookups must succeed, otherwise bind throws and names the first id it could not
 * find.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilenia.xicheapp.R;

public final class DialogPaymentCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcView;

  private DialogPaymentCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rcView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rcView = rcView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached binding: no parent supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the parent's layout params on the root without attaching it;
    // addView below attaches it only on request, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_payment_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Only checked once iv_close was found; if both views are missing, the error names iv_close
      // because the first failed lookup breaks out.
      id = R.id.rc_view;
      RecyclerView rcView = rootView.findViewById(id);
      if (rcView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, matching the type getRoot
      // returns.
      return new DialogPaymentCodeBinding((LinearLayout) rootView, ivClose, rcView);
    }
    // id still holds the id of the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
