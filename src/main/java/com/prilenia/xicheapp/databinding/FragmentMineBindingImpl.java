/*
 * Concrete binding for fragment_mine that finds each view in the inflated tree through a fixed
 * table of view ids and slot numbers, then passes the views to the parent constructor. The public
 * constructor maps the tree into a 69-slot array, and the private one casts each slot to its view
 * type, tags the root and schedules a first binding pass. The layout has no variables and no
 * observed fields, so the dirty flag shared by invalidateAll, hasPendingBindings and
 * executeBindings is the only state, and a binding pass changes no views.
 */
package com.prilenia.xicheapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilenia.xicheapp.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * Null because this layout has no included layouts that need nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot its view fills in the bindings array. Slots run 1 to 68 with
     * no gaps or repeats, because slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: tv_top_bg gets slot 1, so bindings[1] is the view later cast to ImageView and
        // stored as tvTopBg.
        sViewsWithIds.put(R.id.tv_top_bg, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.v_top_help, 3);
        sViewsWithIds.put(R.id.iv_user_head, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.tv_sign, 6);
        sViewsWithIds.put(R.id.card_vip, 7);
        sViewsWithIds.put(R.id.layout_vip, 8);
        sViewsWithIds.put(R.id.iv_vip_bg, 9);
        sViewsWithIds.put(R.id.iv_vip_logo, 10);
        sViewsWithIds.put(R.id.tv_vip_text, 11);
        sViewsWithIds.put(R.id.iv_vip_arrow, 12);
        sViewsWithIds.put(R.id.layout_no_vip, 13);
        sViewsWithIds.put(R.id.iv_no_vip_bg, 14);
        sViewsWithIds.put(R.id.tv_vip_desc, 15);
        sViewsWithIds.put(R.id.tv_unlock_vip, 16);
        sViewsWithIds.put(R.id.vip_line, 17);
        sViewsWithIds.put(R.id.tv_vip_wash, 18);
        sViewsWithIds.put(R.id.tv_vip_maintain, 19);
        sViewsWithIds.put(R.id.tv_vip_tyre, 20);
        sViewsWithIds.put(R.id.tv_vip_painting, 21);
        sViewsWithIds.put(R.id.tv_vip_service, 22);
        sViewsWithIds.put(R.id.tv_property_title, 23);
        sViewsWithIds.put(R.id.v_property_line, 24);
        sViewsWithIds.put(R.id.rc_property, 25);
        sViewsWithIds.put(R.id.tv_order_title, 26);
        sViewsWithIds.put(R.id.tv_order_more, 27);
        sViewsWithIds.put(R.id.v_order_line, 28);
        sViewsWithIds.put(R.id.layout_order, 29);
        sViewsWithIds.put(R.id.tv_order_wait_pay, 30);
        sViewsWithIds.put(R.id.tv_order_wait_pay_num, 31);
        sViewsWithIds.put(R.id.tv_order_wait_written, 32);
        sViewsWithIds.put(R.id.tv_order_wait_written_num, 33);
        sViewsWithIds.put(R.id.tv_order_wait_send, 34);
        sViewsWithIds.put(R.id.tv_order_wait_send_num, 35);
        sViewsWithIds.put(R.id.tv_order_send, 36);
        sViewsWithIds.put(R.id.tv_order_send_num, 37);
        sViewsWithIds.put(R.id.tv_order_wait_eva, 38);
        sViewsWithIds.put(R.id.tv_order_wait_eva_num, 39);
        sViewsWithIds.put(R.id.tv_car_title, 40);
        sViewsWithIds.put(R.id.v_car_line, 41);
        sViewsWithIds.put(R.id.iv_car_logo, 42);
        sViewsWithIds.put(R.id.tv_car_name, 43);
        sViewsWithIds.put(R.id.layout_archives, 44);
        sViewsWithIds.put(R.id.iv_archives, 45);
        sViewsWithIds.put(R.id.tv_archives, 46);
        sViewsWithIds.put(R.id.tv_archives_add, 47);
        sViewsWithIds.put(R.id.layout_car_guide, 48);
        sViewsWithIds.put(R.id.iv_guide, 49);
        sViewsWithIds.put(R.id.tv_guide, 50);
        sViewsWithIds.put(R.id.tv_guide_see, 51);
        sViewsWithIds.put(R.id.card_company, 52);
        sViewsWithIds.put(R.id.tv_company_title, 53);
        sViewsWithIds.put(R.id.v_company_line, 54);
        sViewsWithIds.put(R.id.rc_company, 55);
        sViewsWithIds.put(R.id.card_more, 56);
        sViewsWithIds.put(R.id.tv_more_title, 57);
        sViewsWithIds.put(R.id.v_more_line, 58);
        sViewsWithIds.put(R.id.rc_more, 59);
        sViewsWithIds.put(R.id.card_partner, 60);
        sViewsWithIds.put(R.id.tv_partner_title, 61);
        sViewsWithIds.put(R.id.v_partner_line, 62);
        sViewsWithIds.put(R.id.rc_partner, 63);
        sViewsWithIds.put(R.id.card_operate, 64);
        sViewsWithIds.put(R.id.tv_operate_title, 65);
        sViewsWithIds.put(R.id.v_operate_line, 66);
        sViewsWithIds.put(R.id.rc_operate, 67);
        sViewsWithIds.put(R.id.tv_logout, 68);
    }

    /**
     * Starts at -1, with all bits set, so pending work is reported even before the constructor's
     * invalidateAll narrows it to 1. It is read and written only under the instance lock.
     */
    private long mDirtyFlags = -1L;

    /**
     * The count 69 covers slots 0 to 68; adding a view at slot 69 would need the count raised to
     * 70 to fit in the array.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast pairs one slot with one parent parameter. For example, bindings[52] is the
     * card_company view and becomes cardCompany, and bindings[0], the root, becomes layoutRefresh.
     * Slots are listed in the parent's parameter order, not table order. The 0 local field count
     * means no observable objects are watched.
     */
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[52]
            , (androidx.cardview.widget.CardView) bindings[56]
            , (androidx.cardview.widget.CardView) bindings[64]
            , (androidx.cardview.widget.CardView) bindings[60]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (androidx.recyclerview.widget.RecyclerView) bindings[67]
            , (androidx.recyclerview.widget.RecyclerView) bindings[63]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (android.widget.TextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[66]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[62]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[17]
            );
        // Clears the plain tag on the root view, then setRootTag records this binding on the root
        // so DataBindingUtil can find it from the view.
        this.layoutRefresh.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs on a later pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing the flag under the lock keeps it consistent with hasPendingBindings and
        // executeBindings, which use the same lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules the pass rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the starting -1.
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
        // With no observable objects registered, there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because with no variables or expressions there are no view
            // properties to set. After a pass, hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
