/*
 * Binds the golden-eggs screen layout to typed view references. A static table maps 25 view ids to
 * slots 1 through 25, and mapBindings fills a 26-element array from the inflated tree, with the
 * root NestedScrollView in slot 0. The private constructor casts those slots and hands them to the
 * base class. The layout has no binding expressions or variables, so the dirty-flag cycle only
 * marks the binding dirty at construction, lets requestRebind schedule executeBindings, and then
 * clears the flag without touching any view.
 */
package com.prilenia.xicheapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilenia.xicheapp.R;

public class ActivityGoldenEggsBindingImpl extends ActivityGoldenEggsBinding  {

    /**
     * No include tags are mapped, so mapBindings receives null for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_top_help, 1);
        sViewsWithIds.put(R.id.iv_eggs_l, 2);
        sViewsWithIds.put(R.id.v_top_help2, 3);
        sViewsWithIds.put(R.id.iv_eggs_round, 4);
        sViewsWithIds.put(R.id.iv_top_bg, 5);
        sViewsWithIds.put(R.id.v_kuang, 6);
        sViewsWithIds.put(R.id.iv_kuang1, 7);
        sViewsWithIds.put(R.id.iv_kuang2, 8);
        sViewsWithIds.put(R.id.iv_kuang3, 9);
        sViewsWithIds.put(R.id.iv_zajindan, 10);
        sViewsWithIds.put(R.id.line_jindan1, 11);
        sViewsWithIds.put(R.id.line_jindan2, 12);
        sViewsWithIds.put(R.id.tv_reward_text, 13);
        sViewsWithIds.put(R.id.tv_count_num, 14);
        sViewsWithIds.put(R.id.iv_eggs_1, 15);
        sViewsWithIds.put(R.id.iv_eggs_2, 16);
        sViewsWithIds.put(R.id.iv_eggs_3, 17);
        sViewsWithIds.put(R.id.iv_eggs_4, 18);
        sViewsWithIds.put(R.id.iv_eggs_5, 19);
        sViewsWithIds.put(R.id.danmaku_view, 20);
        sViewsWithIds.put(R.id.card_exp, 21);
        sViewsWithIds.put(R.id.tv_exp, 22);
        sViewsWithIds.put(R.id.card_record, 23);
        sViewsWithIds.put(R.id.rc_history, 24);
        sViewsWithIds.put(R.id.iv_close, 25);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityGoldenEggsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one slot for the root plus one for each of the 25 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityGoldenEggsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order, so the
        // first view passed is slot 21 (card_exp) and the last is slot 3 (v_top_help2); the 0 is
        // the count of observed fields, which fits onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (com.prilenia.xicheapp.widget.danmaku.AdDanmakuView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that data binding places on the root view while processing the layout.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; this replaces the all-ones start
                // value.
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
            // With no expressions to evaluate, clearing the flag is all a rebind does, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
