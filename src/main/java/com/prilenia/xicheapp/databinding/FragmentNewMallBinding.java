/*
 * Gives typed access to the five views with ids in the fragment_new_mall layout: an EditText, an
 * ImageView, a RecyclerView, a SmartRefreshLayout and a TextView. Static inflate and bind methods
 * serve as entry points, as in the other layout bindings. The overloads without a component fill
 * in DataBindingUtil's default component, and those taking an explicit component are marked
 * deprecated.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.xicheapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentNewMallBinding extends ViewDataBinding {
  @NonNull
  public final EditText etStarch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rcHot;

  /**
   * A SmartRefreshLayout, unlike the SwipeRefreshLayout root of fragment_mine, so its refresh
   * callbacks come from that library.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final TextView tvSearch;

  /**
   * Stores the views in parameter order, so callers must pass them in exactly this order.
   */
  protected FragmentNewMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etStarch, ImageView ivDelete, RecyclerView rcHot, SmartRefreshLayout refreshView,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etStarch = etStarch;
    this.ivDelete = ivDelete;
    this.rcHot = rcHot;
    this.refreshView = refreshView;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static FragmentNewMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewMallBinding>inflateInternal(inflater, R.layout.fragment_new_mall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree unattached.
    return ViewDataBinding.<FragmentNewMallBinding>inflateInternal(inflater, R.layout.fragment_new_mall, null, false, component);
  }

  @NonNull
  public static FragmentNewMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewMallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns ViewDataBinding.
    return (FragmentNewMallBinding)bind(component, view, R.layout.fragment_new_mall);
  }
}
