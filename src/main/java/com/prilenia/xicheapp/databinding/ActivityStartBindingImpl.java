/*
 * Binds activity_start, a screen with a logo, welcome text, splash container and a permission
 * panel, and it carries no data. mapBindings places the root in slot 0 and nine id-bearing views
 * in slots 1 to 9 of a ten-slot array. The private constructor then hands all ten views to the
 * parent in the parent's parameter order. Unlike the simpler bindings, no root field is kept here:
 * the root goes to the parent with the rest. The dirty flag works the same way: invalidateAll sets
 * it, executeBindings clears it.
 */
package com.prilenia.xicheapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.xicheapp.R;

/**
 * activity_start declares no variables or expressions, so binding only resolves views.
 */
public class ActivityStartBindingImpl extends ActivityStartBinding  {

    /**
     * Null since no included layouts need their own slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the tagged root; ids fill slots 1 to 9, so mapBindings is told 10.
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.tv_welcome, 2);
        sViewsWithIds.put(R.id.splash_container, 3);
        sViewsWithIds.put(R.id.layout_permission, 4);
        sViewsWithIds.put(R.id.tv_hint_permission, 5);
        sViewsWithIds.put(R.id.rc_permission, 6);
        sViewsWithIds.put(R.id.tv_privacy, 7);
        sViewsWithIds.put(R.id.tv_not_agree, 8);
        sViewsWithIds.put(R.id.tv_agree, 9);
    }

    public ActivityStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten covers the root in slot 0 plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, which is alphabetical by field name, not
        // slot order. For example, slot 4 (layout_permission) comes second and slot 0, the root
        // ConstraintLayout, third. Swapping two entries of the same type would compile but bind
        // the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (com.renrafen.library.widget.state.StateTextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.renrafen.library.widget.state.StateTextView) bindings[8]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tag that mapBindings used to spot the root, now reached through the
        // parent's field.
        this.layoutRoot.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        // The starting flag is all ones, and invalidateAll narrows it to bit 0 before scheduling
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run once, since nothing else clears
            // the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch matches zero registered fields: no id can arrive, so the result is
        // always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so resetting the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
