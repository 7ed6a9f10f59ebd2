/*
 * Holds the nine views of the head_new_mall_top layout: a CardBanner, three plain Views, the root
 * ConstraintLayout, a RecyclerView and two TextViews. The inflate overloads and bind overloads
 * mirror each other. Those without a component pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one, which then call inflateInternal or the inherited bind with
 * R.layout.head_new_mall_top. The fields are final and marked @NonNull, so each must be filled by
 * the subclass constructor.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.xicheapp.R;
import com.prilenia.xicheapp.widget.banner.CardBanner;

public abstract class HeadNewMallTopBinding extends ViewDataBinding {
  @NonNull
  public final CardBanner banner;

  @NonNull
  public final View bgTop;

  @NonNull
  public final View bgTop2;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final View lineThreeArea;

  @NonNull
  public final RecyclerView rcMallType;

  @NonNull
  public final TextView tvHotText;

  @NonNull
  public final TextView tvThreeTag;

  @NonNull
  public final View vLine;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
   * fields. The nine views are assigned in the order the subclass passes them.
   */
  protected HeadNewMallTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardBanner banner, View bgTop, View bgTop2, ConstraintLayout layoutTop, View lineThreeArea,
      RecyclerView rcMallType, TextView tvHotText, TextView tvThreeTag, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bgTop = bgTop;
    this.bgTop2 = bgTop2;
    this.layoutTop = layoutTop;
    this.lineThreeArea = lineThreeArea;
    this.rcMallType = rcMallType;
    this.tvHotText = tvHotText;
    this.tvThreeTag = tvThreeTag;
    this.vLine = vLine;
  }

  @NonNull
  public static HeadNewMallTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadNewMallTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root, and the returned binding's
    // root view is that layout.
    return ViewDataBinding.<HeadNewMallTopBinding>inflateInternal(inflater, R.layout.head_new_mall_top, root, attachToRoot, component);
  }

  @NonNull
  public static HeadNewMallTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeadNewMallTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so layout parameters from the XML root are not resolved against any
    // container.
    return ViewDataBinding.<HeadNewMallTopBinding>inflateInternal(inflater, R.layout.head_new_mall_top, null, false, component);
  }

  public static HeadNewMallTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadNewMallTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the view to this binding type, and the cast narrows the general
    // ViewDataBinding result.
    return (HeadNewMallTopBinding)bind(component, view, R.layout.head_new_mall_top);
  }
}
