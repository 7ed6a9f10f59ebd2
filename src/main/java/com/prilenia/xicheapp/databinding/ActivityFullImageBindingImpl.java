/*
 * Concrete binding for activity_full_image. It finds three views by walking from the root: the
 * root itself plus the two views listed by id in sViewsWithIds. It passes them to the parent
 * constructor in the order that class expects, tags the root with this binding and marks itself
 * dirty. With no variables and no observable fields, executeBindings only resets the dirty flag.
 */
package com.prilenia.xicheapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.prilenia.xicheapp.R;

public class ActivityFullImageBindingImpl extends ActivityFullImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. iv_img goes to slot 1 and iv_back to slot 2,
     * because slot 0 is taken by the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_img, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
    }

    /**
     * All bits set at start, so a binding is reported pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityFullImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 3 slots: one for the root and one for each id entry above. If an entry is added
        // to sViewsWithIds, this count must grow to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFullImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's order (ivBack, ivImg, rootLayout), so the slots are
        // read as 2, 1, 0.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (PhotoView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the lookup tag on the root layout. setRootTag then records this binding so bind
        // can find it later.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
