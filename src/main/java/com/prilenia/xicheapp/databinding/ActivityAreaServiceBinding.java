/*
 * Holds typed references to the views of the activity_area_service layout and offers static
 * factories to inflate that layout or bind an existing view tree to it. Its set of fields and its
 * constructor order match ActivityCityComBinding exactly; only the layout id differs. Overloads
 * without a component argument add DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which call inflateInternal or the base bind with
 * R.layout.activity_area_service.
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
 * Abstract; a layout-specific subclass resolves the ten views and hands them to the protected
 * constructor.
 */
public abstract class ActivityAreaServiceBinding extends ViewDataBinding {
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
   * Each view arrives by position, so the order here must match the order in which the subclass
   * passes its casts. Each field is final and set only once.
   */
  protected ActivityAreaServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * With attachToRoot false, root only provides layout parameters, and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static ActivityAreaServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads do the actual inflation; the others only supply the default
   * component.
   */
  @NonNull
  @Deprecated
  public static ActivityAreaServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAreaServiceBinding>inflateInternal(inflater, R.layout.activity_area_service, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityAreaServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAreaServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAreaServiceBinding>inflateInternal(inflater, R.layout.activity_area_service, null, false, component);
  }

  /**
   * The given view must be the root of an activity_area_service tree, since the result is cast to
   * this type; the fields then point at views in that existing tree.
   */
  public static ActivityAreaServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAreaServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAreaServiceBinding)bind(component, view, R.layout.activity_area_service);
  }
}
