/*
 * Concrete binding for activity_ad that finds each view once at construction and then only tracks
 * a dirty flag. The public constructor asks mapBindings to walk the inflated tree and put every
 * view whose id is listed in sViewsWithIds into a 15-slot array, with the root in slot 0. The
 * private constructor then casts the slots into the parent constructor. The layout has no
 * variables or binding expressions, so invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear mDirtyFlags.
 */
package com.prilenia.xicheapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.xicheapp.R;

public class ActivityAdBindingImpl extends ActivityAdBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.ad_card maps to 13,
     * so bindings[13] is cast to CardView and becomes adCard. Fourteen ids plus the root give the
     * count 15 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_top_help, 1);
        sViewsWithIds.put(R.id.iv_top_bg, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_integral, 4);
        sViewsWithIds.put(R.id.danmaku_view, 5);
        sViewsWithIds.put(R.id.v_bottom_help, 6);
        sViewsWithIds.put(R.id.card_task, 7);
        sViewsWithIds.put(R.id.layout_card, 8);
        sViewsWithIds.put(R.id.iv_do_task_text, 9);
        sViewsWithIds.put(R.id.tv_task, 10);
        sViewsWithIds.put(R.id.tv_exp, 11);
        sViewsWithIds.put(R.id.rc_view, 12);
        sViewsWithIds.put(R.id.ad_card, 13);
        sViewsWithIds.put(R.id.layout_bottom_ad, 14);
    }

    public ActivityAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields; slot 0, the root, becomes rootLayout, and the other slots
        // follow the numbers set in sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.prilenia.xicheapp.widget.danmaku.AdDanmakuView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[1]
            );
        // Clears the tag that mapBindings used to recognise the root. setRootTag then stores this
        // binding on the root, so it can be found again from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, standing for the whole layout; this replaces the all-ones
                // starting value.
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
        // The layout declares no variables, so any id and value are reported as set without being
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because the local field count is 0, so no observable field can report a change
        // here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; clearing the flag ends the pending state that
            // invalidateAll started.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
