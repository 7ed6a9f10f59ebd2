/*
 * Gives typed access to the refresh layout and list of fragment_shop_recommend. The static inflate
 * and bind methods pass the layout id to ViewDataBinding, which builds
 * FragmentShopRecommendBindingImpl. That subclass fills the two final fields through the protected
 * constructor. Overloads without a component pass DataBindingUtil.getDefaultComponent(), so every
 * path ends in inflateInternal or the base bind.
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
 * Holds the views of R.layout.fragment_shop_recommend, a refresh layout (the root) around the
 * goods list.
 */
public abstract class FragmentShopRecommendBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped views, the rc_view id inside the refresh layout.
   */
  @NonNull
  public final RecyclerView rcView;

  /**
   * Filled from slot 0, the root view, so it is the same view the base class keeps as the root.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  /**
   * _localFieldCount is the number of observables the binding may watch; the Impl passes 0.
   */
  protected FragmentShopRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcView, SmartRefreshLayout refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcView = rcView;
    this.refreshView = refreshView;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentShopRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopRecommendBinding>inflateInternal(inflater, R.layout.fragment_shop_recommend, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets layout parameters only once it is added to a
   * container.
   */
  @NonNull
  public static FragmentShopRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopRecommendBinding>inflateInternal(inflater, R.layout.fragment_shop_recommend, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_shop_recommend instead of inflating a new tree.
   */
  public static FragmentShopRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShopRecommendBinding)bind(component, view, R.layout.fragment_shop_recommend);
  }
}
