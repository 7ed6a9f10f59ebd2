/*
 * Provides typed access to the fragment_mall_category layout, a RecyclerView held by a
 * SmartRefreshLayout that adds pull-to-refresh and load-more gestures around the list. A concrete
 * subclass supplies the two views through the protected constructor, and they stay fixed in final
 * fields. Instances come only from the static inflate and bind methods. Each of those methods
 * routes to a ViewDataBinding helper with R.layout.fragment_mall_category.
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

public abstract class FragmentMallCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  /**
   * Stores each view exactly once, so neither reference changes after construction.
   */
  protected FragmentMallCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcView, SmartRefreshLayout refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcView = rcView;
    this.refreshView = refreshView;
  }

  @NonNull
  public static FragmentMallCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app set one, and
    // delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMallCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMallCategoryBinding>inflateInternal(inflater, R.layout.fragment_mall_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMallCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that inflates without any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMallCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and nothing is attached, so the returned root has no resolved layout
    // parameters until the caller adds it to a container.
    return ViewDataBinding.<FragmentMallCategoryBinding>inflateInternal(inflater, R.layout.fragment_mall_category, null, false, component);
  }

  public static FragmentMallCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMallCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for this layout on the given view, cast from the base ViewDataBinding
    // type.
    return (FragmentMallCategoryBinding)bind(component, view, R.layout.fragment_mall_category);
  }
}
