/*
 * Gives typed access to the activity_product_mall views: the ImageView ivMore and three
 * RecyclerViews, rcChildType, rcLeft and rcRight. The static inflate and bind methods all pass
 * R.layout.activity_product_mall down to ViewDataBinding. Each short overload supplies
 * DataBindingUtil.getDefaultComponent() and calls its longer sibling. A subclass locates the views
 * and passes them to the protected constructor, which keeps them in final fields.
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

public abstract class ActivityProductMallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rcChildType;

  @NonNull
  public final RecyclerView rcLeft;

  @NonNull
  public final RecyclerView rcRight;

  /**
   * The three RecyclerView parameters are assigned by position, so their order at the call site
   * alone decides which list each field refers to.
   */
  protected ActivityProductMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore, RecyclerView rcChildType, RecyclerView rcLeft, RecyclerView rcRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.rcChildType = rcChildType;
    this.rcLeft = rcLeft;
    this.rcRight = rcRight;
  }

  @NonNull
  public static ActivityProductMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component here, then the four-argument form does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductMallBinding>inflateInternal(inflater, R.layout.activity_product_mall, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view gets no container layout params and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityProductMallBinding>inflateInternal(inflater, R.layout.activity_product_mall, null, false, component);
  }

  @NonNull
  public static ActivityProductMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductMallBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is chosen by the layout id and then cast, so the view
    // must be the root of this layout.
    return (ActivityProductMallBinding)bind(component, view, R.layout.activity_product_mall);
  }
}
