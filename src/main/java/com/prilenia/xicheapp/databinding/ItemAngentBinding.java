/*
 * Binds the item_angent layout, whose root is a ConstraintLayout with one ImageView and two
 * TextViews. Callers either inflate a fresh copy, which can be attached to a parent, or pass an
 * existing view to bind. Both routes end in bind, which checks that every required view is present
 * before it creates the holder.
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

public final class ItemAngentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAgentSelect;

  @NonNull
  public final TextView tvAgent;

  @NonNull
  public final TextView tvExp;

  /**
   * The three children are stored next to the root returned by getRoot.
   */
  private ItemAngentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAgentSelect,
      @NonNull TextView tvAgent, @NonNull TextView tvExp) {
    this.rootView = rootView;
    this.ivAgentSelect = ivAgentSelect;
    this.tvAgent = tvAgent;
    this.tvExp = tvExp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAngentBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAngentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here, even when the parent is given, so that any attachment
    // happens only in the addView step below.
    View root = inflater.inflate(R.layout.item_angent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAngentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so the label break knows which view was missing. For
      // example, iv_agent_select absent stops at this first check.
      id = R.id.iv_agent_select;
      ImageView ivAgentSelect = rootView.findViewById(R.id.iv_agent_select);
      if (ivAgentSelect == null) {
        break missingId;
      }

      id = R.id.tv_agent;
      TextView tvAgent = rootView.findViewById(R.id.tv_agent);
      if (tvAgent == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = rootView.findViewById(R.id.tv_exp);
      if (tvExp == null) {
        break missingId;
      }

      // The views are found beneath rootView, and rootView itself is cast to ConstraintLayout.
      return new ItemAngentBinding((ConstraintLayout) rootView, ivAgentSelect, tvAgent, tvExp);
    }
    // getResourceName converts the numeric id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
