/*
 * Holds the refresh layout and brand grid of activity_mall_brand, and provides the inflate and
 * bind factories for that layout. The inflate overloads go through ViewDataBinding.inflateInternal
 * and the bind overloads through ViewDataBinding.bind, both with R.layout.activity_mall_brand.
 * When no component is passed, DataBindingUtil.getDefaultComponent() is used.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.xicheapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of R.layout.activity_mall_brand, a refresh layout (the root) around the brand
 * grid.
 */
public abstract class ActivityMallBrandBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView rcView;

  /**
   * Both views must already be resolved and cast, since the fields are final and set only here.
   */
  protected ActivityMallBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout layoutRefresh, RecyclerView rcView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRefresh = layoutRefresh;
    this.rcView = rcView;
  }

  @NonNull
  public static ActivityMallBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMallBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type comes from the generic parameter, so the layout must map to an
    // ActivityMallBrandBinding subclass.
    return ViewDataBinding.<ActivityMallBrandBinding>inflateInternal(inflater, R.layout.activity_mall_brand, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMallBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMallBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a view that is not attached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityMallBrandBinding>inflateInternal(inflater, R.layout.activity_mall_brand, null, false, component);
  }

  public static ActivityMallBrandBinding bind(@NonNull View view) {
    // The view must be the root inflated from activity_mall_brand.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMallBrandBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMallBrandBinding)bind(component, view, R.layout.activity_mall_brand);
  }
}
