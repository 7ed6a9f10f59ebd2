/*
 * Gives typed, non-null access to the five views of the add-to-cart dialog layout, along with the
 * static entry points that create or attach a binding for it. Callers either inflate through an
 * inflate overload or wrap an existing root with bind. Both routes end in the data binding
 * runtime, which builds the concrete Impl subclass and passes the views into the protected
 * constructor. The fields are final, so a binding keeps the same view references for its whole
 * life.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.xicheapp.R;
import com.prilenia.xicheapp.widget.AddSubUtils;

/**
 * Holds the views of R.layout.dialog_add_cart: the SKU list, the quantity stepper and the two
 * buttons.
 */
public abstract class DialogAddCartBinding extends ViewDataBinding {
  @NonNull
  public final AddSubUtils addSub;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcSku;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvBuy;

  /**
   * Only subclasses call this. The parameter order must match the casts in the Impl, which reads
   * its bindings array slots in exactly this order.
   */
  protected DialogAddCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddSubUtils addSub, ImageView ivClose, RecyclerView rcSku, TextView tvAddCart,
      TextView tvBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSub = addSub;
    this.ivClose = ivClose;
    this.rcSku = rcSku;
    this.tvAddCart = tvAddCart;
    this.tvBuy = tvBuy;
  }

  @NonNull
  public static DialogAddCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<DialogAddCartBinding>inflateInternal(inflater, R.layout.dialog_add_cart, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<DialogAddCartBinding>inflateInternal(inflater, R.layout.dialog_add_cart, null, false, component);
  }

  public static DialogAddCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_add_cart, because the runtime chooses
    // the binding by the layout the view came from.
    return (DialogAddCartBinding)bind(component, view, R.layout.dialog_add_cart);
  }
}
