/*
 * Gives typed access to the item_all_industry_parent layout, whose root is a LinearLayout holding
 * a RecyclerView and a name TextView. inflate always inflates detached, adds the view to the
 * parent on request, and then hands the view to bind. bind resolves the ids in a fixed order and
 * throws if one is absent.
 */
package com.prilenia.xicheapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilenia.xicheapp.R;

public final class ItemAllIndustryParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcViewChild;

  @NonNull
  public final TextView tvParentName;

  /**
   * Receives views that bind has already checked for null.
   */
  private ItemAllIndustryParentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcViewChild, @NonNull TextView tvParentName) {
    this.rootView = rootView;
    this.rcViewChild = rcViewChild;
    this.tvParentName = tvParentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllIndustryParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllIndustryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view, so bind sees the LinearLayout
    // and not the parent.
    View root = inflater.inflate(R.layout.item_all_industry_parent, parent, false);
    // A null parent with attachToParent true would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllIndustryParentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, rc_view_child and then tv_parent_name, and the first null stops
    // the search.
    missingId: {
      id = R.id.rc_view_child;
      RecyclerView rcViewChild = rootView.findViewById(R.id.rc_view_child);
      if (rcViewChild == null) {
        break missingId;
      }

      id = R.id.tv_parent_name;
      TextView tvParentName = rootView.findViewById(R.id.tv_parent_name);
      if (tvParentName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemAllIndustryParentBinding((LinearLayout) rootView, rcViewChild, tvParentName);
    }
    // For example, when tv_parent_name is missing, id still holds R.id.tv_parent_name, and the
    // message includes its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
