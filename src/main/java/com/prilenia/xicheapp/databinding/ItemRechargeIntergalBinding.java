/*
 * Binds the item_recharge_intergal layout, a FrameLayout root containing a MaterialCardView and
 * three text views, to typed fields. Either inflate overload inflates the layout and hands the
 * root to bind, which checks four ids in turn and stops at the first absent one.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.prilenia.xicheapp.R;

public final class ItemRechargeIntergalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView layoutCard;

  @NonNull
  public final TextView tvGetIntegral;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvSend;

  private ItemRechargeIntergalBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView layoutCard, @NonNull TextView tvGetIntegral,
      @NonNull TextView tvPay, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.layoutCard = layoutCard;
    this.tvGetIntegral = tvGetIntegral;
    this.tvPay = tvPay;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeIntergalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeIntergalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root must be a FrameLayout, since bind casts to it.
    View root = inflater.inflate(R.layout.item_recharge_intergal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeIntergalBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried as layout_card, tv_get_integral, tv_pay, tv_send; if only tv_pay is missing,
    // the first two lookups succeed, id becomes R.id.tv_pay, the break fires, and tv_send is never
    // searched.
    missingId: {
      id = R.id.layout_card;
      MaterialCardView layoutCard = rootView.findViewById(id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.tv_get_integral;
      TextView tvGetIntegral = rootView.findViewById(id);
      if (tvGetIntegral == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned views, which is what lets every public
      // field keep its non-null contract.
      return new ItemRechargeIntergalBinding((FrameLayout) rootView, layoutCard, tvGetIntegral,
          tvPay, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
