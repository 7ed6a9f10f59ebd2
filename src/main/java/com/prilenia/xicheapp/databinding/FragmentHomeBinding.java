/*
 * Exposes the five views of the home fragment layout as final non-null fields, along with the
 * static factories that produce them. The inflate overloads inflate fragment_home through the data
 * binding runtime, and bind wraps a root that was already inflated from it. Either way the runtime
 * constructs FragmentHomeBindingImpl, which resolves the views by id and calls the protected
 * constructor. Each non-deprecated overload delegates to a deprecated one with the default
 * component, so both paths share one implementation.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.xicheapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View references for R.layout.fragment_home.
 * The mapper builds the Impl only for a root view tagged "layout/fragment_home_0".
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivRedPacket;

  @NonNull
  public final RecyclerView rcInformation;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final TextView tvSearch;

  /**
   * Parameters follow the field order, which is the order the Impl passes the views in.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMsg, ImageView ivRedPacket, RecyclerView rcInformation,
      SmartRefreshLayout refreshView, TextView tvSearch) {
    // The local field count goes to the base class, which sizes its table of observed fields from
    // it; the Impl passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMsg = ivMsg;
    this.ivRedPacket = ivRedPacket;
    this.rcInformation = rcInformation;
    this.refreshView = refreshView;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the runtime's Impl typed as this class. With attachToRoot false, adding the view is
    // left to the caller, as a fragment's onCreateView expects.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null parent and attachToRoot false, so the root gets no layout params from
    // a container.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Same as the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated only for its explicit component argument; the one-argument bind is the form to
   * call.
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
