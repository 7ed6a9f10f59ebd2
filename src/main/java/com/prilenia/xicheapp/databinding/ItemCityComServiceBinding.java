/*
 * Typed holder for the item_city_com_service layout: a ConstraintLayout root with one ImageView,
 * thirteen TextViews and two plain Views. Both inflate overloads inflate the tree and pass it to
 * bind. bind looks all sixteen views up by id, one after another, and hands them to the private
 * constructor in the same order. The holder is built only when every lookup succeeds; the first
 * null result ends the search and becomes a NullPointerException naming that id, so the fields
 * never hold null.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilenia.xicheapp.R;

public final class ItemCityComServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddressFlag;

  @NonNull
  public final TextView tvActivityMoney;

  @NonNull
  public final TextView tvActivityMoneyText;

  @NonNull
  public final TextView tvAreaCommission;

  @NonNull
  public final TextView tvAreaCommissionText;

  @NonNull
  public final TextView tvAreaName;

  @NonNull
  public final TextView tvAreaRate;

  @NonNull
  public final TextView tvAreaRateText;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMyCommission;

  @NonNull
  public final TextView tvMyCommissionText;

  @NonNull
  public final TextView tvServiceSetting;

  @NonNull
  public final TextView tvStoreNum;

  @NonNull
  public final TextView tvStoreNumText;

  /**
   * Declared only as View, so code using this field gets no widget-specific methods, and the
   * lookup accepts whatever view type carries this id.
   */
  @NonNull
  public final View vHelper;

  @NonNull
  public final View vLine;

  /**
   * The sixteen views plus the root arrive in the same order bind finds them. The constructor only
   * stores them and is private, so bind is the one way to get an instance.
   */
  private ItemCityComServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddressFlag, @NonNull TextView tvActivityMoney,
      @NonNull TextView tvActivityMoneyText, @NonNull TextView tvAreaCommission,
      @NonNull TextView tvAreaCommissionText, @NonNull TextView tvAreaName,
      @NonNull TextView tvAreaRate, @NonNull TextView tvAreaRateText, @NonNull TextView tvMobile,
      @NonNull TextView tvMyCommission, @NonNull TextView tvMyCommissionText,
      @NonNull TextView tvServiceSetting, @NonNull TextView tvStoreNum,
      @NonNull TextView tvStoreNumText, @NonNull View vHelper, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivAddressFlag = ivAddressFlag;
    this.tvActivityMoney = tvActivityMoney;
    this.tvActivityMoneyText = tvActivityMoneyText;
    this.tvAreaCommission = tvAreaCommission;
    this.tvAreaCommissionText = tvAreaCommissionText;
    this.tvAreaName = tvAreaName;
    this.tvAreaRate = tvAreaRate;
    this.tvAreaRateText = tvAreaRateText;
    this.tvMobile = tvMobile;
    this.tvMyCommission = tvMyCommission;
    this.tvMyCommissionText = tvMyCommissionText;
    this.tvServiceSetting = tvServiceSetting;
    this.tvStoreNum = tvStoreNum;
    this.tvStoreNumText = tvStoreNumText;
    this.vHelper = vHelper;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityComServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form skips the layout params a parent would produce, leaving the root's XML
    // layout_ attributes unapplied, and never attaches the view anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityComServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater uses it only for layout
    // params. When attachToParent is true, the addView below does the attaching and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_city_com_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityComServiceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id holds the one that was not found.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters. id is reassigned before each
      // one, so at any break it names exactly the view that came back null.
      id = R.id.iv_address_flag;
      ImageView ivAddressFlag = rootView.findViewById(id);
      if (ivAddressFlag == null) {
        break missingId;
      }

      id = R.id.tv_activity_money;
      TextView tvActivityMoney = rootView.findViewById(id);
      if (tvActivityMoney == null) {
        break missingId;
      }

      id = R.id.tv_activity_money_text;
      TextView tvActivityMoneyText = rootView.findViewById(id);
      if (tvActivityMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_area_commission;
      TextView tvAreaCommission = rootView.findViewById(id);
      if (tvAreaCommission == null) {
        break missingId;
      }

      id = R.id.tv_area_commission_text;
      TextView tvAreaCommissionText = rootView.findViewById(id);
      if (tvAreaCommissionText == null) {
        break missingId;
      }

      id = R.id.tv_area_name;
      TextView tvAreaName = rootView.findViewById(id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_area_rate;
      TextView tvAreaRate = rootView.findViewById(id);
      if (tvAreaRate == null) {
        break missingId;
      }

      id = R.id.tv_area_rate_text;
      TextView tvAreaRateText = rootView.findViewById(id);
      if (tvAreaRateText == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      // Example: if the first nine views, up to tv_mobile, are found and tv_my_commission is
      // missing, the break leaves id at R.id.tv_my_commission. The remaining six lookups never
      // happen, and the nine views already found are discarded.
      id = R.id.tv_my_commission;
      TextView tvMyCommission = rootView.findViewById(id);
      if (tvMyCommission == null) {
        break missingId;
      }

      id = R.id.tv_my_commission_text;
      TextView tvMyCommissionText = rootView.findViewById(id);
      if (tvMyCommissionText == null) {
        break missingId;
      }

      id = R.id.tv_service_setting;
      TextView tvServiceSetting = rootView.findViewById(id);
      if (tvServiceSetting == null) {
        break missingId;
      }

      id = R.id.tv_store_num;
      TextView tvStoreNum = rootView.findViewById(id);
      if (tvStoreNum == null) {
        break missingId;
      }

      id = R.id.tv_store_num_text;
      TextView tvStoreNumText = rootView.findViewById(id);
      if (tvStoreNumText == null) {
        break missingId;
      }

      id = R.id.v_helper;
      View vHelper = rootView.findViewById(id);
      if (vHelper == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; with another root type it
      // throws ClassCastException even though every child was found.
      return new ItemCityComServiceBinding((ConstraintLayout) rootView, ivAddressFlag,
          tvActivityMoney, tvActivityMoneyText, tvAreaCommission, tvAreaCommissionText, tvAreaName,
          tvAreaRate, tvAreaRateText, tvMobile, tvMyCommission, tvMyCommissionText, tvServiceSetting,
          tvStoreNum, tvStoreNumText, vHelper, vLine);
    }
    // The name comes from the resource table, for example "com.prilenia.xicheapp:id/v_line" when
    // vLine is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
