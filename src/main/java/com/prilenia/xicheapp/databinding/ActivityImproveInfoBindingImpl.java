/*
 * Connects the activity_improve_info layout to its typed holder. A static table maps 36 view ids
 * to slots 1 through 36, mapBindings walks the inflated tree into a 37-element array with the root
 * ConstraintLayout in slot 0, and the private constructor casts each slot and passes it to the
 * base constructor. The layout carries no variables or expressions, so the only state is
 * mDirtyFlags, guarded by the instance lock: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without changing any view.
 */
package com.prilenia.xicheapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilenia.xicheapp.R;

public class ActivityImproveInfoBindingImpl extends ActivityImproveInfoBinding  {

    /**
     * Null because the layout has no include tags to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_project_title, 4);
        sViewsWithIds.put(R.id.tv_project_subtitle, 5);
        sViewsWithIds.put(R.id.card_project, 6);
        sViewsWithIds.put(R.id.tv_project_introduce, 7);
        sViewsWithIds.put(R.id.tv_flow_1, 8);
        sViewsWithIds.put(R.id.tv_flow_2, 9);
        sViewsWithIds.put(R.id.tv_flow_3, 10);
        sViewsWithIds.put(R.id.tv_flow_4, 11);
        sViewsWithIds.put(R.id.v_line1, 12);
        sViewsWithIds.put(R.id.v_line2, 13);
        sViewsWithIds.put(R.id.v_line3, 14);
        sViewsWithIds.put(R.id.tv_open, 15);
        sViewsWithIds.put(R.id.tv_info_perfect, 16);
        sViewsWithIds.put(R.id.tv_info_auditing, 17);
        sViewsWithIds.put(R.id.tv_finish, 18);
        sViewsWithIds.put(R.id.et_store_name, 19);
        sViewsWithIds.put(R.id.et_merchant_name, 20);
        sViewsWithIds.put(R.id.tv_merchant_address, 21);
        sViewsWithIds.put(R.id.et_business_address, 22);
        sViewsWithIds.put(R.id.tv_business_location, 23);
        sViewsWithIds.put(R.id.add_iv_business_license, 24);
        sViewsWithIds.put(R.id.add_iv_store_outside, 25);
        sViewsWithIds.put(R.id.rc_store_inside, 26);
        sViewsWithIds.put(R.id.et_business_time, 27);
        sViewsWithIds.put(R.id.et_store_phone, 28);
        sViewsWithIds.put(R.id.et_contact_name, 29);
        sViewsWithIds.put(R.id.et_contact_mobile, 30);
        sViewsWithIds.put(R.id.et_fund_ratio, 31);
        sViewsWithIds.put(R.id.et_account_no, 32);
        sViewsWithIds.put(R.id.et_account_name, 33);
        sViewsWithIds.put(R.id.layout_bottom, 34);
        sViewsWithIds.put(R.id.btn_commit, 35);
        sViewsWithIds.put(R.id.btn_save, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityImproveInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is root slot 0 plus the 36 mapped ids; a slot number at or above this size would not
        // fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityImproveInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's alphabetical parameters, so slots are taken out of
        // order: addIvBusinessLicense gets slot 24, btnCommit slot 35 and ivTop slot 1, and the
        // three line views take the last three arguments, slots 12 to 14. Each cast must match the
        // view class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.prilenia.xicheapp.widget.AddImageView) bindings[24]
            , (com.prilenia.xicheapp.widget.AddImageView) bindings[25]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[28]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that data binding leaves on the root view while processing the layout.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view, where DataBindingUtil can look it up.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value; with no per-variable flags, the bit is only
                // a nonzero marker.
                mDirtyFlags = 0x1L;
        }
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
            // Nothing is evaluated, so a pass just clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
