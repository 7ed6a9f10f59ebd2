/*
 * Exposes the seven views of activity_mall as public final fields, and creates bindings for that
 * layout through inflate or bind. The inflate overloads pass R.layout.activity_mall to
 * ViewDataBinding.inflateInternal, the bind overloads pass it to ViewDataBinding.bind, and the
 * forms without a component supply DataBindingUtil.getDefaultComponent(). The fields are filled
 * once, in the constructor, by the subclass that resolved the views.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.prilenia.xicheapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of R.layout.activity_mall: a collapsing header image and toolbar, the category
 * tabs and their pager.
 */
public abstract class ActivityMallBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views arrive in field order, which here is alphabetical by name and differs from their slot
   * order in the layout map; the subclass does the reordering.
   */
  protected ActivityMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView ivTop, MagicIndicator magicIndicator, Toolbar toolbar,
      TextView toolbarTitle, TextView tvIntegral, ViewPager viewPager) {
    // The local field count comes from the subclass, which passes zero, so no observables are
    // tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.ivTop = ivTop;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvIntegral = tvIntegral;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root gives layout parameters, and when attachToRoot is true it also
    // receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned type follows from the generic parameter, so the layout id must map to an
    // ActivityMallBinding subclass.
    return ViewDataBinding.<ActivityMallBinding>inflateInternal(inflater, R.layout.activity_mall, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the view is returned unattached.
    return ViewDataBinding.<ActivityMallBinding>inflateInternal(inflater, R.layout.activity_mall, null, false, component);
  }

  public static ActivityMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMallBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast assumes the binding built for
    // R.layout.activity_mall.
    return (ActivityMallBinding)bind(component, view, R.layout.activity_mall);
  }
}
