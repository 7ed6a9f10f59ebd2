/*
 * Exposes seven views of the fragment_city_store layout as typed final fields: a search box and an
 * area selector above a refreshable list, all inside a ConstraintLayout root. A concrete subclass
 * locates the views and hands them to the protected constructor. Outside code works only through
 * the static inflate and bind methods. Every one of those methods funnels into a ViewDataBinding
 * helper keyed by R.layout.fragment_city_store, and the shorter overloads fill in
 * DataBindingUtil's default component.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.xicheapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCityStoreBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout layoutArea;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final TextView tvArea;

  /**
   * The argument order must match the subclass call exactly, because layoutArea and layoutSearch
   * share the LinearLayout type and a swap would still compile.
   */
  protected FragmentCityStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, LinearLayout layoutArea, ConstraintLayout layoutRoot,
      LinearLayout layoutSearch, RecyclerView rcView, SmartRefreshLayout refreshView,
      TextView tvArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.layoutArea = layoutArea;
    this.layoutRoot = layoutRoot;
    this.layoutSearch = layoutSearch;
    this.rcView = rcView;
    this.refreshView = refreshView;
    this.tvArea = tvArea;
  }

  @NonNull
  public static FragmentCityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered, so all real inflation
    // happens in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCityStoreBinding>inflateInternal(inflater, R.layout.fragment_city_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root is detached and its layout
    // parameters are unresolved until the caller adds it to a container.
    return ViewDataBinding.<FragmentCityStoreBinding>inflateInternal(inflater, R.layout.fragment_city_store, null, false, component);
  }

  public static FragmentCityStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCityStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for this layout on the given view and narrows it to the typed
    // subclass.
    return (FragmentCityStoreBinding)bind(component, view, R.layout.fragment_city_store);
  }
}
