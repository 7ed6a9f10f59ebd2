/*
 * Declares the typed holder for the activity_indystry layout, exposing its MagicIndicator and
 * ViewPager as non-null fields set once by the protected constructor. The static inflate and bind
 * overloads all resolve through ViewDataBinding using R.layout.activity_indystry, and the
 * overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.prilenia.xicheapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityIndystryBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * A subclass passes the two views already found in the inflated tree, in this order.
   */
  protected ActivityIndystryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityIndystryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the view is added to root; when it is false, a non-null root only
    // lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIndystryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIndystryBinding>inflateInternal(inflater, R.layout.activity_indystry, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIndystryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIndystryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so the result stands alone.
    return ViewDataBinding.<ActivityIndystryBinding>inflateInternal(inflater, R.layout.activity_indystry, null, false, component);
  }

  public static ActivityIndystryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIndystryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_indystry.
    return (ActivityIndystryBinding)bind(component, view, R.layout.activity_indystry);
  }
}
