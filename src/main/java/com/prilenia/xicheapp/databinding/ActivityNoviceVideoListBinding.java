/*
 * Exposes the refresh layout and the list of the novice video screen as typed fields, and offers
 * two ways to obtain them. The inflate overloads build a new view tree from
 * activity_novice_video_list, while the bind overloads wrap a tree that is already inflated. Each
 * overload without a component argument forwards to its twin with the default component. The
 * fields are final and set in the constructor, so they cannot change for the life of the binding.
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

/**
 * View references for R.layout.activity_novice_video_list.
 * The mapper builds the Impl only for a root view tagged "layout/activity_novice_video_list_0".
 */
public abstract class ActivityNoviceVideoListBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped views, the view with id rc_view.
   */
  @NonNull
  public final RecyclerView rcView;

  /**
   * Filled from slot 0, which is the root itself, so this is the same view that getRoot() returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  /**
   * Parameters follow the field order, which is the order the Impl passes the views in.
   */
  protected ActivityNoviceVideoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcView, SmartRefreshLayout refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcView = rcView;
    this.refreshView = refreshView;
  }

  @NonNull
  public static ActivityNoviceVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoviceVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false it stays detached but still
    // takes root's layout parameters.
    return ViewDataBinding.<ActivityNoviceVideoListBinding>inflateInternal(inflater, R.layout.activity_novice_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoviceVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoviceVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout attributes on the root view are not resolved.
    return ViewDataBinding.<ActivityNoviceVideoListBinding>inflateInternal(inflater, R.layout.activity_novice_video_list, null, false, component);
  }

  public static ActivityNoviceVideoListBinding bind(@NonNull View view) {
    // The default component may be null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoviceVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_novice_video_list.
    return (ActivityNoviceVideoListBinding)bind(component, view, R.layout.activity_novice_video_list);
  }
}
