/*
 * Gives typed handles to the four working views of the official merchants screen: the tab
 * indicator, the pager, the agreement check box and the open button. The inflate overloads build
 * the tree from activity_official_merchants, and the bind overloads wrap a tree that already
 * exists. Overloads without a component forward to those that take one, using the default
 * component. Either path reaches ViewDataBinding, which creates the concrete binding and passes
 * the views, in field order, to the protected constructor.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.prilenia.xicheapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of R.layout.activity_official_merchants: the merchant type tabs and pager, the
 * agreement check box and the open button.
 */
public abstract class ActivityOfficialMerchantsBinding extends ViewDataBinding {
  /**
   * Slot 3 of the mapped views, id cb_protocol.
   */
  @NonNull
  public final CheckBox cbProtocol;

  /**
   * Slot 1, id magic_indicator.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Slot 4, id tv_open.
   */
  @NonNull
  public final TextView tvOpen;

  /**
   * Slot 2, id view_pager. The constructor parameters run in alphabetical field order, not slot
   * order.
   */
  @NonNull
  public final ViewPager viewPager;

  protected ActivityOfficialMerchantsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbProtocol, MagicIndicator magicIndicator, TextView tvOpen, ViewPager viewPager) {
    // The local field count passed is 0, since the layout watches no observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbProtocol = cbProtocol;
    this.magicIndicator = magicIndicator;
    this.tvOpen = tvOpen;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityOfficialMerchantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfficialMerchantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the tree stays detached, but root still supplies its layout
    // parameters.
    return ViewDataBinding.<ActivityOfficialMerchantsBinding>inflateInternal(inflater, R.layout.activity_official_merchants, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfficialMerchantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfficialMerchantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, layout attributes on the root view are not resolved.
    return ViewDataBinding.<ActivityOfficialMerchantsBinding>inflateInternal(inflater, R.layout.activity_official_merchants, null, false, component);
  }

  public static ActivityOfficialMerchantsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfficialMerchantsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_official_merchants tree and must carry that
    // layout's tag.
    return (ActivityOfficialMerchantsBinding)bind(component, view, R.layout.activity_official_merchants);
  }
}
