/*
 * Gives typed access to the single RecyclerView in the activity_all_industry layout, plus static
 * factories that inflate that layout or bind to an existing view. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which
 * call inflateInternal or the base bind with this layout id.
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

public abstract class ActivityAllIndustryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcView;

  /**
   * rcView is assigned once here by the concrete subclass and is never reassigned.
   */
  protected ActivityAllIndustryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcView = rcView;
  }

  /**
   * If root is null, nothing is attached even when attachToRoot is true, and the root view's
   * layout parameters are not resolved against a parent.
   */
  @NonNull
  public static ActivityAllIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllIndustryBinding>inflateInternal(inflater, R.layout.activity_all_industry, root, attachToRoot, component);
  }

  /**
   * Equivalent to inflating with a null parent and attachToRoot false, as the deprecated overload
   * below shows.
   */
  @NonNull
  public static ActivityAllIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllIndustryBinding>inflateInternal(inflater, R.layout.activity_all_industry, null, false, component);
  }

  /**
   * The returned binding's rcView refers to the RecyclerView already inside the given tree; no
   * views are created.
   */
  public static ActivityAllIndustryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllIndustryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAllIndustryBinding)bind(component, view, R.layout.activity_all_industry);
  }
}
