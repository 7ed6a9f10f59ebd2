/*
 * Concrete binding for the cart fragment that resolves views once and has no expressions to
 * evaluate. The public constructor has mapBindings fill a seven-slot array from the tagged root
 * and the six id'd views. The private constructor casts the slots into the parent's parameter
 * order and keeps the ConstraintLayout root privately. mDirtyFlags is then the only state: it is
 * set by invalidateAll and cleared by executeBindings, both under the object's lock.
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
 * Binding for fragment_shop_cart. It declares no variables, so executeBindings only clears the
 * dirty flag.
 */
public class FragmentShopCartBindingImpl extends FragmentShopCartBinding {

  /**
   * Null because the layout has no included layouts with their own bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, found by its tag; the ids take the slots after it.
    sViewsWithIds = new SparseIntArray();
    // Each id gets a fixed slot; the private constructor reads the same slots, so both must change
    // together.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.magic_indicator, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
    sViewsWithIds.put(R.id.tv_all_select, 4);
    sViewsWithIds.put(R.id.tv_all_price, 5);
    sViewsWithIds.put(R.id.tv_commit, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentShopCartBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven is one root slot plus six id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentShopCartBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent's parameters follow field-name order, so the slots arrive as 2, 5, 4, 6, 1, 3
    // rather than in id order.
    super(bindingComponent, root, 0
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the layout tag that mapBindings used to recognise the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty, so a first executeBindings is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single flag this binding uses; any nonzero value counts as pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Example: 0x1L after invalidateAll gives true, and 0 after executeBindings gives false.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so any id is accepted and nothing is stored.
    boolean variableSet = true;
      // Accepting every id means a caller's setVariable never reports failure here, even though
      // nothing is stored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind because no view takes a bound value.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
