/*
 * Concrete binding for activity_bind_phone. It finds each view once through mapBindings and then
 * only keeps a one-bit dirty flag, because the layout has no variables or expressions. The public
 * constructor fills a 12-slot array: the eleven ids in sViewsWithIds plus the root in slot 0. The
 * private constructor casts these slots into the parent constructor and keeps the root itself as
 * mboundView0. invalidateAll sets the flag and schedules a rebind, and executeBindings clears it
 * again.
 */
package com.prilenia.xicheapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.xicheapp.R;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for each view id. For example, R.id.bt_finish is 11, so bindings[11] is cast to
     * TextView and becomes btFinish.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.layout_phone_code, 2);
        sViewsWithIds.put(R.id.tv_phone_code, 3);
        sViewsWithIds.put(R.id.et_account, 4);
        sViewsWithIds.put(R.id.layout_sms_code, 5);
        sViewsWithIds.put(R.id.tv_validate_code_text, 6);
        sViewsWithIds.put(R.id.et_validate_code, 7);
        sViewsWithIds.put(R.id.tv_get_validate_code, 8);
        sViewsWithIds.put(R.id.tv_invite_code_text, 9);
        sViewsWithIds.put(R.id.et_invite, 10);
        sViewsWithIds.put(R.id.bt_finish, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The count 12 is the eleven mapped ids plus the root.
     */
    public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields; the slots are passed in the parent's parameter order, not in
        // slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (com.prilenia.xicheapp.widget.ClearEditText) bindings[4]
            , (com.prilenia.xicheapp.widget.ClearEditText) bindings[10]
            , (com.prilenia.xicheapp.widget.ClearEditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // The root has no public field, so it is kept here from slot 0, and the tag that
        // mapBindings used to recognise it is cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that it can be found again from that view.
        setRootTag(root);
        // Makes hasPendingBindings return true until the first executeBindings call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, standing for the whole layout.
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
        // No variables exist for this layout, so any id and value are reported as set without
        // being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never entered, since the local field count is 0 and no observable fields are registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate; clearing the flag ends the pending rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
