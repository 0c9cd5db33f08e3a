/*
 * Builds the concrete binding for rv_live_course_list. The public constructor runs mapBindings to
 * fill a 9-slot array, the private one casts the slots and passes them to RvLiveCourseListBinding
 * by position, and invalidateAll then marks a rebind as pending. With no variables or observed
 * fields, executeBindings only clears mDirtyFlags under the instance lock.
 */
package com.torvifen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public class RvLiveCourseListBindingImpl extends RvLiveCourseListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slots 1 to 8 are the ids listed here. The iv_cover and tv_title
        // ids are read from com.edu.jgxl.R and the rest from com.torvifen.R.
        sViewsWithIds.put(R.id.view_barrier, 1);
        sViewsWithIds.put(com.edu.jgxl.R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.tv_live_type, 3);
        sViewsWithIds.put(com.edu.jgxl.R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_content1, 5);
        sViewsWithIds.put(R.id.tv_content2, 6);
        sViewsWithIds.put(R.id.tv_content3, 7);
        sViewsWithIds.put(R.id.view_bottom, 8);
    }

    public RvLiveCourseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is root slot 0 plus the eight mapped ids, so adding an id to sViewsWithIds
        // means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RvLiveCourseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order, so viewBarrier
        // from slot 1 comes eighth and tvLiveType from slot 3 comes sixth.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[8]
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
        // No variables exist, so any id is reported as set and the value is dropped.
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
