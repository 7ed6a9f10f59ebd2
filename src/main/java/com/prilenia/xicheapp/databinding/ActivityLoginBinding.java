/*
 * Declares final handles to the nine views of activity_login and the static entry points that
 * produce a binding for that layout. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_login, and each bind overload ends in ViewDataBinding.bind with the same
 * id. The class used is therefore chosen from the layout, not here. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent().
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.xicheapp.R;

/**
 * View references for R.layout.activity_login.
 * The mapper builds the Impl only for a root view tagged "layout/activity_login_0".
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btFinishCode;

  @NonNull
  public final CheckBox cbPrivacyHint;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etValidateCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoginByWx;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvGetValidateCode;

  /**
   * Parameters follow the field order, which is the order the Impl passes the views in.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btFinishCode, CheckBox cbPrivacyHint, EditText etInviteCode, EditText etPhone,
      EditText etValidateCode, ImageView ivClose, ImageView ivLoginByWx, TextView tvExp,
      TextView tvGetValidateCode) {
    // The fields are final, so this is the one place they are set, from views the subclass has
    // already resolved and cast.
    super(_bindingComponent, _root, _localFieldCount);
    this.btFinishCode = btFinishCode;
    this.cbPrivacyHint = cbPrivacyHint;
    this.etInviteCode = etInviteCode;
    this.etPhone = etPhone;
    this.etValidateCode = etValidateCode;
    this.ivClose = ivClose;
    this.ivLoginByWx = ivLoginByWx;
    this.tvExp = tvExp;
    this.tvGetValidateCode = tvGetValidateCode;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root supplies layout parameters, and when attachToRoot is true it
    // also receives the inflated view as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // No cast is written here; the type comes from the generic parameter, so the layout must map
    // to an ActivityLoginBinding subclass.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Delegates with the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
