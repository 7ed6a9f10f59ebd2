/*
 * Holds typed references to every view with an id in the fragment_mine layout, so callers reach
 * its cards, lists, text views and divider views as fields instead of looking each one up. The
 * static inflate methods build the view tree from R.layout.fragment_mine and return a binding for
 * it, while bind attaches a binding to a tree that already exists. The protected constructor only
 * stores the views it is handed by a subclass that has already found them in the tree. Every field
 * is final, so the references cannot change after construction.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.xicheapp.R;

/**
 * Abstract, so it cannot be created directly; inflate and bind hand back an instance of a
 * subclass.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardCompany;

  @NonNull
  public final CardView cardMore;

  @NonNull
  public final CardView cardOperate;

  @NonNull
  public final CardView cardPartner;

  @NonNull
  public final CardView cardVip;

  @NonNull
  public final ImageView ivArchives;

  @NonNull
  public final ImageView ivCarLogo;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivNoVipBg;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final ImageView ivVipArrow;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final ImageView ivVipLogo;

  @NonNull
  public final ConstraintLayout layoutArchives;

  @NonNull
  public final ConstraintLayout layoutCarGuide;

  @NonNull
  public final ConstraintLayout layoutNoVip;

  @NonNull
  public final LinearLayout layoutOrder;

  /**
   * The root of the layout: the subclass fills it from slot 0 of its mapped view array, the slot
   * kept for the root view.
   */
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final ConstraintLayout layoutVip;

  @NonNull
  public final RecyclerView rcCompany;

  @NonNull
  public final RecyclerView rcMore;

  @NonNull
  public final RecyclerView rcOperate;

  @NonNull
  public final RecyclerView rcPartner;

  @NonNull
  public final RecyclerView rcProperty;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvArchives;

  @NonNull
  public final TextView tvArchivesAdd;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCarTitle;

  @NonNull
  public final TextView tvCompanyTitle;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvGuideSee;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMoreTitle;

  @NonNull
  public final TextView tvOperateTitle;

  @NonNull
  public final TextView tvOrderMore;

  @NonNull
  public final TextView tvOrderSend;

  /**
   * Each of the five order count fields is an AppCompatTextView, while its label field is a plain
   * TextView.
   */
  @NonNull
  public final AppCompatTextView tvOrderSendNum;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvOrderWaitEva;

  @NonNull
  public final AppCompatTextView tvOrderWaitEvaNum;

  @NonNull
  public final TextView tvOrderWaitPay;

  @NonNull
  public final AppCompatTextView tvOrderWaitPayNum;

  @NonNull
  public final TextView tvOrderWaitSend;

  @NonNull
  public final AppCompatTextView tvOrderWaitSendNum;

  @NonNull
  public final TextView tvOrderWaitWritten;

  @NonNull
  public final AppCompatTextView tvOrderWaitWrittenNum;

  @NonNull
  public final TextView tvPartnerTitle;

  @NonNull
  public final TextView tvPropertyTitle;

  @NonNull
  public final TextView tvSign;

  /**
   * Typed as ImageView despite the tv prefix, so TextView methods cannot be called on it.
   */
  @NonNull
  public final ImageView tvTopBg;

  @NonNull
  public final TextView tvUnlockVip;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipMaintain;

  @NonNull
  public final TextView tvVipPainting;

  @NonNull
  public final TextView tvVipService;

  @NonNull
  public final TextView tvVipText;

  @NonNull
  public final TextView tvVipTyre;

  @NonNull
  public final TextView tvVipWash;

  @NonNull
  public final View vCarLine;

  @NonNull
  public final View vCompanyLine;

  @NonNull
  public final View vMoreLine;

  @NonNull
  public final View vOperateLine;

  @NonNull
  public final View vOrderLine;

  @NonNull
  public final View vPartnerLine;

  @NonNull
  public final View vPropertyLine;

  @NonNull
  public final View vTopHelp;

  /**
   * Also an ImageView, unlike the other divider fields, which are plain View.
   */
  @NonNull
  public final ImageView vipLine;

  /**
   * _localFieldCount goes to the superclass and sets how many observable objects the binding can
   * track. The views are stored exactly as received, so callers must pass them in this parameter
   * order; many share a type, so a swapped pair would still compile but point fields at the wrong
   * views.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardCompany, CardView cardMore, CardView cardOperate, CardView cardPartner,
      CardView cardVip, ImageView ivArchives, ImageView ivCarLogo, ImageView ivGuide,
      ImageView ivNoVipBg, ImageView ivUserHead, ImageView ivVipArrow, ImageView ivVipBg,
      ImageView ivVipLogo, ConstraintLayout layoutArchives, ConstraintLayout layoutCarGuide,
      ConstraintLayout layoutNoVip, LinearLayout layoutOrder, SwipeRefreshLayout layoutRefresh,
      ConstraintLayout layoutVip, RecyclerView rcCompany, RecyclerView rcMore,
      RecyclerView rcOperate, RecyclerView rcPartner, RecyclerView rcProperty,
      NestedScrollView scrollView, TextView tvArchives, TextView tvArchivesAdd, TextView tvCarName,
      TextView tvCarTitle, TextView tvCompanyTitle, TextView tvGuide, TextView tvGuideSee,
      TextView tvLogout, TextView tvMoreTitle, TextView tvOperateTitle, TextView tvOrderMore,
      TextView tvOrderSend, AppCompatTextView tvOrderSendNum, TextView tvOrderTitle,
      TextView tvOrderWaitEva, AppCompatTextView tvOrderWaitEvaNum, TextView tvOrderWaitPay,
      AppCompatTextView tvOrderWaitPayNum, TextView tvOrderWaitSend,
      AppCompatTextView tvOrderWaitSendNum, TextView tvOrderWaitWritten,
      AppCompatTextView tvOrderWaitWrittenNum, TextView tvPartnerTitle, TextView tvPropertyTitle,
      TextView tvSign, ImageView tvTopBg, TextView tvUnlockVip, TextView tvUserName,
      TextView tvVipDesc, TextView tvVipMaintain, TextView tvVipPainting, TextView tvVipService,
      TextView tvVipText, TextView tvVipTyre, TextView tvVipWash, View vCarLine, View vCompanyLine,
      View vMoreLine, View vOperateLine, View vOrderLine, View vPartnerLine, View vPropertyLine,
      View vTopHelp, ImageView vipLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCompany = cardCompany;
    this.cardMore = cardMore;
    this.cardOperate = cardOperate;
    this.cardPartner = cardPartner;
    this.cardVip = cardVip;
    this.ivArchives = ivArchives;
    this.ivCarLogo = ivCarLogo;
    this.ivGuide = ivGuide;
    this.ivNoVipBg = ivNoVipBg;
    this.ivUserHead = ivUserHead;
    this.ivVipArrow = ivVipArrow;
    this.ivVipBg = ivVipBg;
    this.ivVipLogo = ivVipLogo;
    this.layoutArchives = layoutArchives;
    this.layoutCarGuide = layoutCarGuide;
    this.layoutNoVip = layoutNoVip;
    this.layoutOrder = layoutOrder;
    this.layoutRefresh = layoutRefresh;
    this.layoutVip = layoutVip;
    this.rcCompany = rcCompany;
    this.rcMore = rcMore;
    this.rcOperate = rcOperate;
    this.rcPartner = rcPartner;
    this.rcProperty = rcProperty;
    this.scrollView = scrollView;
    this.tvArchives = tvArchives;
    this.tvArchivesAdd = tvArchivesAdd;
    this.tvCarName = tvCarName;
    this.tvCarTitle = tvCarTitle;
    this.tvCompanyTitle = tvCompanyTitle;
    this.tvGuide = tvGuide;
    this.tvGuideSee = tvGuideSee;
    this.tvLogout = tvLogout;
    this.tvMoreTitle = tvMoreTitle;
    this.tvOperateTitle = tvOperateTitle;
    this.tvOrderMore = tvOrderMore;
    this.tvOrderSend = tvOrderSend;
    this.tvOrderSendNum = tvOrderSendNum;
    this.tvOrderTitle = tvOrderTitle;
    this.tvOrderWaitEva = tvOrderWaitEva;
    this.tvOrderWaitEvaNum = tvOrderWaitEvaNum;
    this.tvOrderWaitPay = tvOrderWaitPay;
    this.tvOrderWaitPayNum = tvOrderWaitPayNum;
    this.tvOrderWaitSend = tvOrderWaitSend;
    this.tvOrderWaitSendNum = tvOrderWaitSendNum;
    this.tvOrderWaitWritten = tvOrderWaitWritten;
    this.tvOrderWaitWrittenNum = tvOrderWaitWrittenNum;
    this.tvPartnerTitle = tvPartnerTitle;
    this.tvPropertyTitle = tvPropertyTitle;
    this.tvSign = tvSign;
    this.tvTopBg = tvTopBg;
    this.tvUnlockVip = tvUnlockVip;
    this.tvUserName = tvUserName;
    this.tvVipDesc = tvVipDesc;
    this.tvVipMaintain = tvVipMaintain;
    this.tvVipPainting = tvVipPainting;
    this.tvVipService = tvVipService;
    this.tvVipText = tvVipText;
    this.tvVipTyre = tvVipTyre;
    this.tvVipWash = tvVipWash;
    this.vCarLine = vCarLine;
    this.vCompanyLine = vCompanyLine;
    this.vMoreLine = vMoreLine;
    this.vOperateLine = vOperateLine;
    this.vOrderLine = vOrderLine;
    this.vPartnerLine = vPartnerLine;
    this.vPropertyLine = vPropertyLine;
    this.vTopHelp = vTopHelp;
    this.vipLine = vipLine;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was set; with attachToRoot
   * true the inflated tree is added to root.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mine and builds the binding for the result, typed
    // as this class.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree is returned unattached and the root's XML layout params
   * are not resolved against a container.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves attaching the tree to the caller.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_mine; the layout id passed on tells the library
   * which binding to build for it.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns ViewDataBinding, hence the cast.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
