/*
 * Declares the typed view holder for the activity_improve_info layout: 36 non-null view fields,
 * set once by the protected constructor, plus static factories that inflate or bind that layout
 * and return the concrete binding. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_improve_info, and every bind overload ends in the inherited bind with the
 * same id, so callers never pick the implementing class themselves. The overloads without a
 * component argument fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.xicheapp.R;
import com.prilenia.xicheapp.widget.AddImageView;

public abstract class ActivityImproveInfoBinding extends ViewDataBinding {
  /**
   * Holds the view whose layout id is add_iv_business_license, which the implementing class reads
   * from slot 24; each field below likewise holds the view whose layout id matches its name.
   */
  @NonNull
  public final AddImageView addIvBusinessLicense;

  @NonNull
  public final AddImageView addIvStoreOutside;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CardView cardProject;

  @NonNull
  public final EditText etAccountName;

  @NonNull
  public final EditText etAccountNo;

  @NonNull
  public final EditText etBusinessAddress;

  @NonNull
  public final EditText etBusinessTime;

  @NonNull
  public final EditText etContactMobile;

  @NonNull
  public final EditText etContactName;

  @NonNull
  public final EditText etFundRatio;

  @NonNull
  public final EditText etMerchantName;

  @NonNull
  public final EditText etStoreName;

  @NonNull
  public final EditText etStorePhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView rcStoreInside;

  @NonNull
  public final TextView tvBusinessLocation;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvFlow1;

  @NonNull
  public final TextView tvFlow2;

  @NonNull
  public final TextView tvFlow3;

  @NonNull
  public final TextView tvFlow4;

  @NonNull
  public final TextView tvInfoAuditing;

  @NonNull
  public final TextView tvInfoPerfect;

  @NonNull
  public final TextView tvMerchantAddress;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvProjectIntroduce;

  @NonNull
  public final TextView tvProjectSubtitle;

  @NonNull
  public final TextView tvProjectTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Parameters arrive in alphabetical field order, and the implementing class must cast and pass
   * each slot in exactly this order; _localFieldCount is the number of observable fields the
   * binding watches, which the implementation passes as 0.
   */
  protected ActivityImproveInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddImageView addIvBusinessLicense, AddImageView addIvStoreOutside, TextView btnCommit,
      TextView btnSave, CardView cardProject, EditText etAccountName, EditText etAccountNo,
      EditText etBusinessAddress, EditText etBusinessTime, EditText etContactMobile,
      EditText etContactName, EditText etFundRatio, EditText etMerchantName,
      EditText etStoreName, EditText etStorePhone, ImageView ivBack, ImageView ivTop,
      LinearLayout layoutBottom, RecyclerView rcStoreInside, TextView tvBusinessLocation,
      TextView tvFinish, TextView tvFlow1, TextView tvFlow2, TextView tvFlow3, TextView tvFlow4,
      TextView tvInfoAuditing, TextView tvInfoPerfect, TextView tvMerchantAddress, TextView tvOpen,
      TextView tvProjectIntroduce, TextView tvProjectSubtitle, TextView tvProjectTitle,
      TextView tvTitle, View vLine1, View vLine2, View vLine3) {
    // The base class receives the component and root before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addIvBusinessLicense = addIvBusinessLicense;
    this.addIvStoreOutside = addIvStoreOutside;
    this.btnCommit = btnCommit;
    this.btnSave = btnSave;
    this.cardProject = cardProject;
    this.etAccountName = etAccountName;
    this.etAccountNo = etAccountNo;
    this.etBusinessAddress = etBusinessAddress;
    this.etBusinessTime = etBusinessTime;
    this.etContactMobile = etContactMobile;
    this.etContactName = etContactName;
    this.etFundRatio = etFundRatio;
    this.etMerchantName = etMerchantName;
    this.etStoreName = etStoreName;
    this.etStorePhone = etStorePhone;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.layoutBottom = layoutBottom;
    this.rcStoreInside = rcStoreInside;
    this.tvBusinessLocation = tvBusinessLocation;
    this.tvFinish = tvFinish;
    this.tvFlow1 = tvFlow1;
    this.tvFlow2 = tvFlow2;
    this.tvFlow3 = tvFlow3;
    this.tvFlow4 = tvFlow4;
    this.tvInfoAuditing = tvInfoAuditing;
    this.tvInfoPerfect = tvInfoPerfect;
    this.tvMerchantAddress = tvMerchantAddress;
    this.tvOpen = tvOpen;
    this.tvProjectIntroduce = tvProjectIntroduce;
    this.tvProjectSubtitle = tvProjectSubtitle;
    this.tvProjectTitle = tvProjectTitle;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @NonNull
  public static ActivityImproveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one; when attachToRoot is true the
    // inflated layout is added to root, and when it is false a non-null root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImproveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id through data binding, which builds the concrete
    // binding for that layout; the explicit type argument fixes the return type.
    return ViewDataBinding.<ActivityImproveInfoBinding>inflateInternal(inflater, R.layout.activity_improve_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImproveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImproveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the result stands alone.
    return ViewDataBinding.<ActivityImproveInfoBinding>inflateInternal(inflater, R.layout.activity_improve_info, null, false, component);
  }

  public static ActivityImproveInfoBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_improve_info instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImproveInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is activity_improve_info, since the inherited bind looks
    // up or creates the binding for that layout id.
    return (ActivityImproveInfoBinding)bind(component, view, R.layout.activity_improve_info);
  }
}
