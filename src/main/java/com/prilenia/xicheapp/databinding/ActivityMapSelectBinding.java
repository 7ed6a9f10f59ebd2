/*
 * Exposes the four views of activity_map_select and the factories that inflate or bind that
 * layout. Each inflate overload reaches ViewDataBinding.inflateInternal and each bind overload
 * reaches ViewDataBinding.bind, both with R.layout.activity_map_select. Missing components are
 * replaced by DataBindingUtil.getDefaultComponent().
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.xicheapp.R;

/**
 * View references for R.layout.activity_map_select.
 * The mapper builds the Impl only for a root view tagged "layout/activity_map_select_0".
 */
public abstract class ActivityMapSelectBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0, so it is the same view as the binding's root.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvCancel;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vBg;

  /**
   * Parameters follow the field order, which is the order the Impl passes the views in.
   */
  protected ActivityMapSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutRoot, RecyclerView rcView, TextView tvCancel, View vBg) {
    // Zero local fields comes from the subclass, so nothing observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.rcView = rcView;
    this.tvCancel = tvCancel;
    this.vBg = vBg;
  }

  @NonNull
  public static ActivityMapSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root gives layout parameters, and when attachToRoot is true it also
    // receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMapSelectBinding>inflateInternal(inflater, R.layout.activity_map_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the view comes back detached.
    return ViewDataBinding.<ActivityMapSelectBinding>inflateInternal(inflater, R.layout.activity_map_select, null, false, component);
  }

  public static ActivityMapSelectBinding bind(@NonNull View view) {
    // Uses the default component; the view must be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_map_select.
    return (ActivityMapSelectBinding)bind(component, view, R.layout.activity_map_select);
  }
}
