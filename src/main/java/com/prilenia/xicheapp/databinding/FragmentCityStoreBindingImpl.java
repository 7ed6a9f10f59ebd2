/*
 * Concrete fragment_city_store binding that binds no data: it only locates the views and keeps a
 * dirty flag. The public constructor scans the view tree with mapBindings into a seven-slot array.
 * The private constructor then casts each slot to its field type. Since nothing is bound,
 * executeBindings just clears the flag that invalidateAll sets.
 */
package com.prilenia.xicheapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilenia.xicheapp.R;

public class FragmentCityStoreBindingImpl extends FragmentCityStoreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to a slot in the bindings array, and slot 0 holds the root. For example,
    // R.id.et_search goes to slot 4 and is cast to EditText for etSearch.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_area, 1);
    sViewsWithIds.put(R.id.tv_area, 2);
    sViewsWithIds.put(R.id.layout_search, 3);
    sViewsWithIds.put(R.id.et_search, 4);
    sViewsWithIds.put(R.id.refresh_view, 5);
    sViewsWithIds.put(R.id.rc_view, 6);
  }

  public FragmentCityStoreBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 7 covers the root plus the six ids registered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentCityStoreBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the marker tag that mapBindings used to find the root. setRootTag then records this
    // binding on the root view so that a later bind on that view finds it.
    this.layoutRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag used, and setting it here replaces the all-ones initial value
        // during construction.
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
    // Stores nothing and reports every id as set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the super call passed a count of 0, so this never
    // asks for a rebind.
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
