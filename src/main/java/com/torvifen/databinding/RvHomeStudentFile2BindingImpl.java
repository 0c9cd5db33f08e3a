/*
 * Finds six id-tagged views plus the ConstraintLayout root in an inflated view tree and hands them
 * to the base binding, which takes them in its own parameter order rather than slot order. The
 * public constructor collects the views with mapBindings, and the private constructor casts and
 * distributes them, then marks the binding dirty. The only shared state is mDirtyFlags:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under the
 * lock on this.
 */
package com.torvifen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvifen.R;

/**
 * Concrete binding for rv_home_student_file2. The layout declares no variables or
 * expressions, so a rebind only clears the dirty flag.
 */
public class RvHomeStudentFile2BindingImpl extends RvHomeStudentFile2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is a slot in the bindings array. Slot 0 belongs to the root, so these six ids
        // fill slots 1 to 6.
        sViewsWithIds.put(R.id.ll_name, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.text_status, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.iv_right, 5);
        sViewsWithIds.put(R.id.linear, 6);
    }

    /**
     * The root is kept here because the base constructor below receives no root argument; it is
     * bindings[0] cast to ConstraintLayout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RvHomeStudentFile2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is one root slot plus the six mapped ids. With a smaller size, the cast of
        // bindings[6] below would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RvHomeStudentFile2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track. Each cast must match
        // the real view type in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
