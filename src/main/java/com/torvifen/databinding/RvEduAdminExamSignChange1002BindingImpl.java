/*
 * Concrete binding for rv_edu_admin_exam_sign_change_1002 that resolves nine view slots by id in
 * one pass and tracks pending rebinds in a single flag word. It keeps its CardView root privately
 * because the parent has no field for it. The private constructor casts each slot from mapBindings
 * to its parent parameter type, clears the root's tag, stores the binding on the root and marks it
 * dirty. The layout has no variables or observed fields, so executeBindings sets no view state and
 * only resets the flags.
 */
package com.torvifen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public class RvEduAdminExamSignChange1002BindingImpl extends RvEduAdminExamSignChange1002Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The ids fill slots 1 to 8, and slot 0 holds the root.
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(com.edu.jgxl.R.id.tv_title, 2);
        sViewsWithIds.put(com.edu.jgxl.R.id.tv_status, 3);
        sViewsWithIds.put(R.id.iv_right, 4);
        sViewsWithIds.put(com.edu.jgxl.R.id.tv_time, 5);
        sViewsWithIds.put(R.id.holder, 6);
        sViewsWithIds.put(R.id.linear, 7);
        sViewsWithIds.put(com.edu.jgxl.R.id.recycler, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public RvEduAdminExamSignChange1002BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RvEduAdminExamSignChange1002BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so clTop from slot 1 comes first and
        // tvTitle from slot 2 comes last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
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
            // Any nonzero value counts as pending, including the all-bits-set initial value.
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
