/*
 * Wraps the views of the item_home_article_2 layout: bind finds a Banner, a plain view named line
 * and a title text view under a ConstraintLayout root. It stores all three, with the root, in
 * final fields.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilenia.xicheapp.R;
import com.prilenia.xicheapp.widget.banner.Banner;

public final class ItemHomeArticle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner2;

  /**
   * Typed as plain View, so any widget under the line id passes the lookup, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTitle2;

  private ItemHomeArticle2Binding(@NonNull ConstraintLayout rootView, @NonNull Banner banner2,
      @NonNull View line, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.banner2 = banner2;
    this.line = line;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeArticle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeArticle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, so attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_article_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeArticle2Binding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order banner2, line, tv_title2. For example, with banner2 found
    // and line missing, the break leaves id at R.id.line and the exception names that id.
    missingId: {
      id = R.id.banner2;
      Banner banner2 = rootView.findViewById(id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new ItemHomeArticle2Binding((ConstraintLayout) rootView, banner2, line, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
