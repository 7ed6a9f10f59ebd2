/*
 * Holds typed references to the views of the fragment_promoter layout: two cards, three lists, a
 * text view and a nested binding for an included layout. Inflation and binding go through the same
 * static inflate and bind overloads as the other layout bindings. The constructor only stores what
 * it is given.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.xicheapp.R;

public abstract class FragmentPromoterBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardFlow;

  @NonNull
  public final CardView cardInfo;

  /**
   * Typed as LayoutServicesFlowBinding rather than a view, so the included layout's own views are
   * reached through this binding's fields.
   */
  @NonNull
  public final LayoutServicesFlowBinding layoutFlow;

  @NonNull
  public final RecyclerView rcEquity;

  @NonNull
  public final RecyclerView rcFlow;

  @NonNull
  public final RecyclerView rcInfo;

  @NonNull
  public final TextView tvEquityTitle;

  /**
   * Because layoutFlow is itself a binding, the caller must have built it before calling this
   * constructor.
   */
  protected FragmentPromoterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardFlow, CardView cardInfo, LayoutServicesFlowBinding layoutFlow,
      RecyclerView rcEquity, RecyclerView rcFlow, RecyclerView rcInfo, TextView tvEquityTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFlow = cardFlow;
    this.cardInfo = cardInfo;
    this.layoutFlow = layoutFlow;
    this.rcEquity = rcEquity;
    this.rcFlow = rcFlow;
    this.rcInfo = rcInfo;
    this.tvEquityTitle = tvEquityTitle;
  }

  @NonNull
  public static FragmentPromoterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromoterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_promoter and builds the binding, including the
    // nested one for the included layout.
    return ViewDataBinding.<FragmentPromoterBinding>inflateInternal(inflater, R.layout.fragment_promoter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPromoterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromoterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves attaching the tree to the caller.
    return ViewDataBinding.<FragmentPromoterBinding>inflateInternal(inflater, R.layout.fragment_promoter, null, false, component);
  }

  @NonNull
  public static FragmentPromoterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromoterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns ViewDataBinding.
    return (FragmentPromoterBinding)bind(component, view, R.layout.fragment_promoter);
  }
}
