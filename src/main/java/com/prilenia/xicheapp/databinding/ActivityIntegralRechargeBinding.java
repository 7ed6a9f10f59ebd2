/*
 * Declares the public view fields of the integral recharge layout and the static ways to get a
 * binding for it. inflate creates the views through ViewDataBinding.inflateInternal, while bind
 * wraps a view that is already inflated. The variants without a component pass DataBindingUtil's
 * default one. The concrete subclass fills the three fields through the protected constructor.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.xicheapp.R;

/**
 * View references for R.layout.activity_integral_recharge.
 * The mapper builds the Impl only for a root view tagged "layout/activity_integral_recharge_0".
 */
public abstract class ActivityIntegralRechargeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final RadioGroup rgPay;

  @NonNull
  public final TextView tvRecharge;

  /**
   * Parameters follow the field order, which is the order the Impl passes the views in.
   */
  protected ActivityIntegralRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcList, RadioGroup rgPay, TextView tvRecharge) {
    // _localFieldCount sets how many observable values the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.rcList = rcList;
    this.rgPay = rgPay;
    this.tvRecharge = tvRecharge;
  }

  @NonNull
  public static ActivityIntegralRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params even when attachToRoot is false; with true the new view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntegralRechargeBinding>inflateInternal(inflater, R.layout.activity_integral_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntegralRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntegralRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent, so the root's layout attributes from the XML take
    // effect only once the view is added to a container.
    return ViewDataBinding.<ActivityIntegralRechargeBinding>inflateInternal(inflater, R.layout.activity_integral_recharge, null, false, component);
  }

  public static ActivityIntegralRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntegralRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_integral_recharge.
    return (ActivityIntegralRechargeBinding)bind(component, view, R.layout.activity_integral_recharge);
  }
}
