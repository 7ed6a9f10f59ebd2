/*
 * Gives the shopping cart fragment typed access to six views: tvTitle, the MagicIndicator, the
 * ViewPager, and the tvAllSelect, tvAllPrice and tvCommit text views. The static inflate and bind
 * methods hand fragment_shop_cart to the data binding runtime, which creates
 * FragmentShopCartBindingImpl. That subclass finds each view by id and passes it into the
 * protected constructor, which only stores the references. The overloads without a component
 * argument fill in DataBindingUtil's default component and delegate to the deprecated ones.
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
import androidx.viewpager.widget.ViewPager;

import com.prilenia.xicheapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of R.layout.fragment_shop_cart: the title, the cart tabs and pager, and the
 * total bar.
 */
public abstract class FragmentShopCartBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views arrive already resolved and are never looked up again, since every field is final.
   */
  protected FragmentShopCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, TextView tvAllPrice, TextView tvAllSelect, TextView tvCommit,
      TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.tvAllPrice = tvAllPrice;
    this.tvAllSelect = tvAllSelect;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_shop_cart and returns the binding the runtime created for
    // its root. attachToRoot decides whether that root is added to the given parent.
    return ViewDataBinding.<FragmentShopCartBinding>inflateInternal(inflater, R.layout.fragment_shop_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so layout params from a container are not applied.
    return ViewDataBinding.<FragmentShopCartBinding>inflateInternal(inflater, R.layout.fragment_shop_cart, null, false, component);
  }

  public static FragmentShopCartBinding bind(@NonNull View view) {
    // Same as the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_shop_cart for the cast to this type to
    // hold.
    return (FragmentShopCartBinding)bind(component, view, R.layout.fragment_shop_cart);
  }
}
