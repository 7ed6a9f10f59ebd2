/*
 * Exposes fragment_video's root FrameLayout, its inner fragment container and a status TextView.
 * The static inflate overloads pass R.layout.fragment_video to ViewDataBinding.inflateInternal,
 * and the bind overloads pass it to the base bind. Both return the Impl, which fills the three
 * final fields through the protected constructor. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.xicheapp.R;

/**
 * View references for R.layout.fragment_video.
 * The mapper builds the Impl only for a root view tagged "layout/fragment_video_0".
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {
  /**
   * Slot 1, id fragment_container; a FrameLayout that other code can place a fragment into.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Slot 0, the root itself, so it is the same view as getRoot().
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Slot 2, id tv_state.
   */
  @NonNull
  public final TextView tvState;

  /**
   * Parameters follow the field order, which is the order the Impl passes the views in.
   */
  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, FrameLayout rootView, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.rootView = rootView;
    this.tvState = tvState;
  }

  /**
   * With attachToRoot true the inflated tree joins root; with false, root only shapes the layout
   * parameters.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the root has no container layout parameters until it is added to one.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, null, false, component);
  }

  /**
   * Reuses a view that is already inflated, instead of inflating fragment_video again.
   */
  public static FragmentVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_video.
    return (FragmentVideoBinding)bind(component, view, R.layout.fragment_video);
  }
}
