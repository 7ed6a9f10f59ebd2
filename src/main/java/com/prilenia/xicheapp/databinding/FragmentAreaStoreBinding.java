/*
 * Declares the data-binding base type for fragment_area_store: five final view fields, including
 * an EditText, a RecyclerView and a SmartRefreshLayout, filled through a subclass constructor.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id, using either
 * a passed component or DataBindingUtil's default one. bind hands the view and layout id to
 * ViewDataBinding.bind and casts the result to this type. This class does no view lookup of its
 * own.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.xicheapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAreaStoreBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView rcView;

  /**
   * The refresh layout comes from the SmartRefreshLayout library and is typed as that class, so
   * callers can use its refresh methods without a cast.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  /**
   * The view arguments are already resolved by the caller; the first three parameters go unchanged
   * to ViewDataBinding.
   */
  protected FragmentAreaStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ConstraintLayout layoutRoot, LinearLayout layoutSearch,
      RecyclerView rcView, SmartRefreshLayout refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.layoutRoot = layoutRoot;
    this.layoutSearch = layoutSearch;
    this.rcView = rcView;
    this.refreshView = refreshView;
  }

  @NonNull
  public static FragmentAreaStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot goes straight into inflation here, so the inflater attaches the root to root
    // when it is true, rather than a later addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAreaStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding produced for fragment_area_store; the type argument only fixes the
    // static result type.
    return ViewDataBinding.<FragmentAreaStoreBinding>inflateInternal(inflater, R.layout.fragment_area_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAreaStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component and a detached inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAreaStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means no parent layout params and no attachment.
    return ViewDataBinding.<FragmentAreaStoreBinding>inflateInternal(inflater, R.layout.fragment_area_store, null, false, component);
  }

  public static FragmentAreaStoreBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAreaStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding from the layout id; the cast narrows it to this
    // type.
    return (FragmentAreaStoreBinding)bind(component, view, R.layout.fragment_area_store);
  }
}
