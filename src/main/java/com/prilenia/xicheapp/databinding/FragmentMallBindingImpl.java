/*
 * Concrete fragment_mall binding with no bound data: it collects the views and tracks a single
 * dirty flag. The public constructor runs mapBindings over the view tree into a six-slot array.
 * The private constructor casts each slot into the matching field. invalidateAll sets the flag and
 * requests a rebind, and executeBindings only clears it, because no values are bound.
 */
package com.prilenia.xicheapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.xicheapp.R;

public class FragmentMallBindingImpl extends FragmentMallBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers index the bindings array, and slot 0 holds the root. For example, R.id.v_top
    // takes slot 1, so bindings[1] becomes vTop as a plain View.
    sViewsWithIds.put(R.id.v_top, 1);
    sViewsWithIds.put(R.id.tv_starch, 2);
    sViewsWithIds.put(R.id.magic_indicator, 3);
    sViewsWithIds.put(R.id.tv_type, 4);
    sViewsWithIds.put(R.id.view_pager, 5);
  }

  public FragmentMallBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots cover the root plus the five registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentMallBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
    // Removes the marker tag from the root, then records this binding on the root view so that a
    // later bind reuses it.
    this.layoutRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, and this assignment replaces the all-ones starting value while the
        // constructor runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings call clears the flag.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored, and any variable id is reported as set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields passed to the super call, there is nothing to observe, so this returns
    // false.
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
