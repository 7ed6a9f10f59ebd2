/*
 * Exposes the two text views of the payment success screen and the static ways to obtain them. The
 * inflate overloads build a new tree from activity_pay_success, while the bind overloads wrap a
 * tree that is already inflated. The overloads without a component forward to their twins with
 * DataBindingUtil's default component. ViewDataBinding resolves the concrete binding, which passes
 * the views to the protected constructor.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.xicheapp.R;

/**
 * View references for R.layout.activity_pay_success.
 * The mapper builds the Impl only for a root view tagged "layout/activity_pay_success_0".
 */
public abstract class ActivityPaySuccessBinding extends ViewDataBinding {
  /**
   * Taken from slot 2 of the mapped views, id tv_commit.
   */
  @NonNull
  public final TextView tvCommit;

  /**
   * Taken from slot 1, id tv_success. It comes after tvCommit in the parameters despite its lower
   * slot.
   */
  @NonNull
  public final TextView tvSuccess;

  /**
   * Parameters follow the field order, which is the order the Impl passes the views in.
   */
  protected ActivityPaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCommit, TextView tvSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommit = tvCommit;
    this.tvSuccess = tvSuccess;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false it stays detached but uses
    // root's layout parameters.
    return ViewDataBinding.<ActivityPaySuccessBinding>inflateInternal(inflater, R.layout.activity_pay_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout attributes on the root view are not resolved.
    return ViewDataBinding.<ActivityPaySuccessBinding>inflateInternal(inflater, R.layout.activity_pay_success, null, false, component);
  }

  public static ActivityPaySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_pay_success.
    return (ActivityPaySuccessBinding)bind(component, view, R.layout.activity_pay_success);
  }
}
