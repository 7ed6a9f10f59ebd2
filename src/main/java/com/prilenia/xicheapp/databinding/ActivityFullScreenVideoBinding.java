/*
 * Exposes the single FrameLayout of R.layout.activity_full_screen_video as the typed field
 * container. The static inflate overloads build the tree and the binding together, and bind wraps
 * a tree that is already inflated. The overloads that take no component forward DataBindingUtil's
 * default component to the variants marked deprecated, which call into ViewDataBinding.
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

public abstract class ActivityFullScreenVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Takes the container already found in the view tree. The Impl subclass supplies it from
   * bindings slot 0 and passes 0 observable fields.
   */
  protected ActivityFullScreenVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. root is used as parent, and the tree is attached to it only if attachToRoot
   * is true.
   */
  @NonNull
  @Deprecated
  public static ActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFullScreenVideoBinding>inflateInternal(inflater, R.layout.activity_full_screen_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFullScreenVideoBinding>inflateInternal(inflater, R.layout.activity_full_screen_video, null, false, component);
  }

  public static ActivityFullScreenVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated activity_full_screen_video tree. The cast depends on
   * ViewDataBinding creating the binding for that layout.
   */
  @Deprecated
  public static ActivityFullScreenVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFullScreenVideoBinding)bind(component, view, R.layout.activity_full_screen_video);
  }
}
