/*
 * Holds final references to the ten views of activity_start. They include two ConstraintLayouts,
 * layoutRoot and layoutPermission, the RecyclerView rcPermission, the FrameLayout splashContainer,
 * two StateTextViews and a CheckBox held in tvPrivacy. Static inflate and bind methods open the
 * layout from a LayoutInflater or from an existing view. Each route hands R.layout.activity_start
 * to ViewDataBinding and uses DataBindingUtil.getDefaultComponent() when no component is passed.
 * The concrete subclass resolves the views and passes them through the protected constructor.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrafen.library.widget.state.StateTextView;
import com.prilenia.xicheapp.R;

public abstract class ActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout layoutPermission;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView rcPermission;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final StateTextView tvAgree;

  @NonNull
  public final TextView tvHintPermission;

  @NonNull
  public final StateTextView tvNotAgree;

  /**
   * Typed as CheckBox, so checked-state calls such as isChecked apply to this field.
   */
  @NonNull
  public final CheckBox tvPrivacy;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Parameters are stored by position: tvAgree and tvNotAgree share the StateTextView type, and
   * layoutPermission and layoutRoot share ConstraintLayout, so swapping either pair at the call
   * site compiles but binds the wrong view.
   */
  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, ConstraintLayout layoutPermission, ConstraintLayout layoutRoot,
      RecyclerView rcPermission, FrameLayout splashContainer, StateTextView tvAgree,
      TextView tvHintPermission, StateTextView tvNotAgree, CheckBox tvPrivacy, TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.layoutPermission = layoutPermission;
    this.layoutRoot = layoutRoot;
    this.rcPermission = rcPermission;
    this.splashContainer = splashContainer;
    this.tvAgree = tvAgree;
    this.tvHintPermission = tvHintPermission;
    this.tvNotAgree = tvNotAgree;
    this.tvPrivacy = tvPrivacy;
    this.tvWelcome = tvWelcome;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root, since no parent is supplied and attachToRoot is false.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of activity_start for this cast to succeed.
    return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
  }
}
