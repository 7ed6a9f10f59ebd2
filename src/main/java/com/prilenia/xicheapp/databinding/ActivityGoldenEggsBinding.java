/*
 * Gives typed access to twenty-five views of R.layout.activity_golden_eggs. These include two
 * MaterialCardViews, an AdDanmakuView, a run of ImageViews (ivEggs1 to ivEggs5 among them), a
 * RecyclerView rcHistory, three TextViews and several plain Views. Callers get an instance by
 * inflating the layout with a static inflate overload or by wrapping an existing tree with bind.
 * Both paths go through ViewDataBinding, which creates the concrete subclass and fills every final
 * field through the protected constructor.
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

import com.google.android.material.card.MaterialCardView;
import com.prilenia.xicheapp.R;
import com.prilenia.xicheapp.widget.danmaku.AdDanmakuView;

public abstract class ActivityGoldenEggsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardExp;

  @NonNull
  public final MaterialCardView cardRecord;

  /**
   * Typed as the app's AdDanmakuView, so callers reach its own methods without a cast.
   */
  @NonNull
  public final AdDanmakuView danmakuView;

  @NonNull
  public final ImageView ivClose;

  /**
   * ivEggs1 to ivEggs5 are separate fields rather than an array, so code that treats them as a
   * group has to list each one.
   */
  @NonNull
  public final ImageView ivEggs1;

  @NonNull
  public final ImageView ivEggs2;

  @NonNull
  public final ImageView ivEggs3;

  @NonNull
  public final ImageView ivEggs4;

  @NonNull
  public final ImageView ivEggs5;

  @NonNull
  public final ImageView ivEggsL;

  @NonNull
  public final ImageView ivEggsRound;

  @NonNull
  public final ImageView ivKuang1;

  @NonNull
  public final ImageView ivKuang2;

  @NonNull
  public final ImageView ivKuang3;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivZajindan;

  /**
   * lineJindan1, lineJindan2, vKuang, vTopHelp and vTopHelp2 are held as plain View, so only View
   * methods are available without a cast.
   */
  @NonNull
  public final View lineJindan1;

  @NonNull
  public final View lineJindan2;

  @NonNull
  public final RecyclerView rcHistory;

  @NonNull
  public final TextView tvCountNum;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvRewardText;

  @NonNull
  public final View vKuang;

  @NonNull
  public final View vTopHelp;

  @NonNull
  public final View vTopHelp2;

  /**
   * The twenty-five views arrive in alphabetical order by field name. Many share the ImageView or
   * View type, so a shifted argument still compiles but assigns the wrong view to a field.
   */
  protected ActivityGoldenEggsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardExp, MaterialCardView cardRecord, AdDanmakuView danmakuView,
      ImageView ivClose, ImageView ivEggs1, ImageView ivEggs2, ImageView ivEggs3,
      ImageView ivEggs4, ImageView ivEggs5, ImageView ivEggsL, ImageView ivEggsRound,
      ImageView ivKuang1, ImageView ivKuang2, ImageView ivKuang3, ImageView ivTopBg,
      ImageView ivZajindan, View lineJindan1, View lineJindan2, RecyclerView rcHistory,
      TextView tvCountNum, TextView tvExp, TextView tvRewardText, View vKuang, View vTopHelp,
      View vTopHelp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardExp = cardExp;
    this.cardRecord = cardRecord;
    this.danmakuView = danmakuView;
    this.ivClose = ivClose;
    this.ivEggs1 = ivEggs1;
    this.ivEggs2 = ivEggs2;
    this.ivEggs3 = ivEggs3;
    this.ivEggs4 = ivEggs4;
    this.ivEggs5 = ivEggs5;
    this.ivEggsL = ivEggsL;
    this.ivEggsRound = ivEggsRound;
    this.ivKuang1 = ivKuang1;
    this.ivKuang2 = ivKuang2;
    this.ivKuang3 = ivKuang3;
    this.ivTopBg = ivTopBg;
    this.ivZajindan = ivZajindan;
    this.lineJindan1 = lineJindan1;
    this.lineJindan2 = lineJindan2;
    this.rcHistory = rcHistory;
    this.tvCountNum = tvCountNum;
    this.tvExp = tvExp;
    this.tvRewardText = tvRewardText;
    this.vKuang = vKuang;
    this.vTopHelp = vTopHelp;
    this.vTopHelp2 = vTopHelp2;
  }

  /**
   * Default-component form. The inflated tree joins root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityGoldenEggsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoldenEggsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoldenEggsBinding>inflateInternal(inflater, R.layout.activity_golden_eggs, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoldenEggsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. It inflates with a null parent and no attaching, so the root gets no parent
   * layout params.
   */
  @NonNull
  @Deprecated
  public static ActivityGoldenEggsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoldenEggsBinding>inflateInternal(inflater, R.layout.activity_golden_eggs, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_golden_eggs tree. The cast relies on
   * ViewDataBinding returning that layout's binding.
   */
  public static ActivityGoldenEggsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoldenEggsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGoldenEggsBinding)bind(component, view, R.layout.activity_golden_eggs);
  }
}
