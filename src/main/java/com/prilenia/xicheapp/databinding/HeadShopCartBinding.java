/*
 * Exposes the two views of the head_shop_cart layout, an ImageView and a RecyclerView, through a
 * data-binding holder. Callers inflate the layout fresh with one of the inflate overloads, or wrap
 * an existing view with bind. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the overload that does.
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
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.xicheapp.R;

public abstract class HeadShopCartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final RecyclerView rcShopCart;

  /**
   * The subclass passes the view count and the found views, and this constructor stores ivLike and
   * rcShopCart for direct access.
   */
  protected HeadShopCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLike, RecyclerView rcShopCart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLike = ivLike;
    this.rcShopCart = rcShopCart;
  }

  @NonNull
  public static HeadShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Routes to the library inflater with R.layout.head_shop_cart. attachToRoot decides whether
    // the new view is added under root.
    return ViewDataBinding.<HeadShopCartBinding>inflateInternal(inflater, R.layout.head_shop_cart, root, attachToRoot, component);
  }

  @NonNull
  public static HeadShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<HeadShopCartBinding>inflateInternal(inflater, R.layout.head_shop_cart, null, false, component);
  }

  public static HeadShopCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadShopCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from head_shop_cart for the binding lookup by layout id to yield this
    // type.
    return (HeadShopCartBinding)bind(component, view, R.layout.head_shop_cart);
  }
}
