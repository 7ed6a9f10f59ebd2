/*
 * Exposes ten views of activity_open_project as final fields and offers the static ways to reach
 * them. The inflate overloads create a new tree from the layout, and the bind overloads wrap a
 * tree that was already inflated. Each overload without a component forwards to its twin with
 * DataBindingUtil's default component. Both routes end in ViewDataBinding, which creates the
 * concrete binding and passes the views to the protected constructor in parameter order, which is
 * alphabetical by field name.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.xicheapp.R;

/**
 * Holds the views of R.layout.activity_open_project: the project text, the industry, coupon and
 * cost rows, the agreement check box and the open button.
 */
public abstract class ActivityOpenProjectBinding extends ViewDataBinding {
  /**
   * Slot 10, id btn_open.
   */
  @NonNull
  public final TextView btnOpen;

  /**
   * Slot 9, id cb_protocol.
   */
  @NonNull
  public final CheckBox cbProtocol;

  /**
   * Slot 1, id iv_back.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * Slot 4, id rc_flow_text; the only RecyclerView among these fields.
   */
  @NonNull
  public final RecyclerView rcFlowText;

  /**
   * Slot 7, id tv_coupon.
   */
  @NonNull
  public final TextView tvCoupon;

  /**
   * Slot 8, id tv_final_cost.
   */
  @NonNull
  public final TextView tvFinalCost;

  /**
   * Slot 5, id tv_industry.
   */
  @NonNull
  public final TextView tvIndustry;

  /**
   * Slot 6, id tv_industry_price.
   */
  @NonNull
  public final TextView tvIndustryPrice;

  /**
   * Slot 3, id tv_project_introduce.
   */
  @NonNull
  public final TextView tvProjectIntroduce;

  /**
   * Slot 2, id tv_project_title.
   */
  @NonNull
  public final TextView tvProjectTitle;

  /**
   * Parameters run alphabetically, so the Impl reorders its slots: btnOpen takes slot 10 first and
   * tvProjectTitle takes slot 2 last.
   */
  protected ActivityOpenProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOpen, CheckBox cbProtocol, ImageView ivBack, RecyclerView rcFlowText,
      TextView tvCoupon, TextView tvFinalCost, TextView tvIndustry, TextView tvIndustryPrice,
      TextView tvProjectIntroduce, TextView tvProjectTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpen = btnOpen;
    this.cbProtocol = cbProtocol;
    this.ivBack = ivBack;
    this.rcFlowText = rcFlowText;
    this.tvCoupon = tvCoupon;
    this.tvFinalCost = tvFinalCost;
    this.tvIndustry = tvIndustry;
    this.tvIndustryPrice = tvIndustryPrice;
    this.tvProjectIntroduce = tvProjectIntroduce;
    this.tvProjectTitle = tvProjectTitle;
  }

  @NonNull
  public static ActivityOpenProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false it only borrows root's layout
    // parameters.
    return ViewDataBinding.<ActivityOpenProjectBinding>inflateInternal(inflater, R.layout.activity_open_project, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root view's layout attributes are not resolved.
    return ViewDataBinding.<ActivityOpenProjectBinding>inflateInternal(inflater, R.layout.activity_open_project, null, false, component);
  }

  public static ActivityOpenProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of an activity_open_project tree that carries that layout's tag.
    return (ActivityOpenProjectBinding)bind(component, view, R.layout.activity_open_project);
  }
}
