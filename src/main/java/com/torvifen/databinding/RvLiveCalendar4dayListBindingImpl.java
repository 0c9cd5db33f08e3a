/*
 * Builds the concrete binding for rv_live_calendar4day_list. The public constructor runs
 * mapBindings over the root to fill a 24-slot array, the private constructor casts each slot and
 * passes it to RvLiveCalendar4dayListBinding by position, and invalidateAll then marks a rebind as
 * pending. The binding keeps no variables or observed fields, so setVariable, onFieldChange and
 * executeBindings update no views. mDirtyFlags, guarded by the instance lock, only records whether
 * executeBindings still has to run.
 */
package com.torvifen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public class RvLiveCalendar4dayListBindingImpl extends RvLiveCalendar4dayListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 23 hold the id-mapped views, and slot 0 is the root. The cl_content and
        // tv_title ids are read from com.edu.jgxl.R and the rest from com.torvifen.R. An id that
        // does not match a view in the inflated layout leaves its slot null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_start, 1);
        sViewsWithIds.put(R.id.tv_end, 2);
        sViewsWithIds.put(R.id.point_start, 3);
        sViewsWithIds.put(R.id.point_end, 4);
        sViewsWithIds.put(R.id.linear_top, 5);
        sViewsWithIds.put(R.id.linear_center, 6);
        sViewsWithIds.put(R.id.linear_bottom, 7);
        sViewsWithIds.put(com.edu.jgxl.R.id.cl_content, 8);
        sViewsWithIds.put(R.id.view_live_type, 9);
        sViewsWithIds.put(R.id.tv_live_type, 10);
        sViewsWithIds.put(com.edu.jgxl.R.id.tv_title, 11);
        sViewsWithIds.put(R.id.tv_content1, 12);
        sViewsWithIds.put(R.id.tv_content2, 13);
        sViewsWithIds.put(R.id.tv_content3, 14);
        sViewsWithIds.put(R.id.tv_content4, 15);
        sViewsWithIds.put(R.id.barrier_bottbom, 16);
        sViewsWithIds.put(R.id.ll_bottom, 17);
        sViewsWithIds.put(R.id.btn_exam, 18);
        sViewsWithIds.put(R.id.btn_resource, 19);
        sViewsWithIds.put(R.id.btn_replay, 20);
        sViewsWithIds.put(R.id.btn_live, 21);
        sViewsWithIds.put(R.id.btn_offline, 22);
        sViewsWithIds.put(R.id.btn_leave_status, 23);
    }

    public RvLiveCalendar4dayListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 24 covers root slot 0 plus the 23 id-mapped slots, so it must grow whenever an
        // entry is added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private RvLiveCalendar4dayListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 0 is the local field count, matching onFieldChange, which watches nothing.
        // Views are passed in the superclass's alphabetical parameter order, not slot order:
        // barrier_bottbom from slot 16 comes first, and the root from slot 0 is eighth, as cl.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[5]
                , (com.google.android.flexbox.FlexboxLayout) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (android.view.View) bindings[9]
        );
        // cl is the root view from slot 0. Its plain tag is cleared, and setRootTag then attaches
        // this binding to the root so the library can find the binding from the view.
        this.cl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind asks the library to schedule executeBindings rather than running it here.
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
        // No variables exist, so every id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no field change requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, since no expressions assign values to the
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
