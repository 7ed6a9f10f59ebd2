/*
 * Holds typed references to the views of the activity_ad layout, plus static factories that
 * inflate that layout or attach to a view tree that already exists. Each overload without a
 * component argument supplies DataBindingUtil.getDefaultComponent() and forwards to the deprecated
 * overload, which does the work through inflateInternal or the base bind with
 * R.layout.activity_ad. The concrete subclass finds the views and passes them into the protected
 * constructor in a fixed order, so every field is set once and never reassigned.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.xicheapp.R;
import com.prilenia.xicheapp.widget.danmaku.AdDanmakuView;

/**
 * Abstract so that a layout-specific subclass can supply the view lookup and the rebinding logic;
 * callers only use the public final view fields and the static factories.
 */
public abstract class ActivityAdBinding extends ViewDataBinding {
  @NonNull
  public final CardView adCard;

  @NonNull
  public final CardView cardTask;

  @NonNull
  public final AdDanmakuView danmakuView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDoTaskText;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final FrameLayout layoutBottomAd;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final View vBottomHelp;

  @NonNull
  public final View vTopHelp;

  /**
   * Views arrive by position, so the argument order must match the casts in the subclass, or a
   * view lands in the wrong field or fails its cast. _localFieldCount is the number of observable
   * fields the base class tracks; the subclass passes 0.
   */
  protected ActivityAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView adCard, CardView cardTask, AdDanmakuView danmakuView, ImageView ivBack,
      ImageView ivDoTaskText, ImageView ivTopBg, FrameLayout layoutBottomAd,
      ConstraintLayout layoutCard, RecyclerView rcView, ConstraintLayout rootLayout, TextView tvExp,
      TextView tvIntegral, TextView tvTask, View vBottomHelp, View vTopHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adCard = adCard;
    this.cardTask = cardTask;
    this.danmakuView = danmakuView;
    this.ivBack = ivBack;
    this.ivDoTaskText = ivDoTaskText;
    this.ivTopBg = ivTopBg;
    this.layoutBottomAd = layoutBottomAd;
    this.layoutCard = layoutCard;
    this.rcView = rcView;
    this.rootLayout = rootLayout;
    this.tvExp = tvExp;
    this.tvIntegral = tvIntegral;
    this.tvTask = tvTask;
    this.vBottomHelp = vBottomHelp;
    this.vTopHelp = vTopHelp;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
   * returned binding's root view itself.
   */
  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads still do the real work; the non-deprecated ones only fill in the
   * default component.
   */
  @NonNull
  @Deprecated
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdBinding>inflateInternal(inflater, R.layout.activity_ad, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout's root view is not attached anywhere until the caller adds it, for
   * example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdBinding>inflateInternal(inflater, R.layout.activity_ad, null, false, component);
  }

  /**
   * No views are created here: the fields refer to views already inside the given tree, which is
   * expected to come from activity_ad, since the result is cast to this type.
   */
  public static ActivityAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAdBinding)bind(component, view, R.layout.activity_ad);
  }
}
