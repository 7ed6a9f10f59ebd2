/*
 * Concrete binding for the add-to-cart dialog: it resolves the views once and then has nothing to
 * bind. The public constructor calls mapBindings to collect the tagged root and the five id'd
 * views into a six-slot array. The private constructor then hands those slots to the parent in its
 * parameter order. mDirtyFlags is the only mutable state: invalidateAll sets it, requestRebind
 * schedules executeBindings, and executeBindings clears it, each under the object's lock.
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
 * Binding for dialog_add_cart. It declares no variables, so executeBindings only clears the
 * dirty flag.
 */
public class DialogAddCartBindingImpl extends DialogAddCartBinding {

  /**
   * Null because the layout has no included layouts with bindings of their own.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, found by its tag; the ids take the slots after it.
    sViewsWithIds = new SparseIntArray();
    // These slot numbers decide which array index each view lands in. The casts in the private
    // constructor read the same indices, so the two must change together.
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.rc_sku, 2);
    sViewsWithIds.put(R.id.add_sub, 3);
    sViewsWithIds.put(R.id.tv_add_cart, 4);
    sViewsWithIds.put(R.id.tv_buy, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogAddCartBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six is one root slot plus five id'd views; a smaller count would leave no slot for index 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogAddCartBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means no observable object is watched, which is why onFieldChange returns
    // false.
    super(bindingComponent, root, 0
        , (com.prilenia.xicheapp.widget.AddSubUtils) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag that mapBindings matched on, before setRootTag stores this binding on
    // the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so executeBindings still runs once after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the single flag this binding uses, standing for "everything changed".
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll.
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
      // There is nothing to apply to views, so clearing the flags is the whole rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
