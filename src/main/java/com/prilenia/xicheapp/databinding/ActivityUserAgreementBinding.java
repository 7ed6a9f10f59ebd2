/*
 * Exposes the WebView of activity_user_agreement and the static ways to obtain it. The inflate
 * overloads all end in inflateInternal with R.layout.activity_user_agreement. Those without a
 * parent inflate detached, and those without a component use DataBindingUtil's default one. bind
 * wraps a tree that is already inflated. The concrete subclass supplies the WebView through the
 * protected constructor.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.xicheapp.R;

/**
 * View references for R.layout.activity_user_agreement.
 * The mapper builds the Impl only for a root view tagged "layout/activity_user_agreement_0".
 */
public abstract class ActivityUserAgreementBinding extends ViewDataBinding {
  /**
   * The single child view the binding keeps; the root itself stays on the base class.
   */
  @NonNull
  public final WebView webView;

  /**
   * Parameters follow the field order, which is the order the Impl passes the views in.
   */
  protected ActivityUserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    // _localFieldCount sizes observable-field tracking in the base class; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params and the tree is returned
    // unattached.
    return ViewDataBinding.<ActivityUserAgreementBinding>inflateInternal(inflater, R.layout.activity_user_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the inflated root keeps no parent-derived layout params and is not added
    // anywhere.
    return ViewDataBinding.<ActivityUserAgreementBinding>inflateInternal(inflater, R.layout.activity_user_agreement, null, false, component);
  }

  public static ActivityUserAgreementBinding bind(@NonNull View view) {
    // Forwards with the default component so bound and inflated instances see the same component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_user_agreement.
    return (ActivityUserAgreementBinding)bind(component, view, R.layout.activity_user_agreement);
  }
}
