/*
 * Holds the views of the head_mall_category layout, a ConstraintLayout and a RecyclerView, as
 * final fields for callers to use directly. Static inflate methods build the layout through
 * ViewDataBinding.inflateInternal, and bind methods wrap a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * overloads that take one, so each path ends in one of three library calls.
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

public abstract class HeadMallCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView rcMallTop;

  /**
   * A concrete subclass calls this constructor with views it has already found, and the references
   * are stored unchanged.
   */
  protected HeadMallCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutTop, RecyclerView rcMallTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTop = layoutTop;
    this.rcMallTop = rcMallTop;
  }

  @NonNull
  public static HeadMallCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadMallCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<HeadMallCategoryBinding>inflateInternal(inflater, R.layout.head_mall_category, root, attachToRoot, component);
  }

  @NonNull
  public static HeadMallCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadMallCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag return a root view that is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<HeadMallCategoryBinding>inflateInternal(inflater, R.layout.head_mall_category, null, false, component);
  }

  public static HeadMallCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadMallCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding that is looked up by layout id, so it
    // is cast to this type here.
    return (HeadMallCategoryBinding)bind(component, view, R.layout.head_mall_category);
  }
}
