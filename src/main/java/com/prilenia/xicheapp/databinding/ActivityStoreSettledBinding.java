/*
 * Declares the public view references for activity_store_settled, two RecyclerViews, and the
 * static factories that create the binding. The concrete subclass looks the two lists up and
 * passes them to the protected constructor, which stores them in final fields. Callers create the
 * binding through an inflate overload, which inflates the layout, or through bind, which wraps an
 * existing tree. Overloads that take no component use DataBindingUtil's default one.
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

/**
 * Holds the two project grids of R.layout.activity_store_settled.
 */
public abstract class ActivityStoreSettledBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcFound;

  /**
   * Both fields share one type, so only the constructor's parameter order keeps each list on its
   * own field.
   */
  @NonNull
  public final RecyclerView rcProject;

  /**
   * The Impl passes rcFound first and rcProject second, matching this parameter order; swapping
   * them would still compile.
   */
  protected ActivityStoreSettledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcFound, RecyclerView rcProject) {
    // _localFieldCount tells the base class how many observable fields to track, which is 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.rcFound = rcFound;
    this.rcProject = rcProject;
  }

  @NonNull
  public static ActivityStoreSettledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent is null unless an app-wide component was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreSettledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree joins root; when false, root only shapes the layout
    // params.
    return ViewDataBinding.<ActivityStoreSettledBinding>inflateInternal(inflater, R.layout.activity_store_settled, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreSettledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreSettledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller must add the returned root to a parent.
    return ViewDataBinding.<ActivityStoreSettledBinding>inflateInternal(inflater, R.layout.activity_store_settled, null, false, component);
  }

  public static ActivityStoreSettledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreSettledBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_store_settled, because the cast assumes that
    // layout's binding comes back.
    return (ActivityStoreSettledBinding)bind(component, view, R.layout.activity_store_settled);
  }
}
