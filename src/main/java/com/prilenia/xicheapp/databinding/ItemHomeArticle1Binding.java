/*
 * Wraps the views of the item_home_article_1 layout: a ConstraintLayout root holding a
 * RecyclerView and a title text view, found by bind and kept in final fields. inflate and bind are
 * the only ways to build it, since the constructor is private.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilenia.xicheapp.R;

public final class ItemHomeArticle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcView1;

  @NonNull
  public final TextView tvTitle1;

  private ItemHomeArticle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcView1, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.rcView1 = rcView1;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeArticle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and leaves the view detached, for callers that add
    // it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeArticle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_article_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeArticle1Binding bind(@NonNull View rootView) {
    int id;
    // rc_view1 is checked before tv_title1, so if both are missing the message names rc_view1; id
    // tracks the lookup in progress for that reason.
    missingId: {
      id = R.id.rc_view1;
      RecyclerView rcView1 = rootView.findViewById(id);
      if (rcView1 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so neither field is null.
      return new ItemHomeArticle1Binding((ConstraintLayout) rootView, rcView1, tvTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
