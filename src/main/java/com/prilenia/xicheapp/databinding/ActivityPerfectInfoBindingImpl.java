/*
 * Concrete binding for activity_perfect_info that finds the eleven id-bearing views plus the root
 * ConstraintLayout in one mapBindings pass and passes them to the parent constructor. Pending work
 * is tracked in one long of dirty flags guarded by synchronized(this): invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it. No expressions or variables are
 * bound, so a rebind changes no view.
 */
package com.prilenia.xicheapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.xicheapp.R;

public class ActivityPerfectInfoBindingImpl extends ActivityPerfectInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 11 and slot 0 is kept for the root, which is why mapBindings
        // is asked for 12 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_head_text, 1);
        sViewsWithIds.put(R.id.v_head_click, 2);
        sViewsWithIds.put(R.id.iv_user_head, 3);
        sViewsWithIds.put(R.id.iv_head_arrow, 4);
        sViewsWithIds.put(R.id.v_line_1, 5);
        sViewsWithIds.put(R.id.et_user_name, 6);
        sViewsWithIds.put(R.id.tv_gender_text, 7);
        sViewsWithIds.put(R.id.rg_gender, 8);
        sViewsWithIds.put(R.id.rb_men, 9);
        sViewsWithIds.put(R.id.rb_women, 10);
        sViewsWithIds.put(R.id.btn_save, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPerfectInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPerfectInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter list rather than slot order: btnSave comes first
        // yet reads slot 11, matching R.id.btn_save put at 11.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Slot 0 is the root, so this cast requires the layout's root to be a ConstraintLayout, or
        // a ClassCastException is thrown here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Leaves it to ViewDataBinding to schedule executeBindings instead of running it on the
        // spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value, as no variable field exists to hold
        // it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since the local field count is 0 and nothing observable
        // was registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, nothing is pending until invalidateAll sets the flag again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
