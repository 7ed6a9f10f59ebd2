/*
 * Holds typed references to the views of the activity_city_com layout and offers static factories
 * to inflate that layout or bind an existing tree to it. The fields and constructor order are the
 * same as in ActivityAreaServiceBinding; only the layout id R.layout.activity_city_com differs.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads, which call inflateInternal or the base bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.prilenia.xicheapp.R;
import com.prilenia.xicheapp.app.base.BaseEmptyView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract; a layout-specific subclass finds the ten views and passes them in through the
 * protected constructor.
 */
public abstract class ActivityCityComBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialCardView cardTop;

  @NonNull
  public final CollapsingToolbarLayout layoutCollapsing;

  @NonNull
  public final BaseEmptyView layoutNoOpen;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView rcCard;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final View vCardLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views are passed by position, so this order must match the subclass's casts. Each final field
   * is assigned exactly once here.
   */
  protected ActivityCityComBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialCardView cardTop,
      CollapsingToolbarLayout layoutCollapsing, BaseEmptyView layoutNoOpen,
      MagicIndicator magicIndicator, RecyclerView rcCard, TextView tvCompanyName,
      TextView tvLocation, View vCardLine, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.cardTop = cardTop;
    this.layoutCollapsing = layoutCollapsing;
    this.layoutNoOpen = layoutNoOpen;
    this.magicIndicator = magicIndicator;
    this.rcCard = rcCard;
    this.tvCompanyName = tvCompanyName;
    this.tvLocation = tvLocation;
    this.vCardLine = vCardLine;
    this.viewPager = viewPager;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters, and the caller attaches the
   * returned root itself; when root is null, attachToRoot is ignored.
   */
  @NonNull
  public static ActivityCityComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload and the other deprecated one do the real inflation; the non-deprecated ones only
   * fill in the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityCityComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCityComBinding>inflateInternal(inflater, R.layout.activity_city_com, root, attachToRoot, component);
  }

  /**
   * Same as passing a null parent with attachToRoot false.
   */
  @NonNull
  public static ActivityCityComBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCityComBinding>inflateInternal(inflater, R.layout.activity_city_com, null, false, component);
  }

  /**
   * Binds to a view tree that already exists instead of inflating one; the view is expected to be
   * an activity_city_com root, since the result is cast to this type.
   */
  public static ActivityCityComBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityComBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCityComBinding)bind(component, view, R.layout.activity_city_com);
  }
}
