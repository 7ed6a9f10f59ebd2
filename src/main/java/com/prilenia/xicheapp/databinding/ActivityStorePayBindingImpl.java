/*
 * Binds activity_store_pay without data. The static table gives each of eight view ids a slot from
 * 1 to 8, and mapBindings fills a nine-slot array from the inflated tree. The private constructor
 * hands those views to the parent and keeps the root LinearLayout. After that, one dirty flag runs
 * the rebind cycle, set by invalidateAll and cleared by executeBindings. No view content is
 * written.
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
 * Binding for activity_store_pay. It declares no variables, so executeBindings only clears the
 * dirty flag.
 */
public class ActivityStorePayBindingImpl extends ActivityStorePayBinding {

  /**
   * No included layouts, so this stays null and mapBindings skips include handling.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, found by its tag; the ids take the slots after it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_store_name, 1);
    sViewsWithIds.put(R.id.et_pay_num, 2);
    sViewsWithIds.put(R.id.rg_pay, 3);
    sViewsWithIds.put(R.id.rb_cdz, 4);
    sViewsWithIds.put(R.id.tv_send_num_text, 5);
    sViewsWithIds.put(R.id.tv_send_num, 6);
    sViewsWithIds.put(R.id.tv_hint, 7);
    sViewsWithIds.put(R.id.tv_commit, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityStorePayBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root in slot 0 and eight ids in slots 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityStorePayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's field order, not slot order. etPayNum comes from slot 2, rbCdz
    // from slot 4, rgPay from slot 3, tvCommit from 8, tvHint from 7, tvSendNum from 6,
    // tvSendNumText from 5 and tvStoreName from 1.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.RadioGroup) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the layout tag that mapBindings used to find the root.
    this.mboundView0.setTag(null);
    // Records this binding on the root so DataBindingUtil.getBinding(root) returns it.
    setRootTag(root);
    // Marks the binding dirty so hasPendingBindings is true until the scheduled rebind runs
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag the layout needs, since it has no variables.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it.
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
    // No observable fields are registered, so a change callback can never need a rebind.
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
