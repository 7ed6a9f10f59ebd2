/*
 * Declares the data-binding class for layout_home_top and exposes its seventeen views as final
 * fields: a CardBanner, four cards, three constraint layouts, three lists and six text views. The
 * class is abstract; its constructor receives the views from a subclass, which in this document is
 * LayoutHomeTopBindingImpl. The inflate overloads go through ViewDataBinding.inflateInternal and
 * the bind overloads through ViewDataBinding.bind. Each passes the layout id and a binding
 * component, which is DataBindingUtil's default component unless one is given. Unlike the
 * view-binding classes, no per-id null check or missing-view exception appears here.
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
import com.prilenia.xicheapp.widget.banner.CardBanner;

public abstract class LayoutHomeTopBinding extends ViewDataBinding {
  @NonNull
  public final CardBanner banner;

  @NonNull
  public final CardView cardAction;

  @NonNull
  public final CardView cardHotGroup;

  @NonNull
  public final CardView cardHotSale;

  @NonNull
  public final CardView cardInformation;

  @NonNull
  public final ConstraintLayout layoutMerchants;

  @NonNull
  public final ConstraintLayout layoutOfficial;

  @NonNull
  public final ConstraintLayout layoutStoreSettled;

  @NonNull
  public final RecyclerView rcAction;

  @NonNull
  public final RecyclerView rcHotGroup;

  @NonNull
  public final RecyclerView rcHotSale;

  @NonNull
  public final TextView tvHotGroupMore;

  @NonNull
  public final TextView tvHotGroupTitle;

  @NonNull
  public final TextView tvHotSaleMore;

  @NonNull
  public final TextView tvHotSaleTitle;

  @NonNull
  public final TextView tvInformationMore;

  @NonNull
  public final TextView tvInformationTitle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass here
   * passes 0.
   */
  protected LayoutHomeTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardBanner banner, CardView cardAction, CardView cardHotGroup, CardView cardHotSale,
      CardView cardInformation, ConstraintLayout layoutMerchants, ConstraintLayout layoutOfficial,
      ConstraintLayout layoutStoreSettled, RecyclerView rcAction, RecyclerView rcHotGroup,
      RecyclerView rcHotSale, TextView tvHotGroupMore, TextView tvHotGroupTitle,
      TextView tvHotSaleMore, TextView tvHotSaleTitle, TextView tvInformationMore,
      TextView tvInformationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.cardAction = cardAction;
    this.cardHotGroup = cardHotGroup;
    this.cardHotSale = cardHotSale;
    this.cardInformation = cardInformation;
    this.layoutMerchants = layoutMerchants;
    this.layoutOfficial = layoutOfficial;
    this.layoutStoreSettled = layoutStoreSettled;
    this.rcAction = rcAction;
    this.rcHotGroup = rcHotGroup;
    this.rcHotSale = rcHotSale;
    this.tvHotGroupMore = tvHotGroupMore;
    this.tvHotGroupTitle = tvHotGroupTitle;
    this.tvHotSaleMore = tvHotSaleMore;
    this.tvHotSaleTitle = tvHotSaleTitle;
    this.tvInformationMore = tvInformationMore;
    this.tvInformationTitle = tvInformationTitle;
  }

  @NonNull
  public static LayoutHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. attachToRoot is passed straight to the library, unlike the
    // view-binding classes, which always inflate detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_home_top into root and returns the binding the library
    // creates for it, typed as LayoutHomeTopBinding.
    return ViewDataBinding.<LayoutHomeTopBinding>inflateInternal(inflater, R.layout.layout_home_top, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LayoutHomeTopBinding>inflateInternal(inflater, R.layout.layout_home_top, null, false, component);
  }

  @NonNull
  public static LayoutHomeTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the binding for this layout from an existing view; the
    // result is cast to this type.
    return (LayoutHomeTopBinding)bind(component, view, R.layout.layout_home_top);
  }
}
