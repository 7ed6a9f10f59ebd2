/*
 * Declares the public view references for activity_store_pay and the static factories that build
 * them. The concrete subclass resolves eight views and passes them to the protected constructor,
 * which stores each in a final field. Callers get an instance through inflate, which creates a new
 * view tree, or bind, which wraps a tree already inflated from this layout. The overloads without
 * a component fall back to DataBindingUtil's default one.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilenia.xicheapp.R;

/**
 * Holds the views of R.layout.activity_store_pay: the amount field, the pay type group and the
 * bonus text.
 */
public abstract class ActivityStorePayBinding extends ViewDataBinding {
  /**
   * The text field for the pay amount named in the class comment.
   */
  @NonNull
  public final EditText etPayNum;

  @NonNull
  public final RadioButton rbCdz;

  /**
   * The group holding the pay type choices; rbCdz is one of its buttons.
   */
  @NonNull
  public final RadioGroup rgPay;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSendNum;

  @NonNull
  public final TextView tvSendNumText;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Parameter order must match the Impl's super call argument for argument, because several are
   * TextView and a mix-up still compiles.
   */
  protected ActivityStorePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPayNum, RadioButton rbCdz, RadioGroup rgPay, TextView tvCommit, TextView tvHint,
      TextView tvSendNum, TextView tvSendNumText, TextView tvStoreName) {
    // _localFieldCount is the number of observable fields the subclass tracks, which is 0 for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPayNum = etPayNum;
    this.rbCdz = rbCdz;
    this.rgPay = rgPay;
    this.tvCommit = tvCommit;
    this.tvHint = tvHint;
    this.tvSendNum = tvSendNum;
    this.tvSendNumText = tvSendNumText;
    this.tvStoreName = tvStoreName;
  }

  @NonNull
  public static ActivityStorePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStorePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityStorePayBinding>inflateInternal(inflater, R.layout.activity_store_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStorePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStorePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree stays detached and the caller must add the root view itself.
    return ViewDataBinding.<ActivityStorePayBinding>inflateInternal(inflater, R.layout.activity_store_pay, null, false, component);
  }

  public static ActivityStorePayBinding bind(@NonNull View view) {
    // Forwards with the same default component the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStorePayBinding bind(@NonNull View view, @Nullable Object component) {
    // bind works only on a view inflated from activity_store_pay, because mapBindings needs that
    // layout's root tag.
    return (ActivityStorePayBinding)bind(component, view, R.layout.activity_store_pay);
  }
}
