/*
 * Fills the nine view fields of HeadNewMallTopBinding from one pass over the inflated view tree
 * and wires up dirty-flag bookkeeping. The public constructor calls mapBindings, which places each
 * view into an array slot. The private constructor casts the slots into the superclass fields,
 * then tags the root and marks everything dirty. The layout declares no variables, so
 * executeBindings only clears the flag and setting a variable has no effect.
 */
package com.prilenia.xicheapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.xicheapp.R;

public class HeadNewMallTopBindingImpl extends HeadNewMallTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The keys are view ids and the values are array slots 1 to 8; slot 0 is left for the root
        // ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_top, 1);
        sViewsWithIds.put(R.id.bg_top2, 2);
        sViewsWithIds.put(R.id.v_line, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.tv_three_tag, 5);
        sViewsWithIds.put(R.id.rc_mall_type, 6);
        sViewsWithIds.put(R.id.line_three_area, 7);
        sViewsWithIds.put(R.id.tv_hot_text, 8);
    }

    public HeadNewMallTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 is the root plus the eight ids in sViewsWithIds. A different size
        // would leave views unmapped or slots empty.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HeadNewMallTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields because the binding observes no fields. The slot order must
        // match sViewsWithIds, for example banner at 4 and bgTop at 1.
        super(bindingComponent, root, 0
            , (com.prilenia.xicheapp.widget.banner.CardBanner) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            );
        // Clears the tag on the root layout that mapBindings used to recognize it, so the view
        // keeps no leftover tag.
        this.layoutTop.setTag(null);
        // Records this binding on the root view so that a later lookup of the view finds the same
        // binding.
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track apart from the initial
                // full binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This reads under the same lock as the writes in invalidateAll and executeBindings,
            // so the check sees the latest flag value.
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
            // Clears every flag because there is no expression to evaluate; after this,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
