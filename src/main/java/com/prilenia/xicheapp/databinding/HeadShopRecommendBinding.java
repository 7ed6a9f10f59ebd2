/*
 * Wraps the head_shop_recommend layout, exposing its CardBanner, its root ConstraintLayout and a
 * RecyclerView as non-null final fields. There are two creation paths. inflate builds a new tree
 * from R.layout.head_shop_recommend, and bind attaches to a tree that already exists. In both
 * paths the short overloads supply the default binding component and forward to the overloads that
 * accept one explicitly.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.xicheapp.R;
import com.prilenia.xicheapp.widget.banner.CardBanner;

public abstract class HeadShopRecommendBinding extends ViewDataBinding {
  @NonNull
  public final CardBanner banner;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView rcMallType;

  /**
   * The three views arrive already resolved from the subclass, which takes them from its mapped
   * bindings array. layoutTop is the root of the layout.
   */
  protected HeadShopRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardBanner banner, ConstraintLayout layoutTop, RecyclerView rcMallType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.layoutTop = layoutTop;
    this.rcMallType = rcMallType;
  }

  @NonNull
  public static HeadShopRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which keeps callers from having to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadShopRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflater produces the concrete binding for this layout id. When root is non-null
    // it provides layout parameters even without attaching.
    return ViewDataBinding.<HeadShopRecommendBinding>inflateInternal(inflater, R.layout.head_shop_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static HeadShopRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadShopRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachment set to false, the result is a standalone view tree.
    return ViewDataBinding.<HeadShopRecommendBinding>inflateInternal(inflater, R.layout.head_shop_recommend, null, false, component);
  }

  public static HeadShopRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadShopRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id and casts the general result to HeadShopRecommendBinding.
    return (HeadShopRecommendBinding)bind(component, view, R.layout.head_shop_recommend);
  }
}
