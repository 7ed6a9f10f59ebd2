/*
 * Gives the cart child page typed access to its list, rcLike, and to the SmartRefreshLayout that
 * is the layout's root. FragmentShopCartChildBindingImpl passes slot 0, the root itself, as
 * refreshView, so refreshView and getRoot() are the same view. The static inflate and bind methods
 * route fragment_shop_cart_child through the data binding runtime, and the overloads without a
 * component fill in DataBindingUtil's default.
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
 * Holds the views of R.layout.fragment_shop_cart_child, a refresh layout (the root) around the
 * list.
 */
public abstract class FragmentShopCartChildBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcLike;

  @NonNull
  public final SmartRefreshLayout refreshView;

  /**
   * Stores the two resolved views. refreshView is also the binding's root, so replacing the root
   * layout type changes this parameter too.
   */
  protected FragmentShopCartChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcLike, SmartRefreshLayout refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcLike = rcLike;
    this.refreshView = refreshView;
  }

  @NonNull
  public static FragmentShopCartChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopCartChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the refresh layout to root; false only borrows root's layout params.
    return ViewDataBinding.<FragmentShopCartChildBinding>inflateInternal(inflater, R.layout.fragment_shop_cart_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopCartChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopCartChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout params are taken from a container.
    return ViewDataBinding.<FragmentShopCartChildBinding>inflateInternal(inflater, R.layout.fragment_shop_cart_child, null, false, component);
  }

  public static FragmentShopCartChildBinding bind(@NonNull View view) {
    // Same as the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopCartChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the refresh layout inflated from fragment_shop_cart_child.
    return (FragmentShopCartChildBinding)bind(component, view, R.layout.fragment_shop_cart_child);
  }
}
