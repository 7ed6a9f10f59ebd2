/*
 * Gives typed access to the two views of the fragment_city_com_service layout, a RecyclerView list
 * inside a SmartRefreshLayout pull-to-refresh container. A concrete subclass finds those views and
 * passes them to the protected constructor, which keeps them in final fields. Callers get an
 * instance only through the static inflate or bind methods. Each of those methods ends in a
 * ViewDataBinding helper keyed by R.layout.fragment_city_com_service.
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

public abstract class FragmentCityComServiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  /**
   * Both views are stored once in final fields, so they cannot be replaced for the life of the
   * binding.
   */
  protected FragmentCityComServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcView, SmartRefreshLayout refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcView = rcView;
    this.refreshView = refreshView;
  }

  @NonNull
  public static FragmentCityComServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless the app registered one,
    // and lets the four-argument overload do the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCityComServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCityComServiceBinding>inflateInternal(inflater, R.layout.fragment_city_com_service, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCityComServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, so the
    // caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCityComServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCityComServiceBinding>inflateInternal(inflater, R.layout.fragment_city_com_service, null, false, component);
  }

  public static FragmentCityComServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCityComServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding that the lookup for this layout id returns on the
    // given view.
    return (FragmentCityComServiceBinding)bind(component, view, R.layout.fragment_city_com_service);
  }
}
