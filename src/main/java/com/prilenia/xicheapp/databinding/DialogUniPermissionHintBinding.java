/*
 * Declares the data-binding base type for dialog_uni_permission_hint: eleven final view fields
 * filled through a subclass constructor, plus static factories. The inflate overloads all route to
 * ViewDataBinding.inflateInternal with this layout id, either with an explicit component or with
 * DataBindingUtil's default one. bind hands the view and layout id to ViewDataBinding.bind and
 * casts what it returns to this type. View lookup and any missing-view checks are left to the
 * concrete subclass, since this class does none itself.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.xicheapp.R;

public abstract class DialogUniPermissionHintBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardHint;

  @NonNull
  public final ConstraintLayout layoutPermission;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancel2;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vLine;

  /**
   * The views arrive already resolved; _bindingComponent, _root and _localFieldCount go unchanged
   * to ViewDataBinding, which keeps the root and tracks that many observable fields.
   */
  protected DialogUniPermissionHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardHint, ConstraintLayout layoutPermission, ConstraintLayout layoutRoot,
      RecyclerView rcView, TextView tvCancel, TextView tvCancel2, TextView tvConfirm,
      TextView tvContent, TextView tvTitle, View vBg, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardHint = cardHint;
    this.layoutPermission = layoutPermission;
    this.layoutRoot = layoutRoot;
    this.rcView = rcView;
    this.tvCancel = tvCancel;
    this.tvCancel2 = tvCancel2;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vLine = vLine;
  }

  @NonNull
  public static DialogUniPermissionHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes in this package, attachToRoot is passed straight into
    // inflation, so the inflater itself attaches the root when it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUniPermissionHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data-binding machinery and returns its
    // binding; the explicit type argument only fixes the static return type.
    return ViewDataBinding.<DialogUniPermissionHintBinding>inflateInternal(inflater, R.layout.dialog_uni_permission_hint, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUniPermissionHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered on DataBindingUtil, then inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUniPermissionHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false gives a tree with no parent layout params and no attachment.
    return ViewDataBinding.<DialogUniPermissionHintBinding>inflateInternal(inflater, R.layout.dialog_uni_permission_hint, null, false, component);
  }

  public static DialogUniPermissionHintBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUniPermissionHintBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding for the given layout id; the cast narrows its
    // ViewDataBinding result to this type.
    return (DialogUniPermissionHintBinding)bind(component, view, R.layout.dialog_uni_permission_hint);
  }
}
