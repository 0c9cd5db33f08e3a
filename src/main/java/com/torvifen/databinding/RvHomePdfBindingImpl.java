/*
 * Collects the views of a layout whose root is a ConstraintLayout holding one image view and two
 * text views, and passes them to RvHomePdfBinding. The public constructor runs mapBindings over
 * the root, the private one casts each slot and hands it on by position, and invalidateAll then
 * marks a rebind as pending. The binding keeps no variables, so executeBindings only clears
 * mDirtyFlags under the instance lock.
 */
package com.torvifen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.edu.jgxl.R;

public class RvHomePdfBindingImpl extends RvHomePdfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the array that mapBindings fills, sized 4 below: slot 0 is the root
        // and slots 1 to 3 are the ids listed here. The iv_cover id is read from com.edu.jgxl.R
        // and the other two from com.torvifen.R.
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(com.torvifen.R.id.tv_title1, 2);
        sViewsWithIds.put(com.torvifen.R.id.tv_size, 3);
    }

    public RvHomePdfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RvHomePdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views follow the superclass constructor's parameter order, not slot order, so slot 3
        // (tv_size) is passed before slot 2 (tv_title1).
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.cl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
