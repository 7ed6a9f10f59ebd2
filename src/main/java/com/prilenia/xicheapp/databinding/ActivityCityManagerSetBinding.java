/*
 * Gives typed access to three views of R.layout.activity_city_manager_set: the RecyclerView
 * rcView, the SmartRefreshLayout refreshView and the TextView tvCityName. Callers get an instance
 * in one of two ways. The static inflate overloads build the view tree and the binding together,
 * while bind wraps a tree that is already inflated. Both routes go through ViewDataBinding, which
 * creates the concrete subclass and passes the views it found to the protected constructor.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.xicheapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCityManagerSetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final TextView tvCityName;

  /**
   * Only subclasses call this, and they pass the three views already located in the inflated tree.
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected ActivityCityManagerSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcView, SmartRefreshLayout refreshView, TextView tvCityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcView = rcView;
    this.refreshView = refreshView;
    this.tvCityName = tvCityName;
  }

  /**
   * Uses the app-wide default binding component. If attachToRoot is true, the inflated tree is
   * added to root; otherwise root only supplies layout params.
   */
  @NonNull
  public static ActivityCityManagerSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityManagerSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCityManagerSetBinding>inflateInternal(inflater, R.layout.activity_city_manager_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCityManagerSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The one-argument inflate reaches this with the default component and
   * inflates with no parent and no attaching.
   */
  @NonNull
  @Deprecated
  public static ActivityCityManagerSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCityManagerSetBinding>inflateInternal(inflater, R.layout.activity_city_manager_set, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_city_manager_set tree. The cast relies on
   * ViewDataBinding returning the binding created for that layout.
   */
  public static ActivityCityManagerSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityManagerSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCityManagerSetBinding)bind(component, view, R.layout.activity_city_manager_set);
  }
}
