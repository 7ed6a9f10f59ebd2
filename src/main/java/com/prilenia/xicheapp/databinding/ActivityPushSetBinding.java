/*
 * Wraps the activity_push_set layout, whose only exposed view is the SwitchButton sbPush, and
 * supplies static inflate and bind factories for it. Short overloads fill in
 * DataBindingUtil.getDefaultComponent() and call the deprecated ones, which hand
 * R.layout.activity_push_set to ViewDataBinding.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.xicheapp.R;
import com.suke.widget.SwitchButton;

public abstract class ActivityPushSetBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton sbPush;

  /**
   * Stores the switch found by the subclass, while the local field count goes straight to
   * ViewDataBinding.
   */
  protected ActivityPushSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton sbPush) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbPush = sbPush;
  }

  @NonNull
  public static ActivityPushSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPushSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPushSetBinding>inflateInternal(inflater, R.layout.activity_push_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPushSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPushSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: the parent is null and attachToRoot is false.
    return ViewDataBinding.<ActivityPushSetBinding>inflateInternal(inflater, R.layout.activity_push_set, null, false, component);
  }

  @NonNull
  public static ActivityPushSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPushSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view that is the root of activity_push_set.
    return (ActivityPushSetBinding)bind(component, view, R.layout.activity_push_set);
  }
}
