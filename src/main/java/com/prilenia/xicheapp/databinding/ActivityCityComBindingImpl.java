/*
 * Connects the views of the city company layout to the fields of ActivityCityComBinding. One pass
 * of mapBindings fills an array with the root in slot 0 and the ten id views in the slots that
 * sViewsWithIds gives them. The private constructor casts each slot for the superclass, and the
 * dirty-flag methods run ViewDataBinding's rebind cycle, which has nothing to bind.
 */
package com.prilenia.xicheapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.xicheapp.R;

/**
 * Binding for activity_city_com, the city company screen. It declares no variables, so
 * executeBindings only clears the dirty flag.
 */
public class ActivityCityComBindingImpl extends ActivityCityComBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, found by its tag; the ids take the slots after it.
    sViewsWithIds = new SparseIntArray();
    // The value is the view's slot in the bindings array. The largest slot is 10, so mapBindings
    // is given a size of 11; adding an id requires a larger size.
    sViewsWithIds.put(R.id.app_bar_layout, 1);
    sViewsWithIds.put(R.id.layout_collapsing, 2);
    sViewsWithIds.put(R.id.card_top, 3);
    sViewsWithIds.put(R.id.tv_company_name, 4);
    sViewsWithIds.put(R.id.tv_location, 5);
    sViewsWithIds.put(R.id.v_card_line, 6);
    sViewsWithIds.put(R.id.rc_card, 7);
    sViewsWithIds.put(R.id.magic_indicator, 8);
    sViewsWithIds.put(R.id.view_pager, 9);
    sViewsWithIds.put(R.id.layout_no_open, 10);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public ActivityCityComBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityCityComBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 says no observable fields are tracked. The casts follow the superclass's parameters:
    // slot 10, layout_no_open, is passed fourth as a BaseEmptyView, so the declared type must
    // match the view in the layout or the cast fails at construction.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[3]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
        , (com.prilenia.xicheapp.app.base.BaseEmptyView) bindings[10]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[6]
        , (androidx.viewpager.widget.ViewPager) bindings[9]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Removing the tag clears the marker that mapBindings used to locate the root. setRootTag then
    // attaches this binding to the root so it can be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and asks for the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit suffices with no variables; hasPendingBindings reports true until
        // executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so any id is accepted and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
