/*
 * Gives typed access to the five id-bearing views of fragment_store. Each inflate overload and
 * each bind overload resolves to ViewDataBinding.inflateInternal or the base bind with
 * R.layout.fragment_store. Those base methods build FragmentStoreBindingImpl, which hands the
 * views to the protected constructor in field order. The root LinearLayout has no field here; only
 * the Impl holds it.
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
import androidx.viewpager.widget.ViewPager;

import com.prilenia.xicheapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of R.layout.fragment_store: the location bar, the industry grid and the
 * category pager.
 */
public abstract class FragmentStoreBinding extends ViewDataBinding {
  /**
   * Slot 2 of the mapped views, id iv_search.
   */
  @NonNull
  public final ImageView ivSearch;

  /**
   * Slot 4, id magic_indicator; a tab strip from the MagicIndicator library, paired with viewPager
   * by the screen code.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Slot 3, id rc_top.
   */
  @NonNull
  public final RecyclerView rcTop;

  /**
   * Slot 1, id tv_location.
   */
  @NonNull
  public final TextView tvLocation;

  /**
   * Slot 5, id view_pager.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The view parameters are in the same alphabetical order as the fields, not in slot order; the
   * Impl reorders bindings[] to match.
   */
  protected FragmentStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearch, MagicIndicator magicIndicator, RecyclerView rcTop, TextView tvLocation,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.magicIndicator = magicIndicator;
    this.rcTop = rcTop;
    this.tvLocation = tvLocation;
    this.viewPager = viewPager;
  }

  /**
   * attachToRoot true adds the new views to root; false uses root only for layout parameters.
   */
  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout parameters come from whichever container it is later
   * added to.
   */
  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, null, false, component);
  }

  /**
   * Use this for a view already inflated from fragment_store, so it is not inflated twice.
   */
  public static FragmentStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStoreBinding)bind(component, view, R.layout.fragment_store);
  }
}
