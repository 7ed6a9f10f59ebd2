/*
 * Holds typed references to the eleven named views of the activity_bind_phone layout: the text
 * fields, their labels and containers, the logo and the finish button. It also offers static
 * factories to inflate that layout or bind an existing tree. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the
 * work with R.layout.activity_bind_phone. The root view has no field here; the concrete subclass
 * keeps it privately.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.xicheapp.R;
import com.prilenia.xicheapp.widget.ClearEditText;

/**
 * Abstract; the concrete subclass looks up the views and passes them to the protected constructor,
 * so callers only read the final fields.
 */
public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView btFinish;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final ClearEditText etInvite;

  @NonNull
  public final ClearEditText etValidateCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FrameLayout layoutPhoneCode;

  @NonNull
  public final LinearLayout layoutSmsCode;

  @NonNull
  public final TextView tvGetValidateCode;

  @NonNull
  public final TextView tvInviteCodeText;

  @NonNull
  public final TextView tvPhoneCode;

  @NonNull
  public final TextView tvValidateCodeText;

  /**
   * The views are passed by position, so this parameter order must stay in step with the casts in
   * the subclass, or a field gets the wrong view or a cast fails.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btFinish, ClearEditText etAccount, ClearEditText etInvite,
      ClearEditText etValidateCode, ImageView ivLogo, FrameLayout layoutPhoneCode,
      LinearLayout layoutSmsCode, TextView tvGetValidateCode, TextView tvInviteCodeText,
      TextView tvPhoneCode, TextView tvValidateCodeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFinish = btFinish;
    this.etAccount = etAccount;
    this.etInvite = etInvite;
    this.etValidateCode = etValidateCode;
    this.ivLogo = ivLogo;
    this.layoutPhoneCode = layoutPhoneCode;
    this.layoutSmsCode = layoutSmsCode;
    this.tvGetValidateCode = tvGetValidateCode;
    this.tvInviteCodeText = tvInviteCodeText;
    this.tvPhoneCode = tvPhoneCode;
    this.tvValidateCodeText = tvValidateCodeText;
  }

  /**
   * When root is null, attachToRoot has no effect; when root is given and attachToRoot is false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller must attach the root view, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  /**
   * The fields will refer to views already in the given tree; the view is expected to come from
   * activity_bind_phone, since the result is cast to this type.
   */
  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
