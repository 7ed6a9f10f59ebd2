/*
 * Exposes the single FrameLayout of R.layout.activity_dy as the typed field fragmentContainer. The
 * static inflate overloads create the view tree and the binding in one step, and bind attaches a
 * binding to a tree that already exists. The overloads without a component argument pass
 * DataBindingUtil's default component to the overloads marked deprecated.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.xicheapp.R;

public abstract class ActivityDyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Receives the container already found in the view tree. The Impl subclass passes 0 as
   * _localFieldCount because it observes no fields.
   */
  protected ActivityDyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityDyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDyBinding>inflateInternal(inflater, R.layout.activity_dy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attaching, so the returned root gets no layout params from
   * a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityDyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDyBinding>inflateInternal(inflater, R.layout.activity_dy, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated activity_dy tree.
   */
  public static ActivityDyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDyBinding)bind(component, view, R.layout.activity_dy);
  }
}
