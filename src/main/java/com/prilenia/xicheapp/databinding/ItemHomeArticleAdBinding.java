/*
 * Wraps the views of the item_home_article_ad layout: a FrameLayout root with a RelativeLayout
 * with id ad_container and a ConstraintLayout with id ad_layout. Both are found by bind and kept
 * in final fields.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilenia.xicheapp.R;

public final class ItemHomeArticleAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view under ad_container must be a RelativeLayout, since the assignment in bind casts it
   * and fails otherwise.
   */
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final ConstraintLayout adLayout;

  private ItemHomeArticleAdBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull ConstraintLayout adLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adLayout = adLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeArticleAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeArticleAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is attached only by the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_article_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeArticleAdBinding bind(@NonNull View rootView) {
    int id;
    // ad_container is tried before ad_layout, so when both are missing the exception names
    // ad_container.
    missingId: {
      id = R.id.ad_container;
      RelativeLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      ConstraintLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast fails.
      return new ItemHomeArticleAdBinding((FrameLayout) rootView, adContainer, adLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
