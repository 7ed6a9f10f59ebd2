/*
 * Concrete binding for layout_home_top, with no variables or expressions. At construction,
 * mapBindings walks the root and fills an 18-slot array. Slot 0 is the root ConstraintLayout, and
 * slots 1 to 17 come from the id-to-index table built in the static block. The constructor hands
 * those slots to the superclass fields. The dirty-flag methods only schedule and clear a rebind,
 * since executeBindings has nothing to set.
 */
package com.prilenia.xicheapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.xicheapp.R;

public class LayoutHomeTopBindingImpl extends LayoutHomeTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.tv_hot_group_more
        // maps to 9, so the constructor passes bindings[9] as tvHotGroupMore.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.card_action, 2);
        sViewsWithIds.put(R.id.rc_action, 3);
        sViewsWithIds.put(R.id.layout_merchants, 4);
        sViewsWithIds.put(R.id.layout_official, 5);
        sViewsWithIds.put(R.id.layout_store_settled, 6);
        sViewsWithIds.put(R.id.card_hot_group, 7);
        sViewsWithIds.put(R.id.tv_hot_group_title, 8);
        sViewsWithIds.put(R.id.tv_hot_group_more, 9);
        sViewsWithIds.put(R.id.rc_hot_group, 10);
        sViewsWithIds.put(R.id.card_hot_sale, 11);
        sViewsWithIds.put(R.id.tv_hot_sale_title, 12);
        sViewsWithIds.put(R.id.tv_hot_sale_more, 13);
        sViewsWithIds.put(R.id.rc_hot_sale, 14);
        sViewsWithIds.put(R.id.card_information, 15);
        sViewsWithIds.put(R.id.tv_information_title, 16);
        sViewsWithIds.put(R.id.tv_information_more, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutHomeTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one slot for the root plus the seventeen ids above; sIncludes is null, so no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutHomeTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.prilenia.xicheapp.widget.banner.CardBanner) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag once mapping is done; setRootTag then stores this binding on
        // root so the library can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The binding has no variables, so the single bit 0x1 only marks that one pass of
                // executeBindings is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings resets the flags to 0.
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
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; there are no expressions to evaluate or views to update.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces it with 0x1
     * before any binding pass; the methods above read and write it under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
