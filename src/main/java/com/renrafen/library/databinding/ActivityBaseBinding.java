/*
 * Inflates or wraps the activity_base layout and exposes its root LinearLayout and the FrameLayout
 * found under it as typed fields. Both inflate overloads end in bind, which looks the FrameLayout
 * up by ID and throws if it is absent. As a result, every instance holds non-null views.
 */
package com.renrafen.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrafen.library.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout baseContentView;

  @NonNull
  public final LinearLayout baseRootView;

  private ActivityBaseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout baseContentView, @NonNull LinearLayout baseRootView) {
    this.rootView = rootView;
    this.baseContentView = baseContentView;
    this.baseRootView = baseRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from parent's layout
    // params while still returning the root itself rather than parent. Attaching happens
    // explicitly below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baseContentView;
      FrameLayout baseContentView = (FrameLayout) rootView.findViewById(id);
      if (baseContentView == null) {
        break missingId;
      }

      // The root itself is exposed as baseRootView, so no lookup is needed for it.
      LinearLayout baseRootView = (LinearLayout) rootView;

      return new ActivityBaseBinding((LinearLayout) rootView, baseContentView, baseRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
