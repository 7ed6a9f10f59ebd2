/*
 * Exposes the back ImageView of activity_short_video and the static ways to create the binding.
 * Every inflate overload ends in inflateInternal with R.layout.activity_short_video. It either
 * attaches to a given parent or stays detached, and the overloads without a component pass
 * DataBindingUtil's default one. bind wraps a view that is already inflated. The concrete subclass
 * supplies the view through the protected constructor.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.xicheapp.R;

/**
 * View references for R.layout.activity_short_video.
 * The mapper builds the Impl only for a root view tagged "layout/activity_short_video_0".
 */
public abstract class ActivityShortVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * Parameters follow the field order, which is the order the Impl passes the views in.
   */
  protected ActivityShortVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack) {
    // _localFieldCount sizes the base class's table of observed fields; the Impl passes 0 because
    // the layout watches nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was set app-wide, which is null unless
    // setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the returned binding's
    // root is the inflated view itself.
    return ViewDataBinding.<ActivityShortVideoBinding>inflateInternal(inflater, R.layout.activity_short_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes have no parent to resolve against, and the
    // view is not added anywhere.
    return ViewDataBinding.<ActivityShortVideoBinding>inflateInternal(inflater, R.layout.activity_short_video, null, false, component);
  }

  public static ActivityShortVideoBinding bind(@NonNull View view) {
    // Same lookup as the inflate overloads, so a custom default component also reaches bound
    // views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShortVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_short_video.
    return (ActivityShortVideoBinding)bind(component, view, R.layout.activity_short_video);
  }
}
