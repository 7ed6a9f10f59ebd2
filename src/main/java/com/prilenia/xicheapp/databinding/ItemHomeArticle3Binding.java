/*
 * Wraps the views of the item_home_article_3 layout: bind looks up four required children (a cover
 * image, a plain view named line, and two text views) under a ConstraintLayout root and stores
 * them in final fields. inflate only builds the tree and delegates to bind, so both paths share
 * the same checks.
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

public final class ItemHomeArticle3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Declared as View, so the lookup accepts any widget with this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTopic;

  private ItemHomeArticle3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull View line, @NonNull TextView tvTitle3, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.line = line;
    this.tvTitle3 = tvTitle3;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeArticle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeArticle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; when attachToParent is true it must be non-null,
    // since addView is called on it below.
    View root = inflater.inflate(R.layout.item_home_article_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeArticle3Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first so that a miss reports the right view: with iv_cover, line and
    // tv_title3 found but tv_topic absent, the message names tv_topic.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      return new ItemHomeArticle3Binding((ConstraintLayout) rootView, ivCover, line, tvTitle3,
          tvTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
