/*
 * Holds typed references to the views of the activity_payment_code layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate and bind path funnels into ViewDataBinding with R.layout.activity_payment_code, and the
 * overloads without a component argument fill it in from DataBindingUtil.getDefaultComponent().
 * The concrete subclass resolves each view from the layout and hands it to the protected
 * constructor, which stores it in a final field, so callers reach the views through these fields
 * instead of looking them up by id.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.xicheapp.R;

public abstract class ActivityPaymentCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCaidai;

  @NonNull
  public final ImageView ivCaidaiBottom;

  @NonNull
  public final ImageView ivCaidaiMiddle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RecyclerView rcOperate;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final View vCodeBg;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vRcLine;

  /**
   * Stores views that the subclass has already located; the parameter order alone decides which
   * field receives which view, so swapping two ImageView arguments at the call site would compile
   * and bind the wrong fields.
   */
  protected ActivityPaymentCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCaidai, ImageView ivCaidaiBottom, ImageView ivCaidaiMiddle, ImageView ivClose,
      ImageView ivLogo, ImageView ivQrCode, RecyclerView rcOperate, NestedScrollView scrollView,
      TextView tvHint, TextView tvSelect, TextView tvStoreName, View vCodeBg, View vLine,
      View vRcLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCaidai = ivCaidai;
    this.ivCaidaiBottom = ivCaidaiBottom;
    this.ivCaidaiMiddle = ivCaidaiMiddle;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ivQrCode = ivQrCode;
    this.rcOperate = rcOperate;
    this.scrollView = scrollView;
    this.tvHint = tvHint;
    this.tvSelect = tvSelect;
    this.tvStoreName = tvStoreName;
    this.vCodeBg = vCodeBg;
    this.vLine = vLine;
    this.vRcLine = vRcLine;
  }

  @NonNull
  public static ActivityPaymentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Gives the same result as calling the four-argument overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentCodeBinding>inflateInternal(inflater, R.layout.activity_payment_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view comes back detached and the
    // caller must add it, for example through setContentView(getRoot()).
    return ViewDataBinding.<ActivityPaymentCodeBinding>inflateInternal(inflater, R.layout.activity_payment_code, null, false, component);
  }

  @NonNull
  public static ActivityPaymentCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed on selects the binding for this layout, and the cast holds only when
    // the view is the root of activity_payment_code.
    return (ActivityPaymentCodeBinding)bind(component, view, R.layout.activity_payment_code);
  }
}
