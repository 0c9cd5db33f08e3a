/*
 * Builds the vpitem_mine2 binding from an inflated view tree. mapBindings fills an 11-slot array,
 * with the root LinearLayout at index 0 and the ten text views at the indices in sViewsWithIds.
 * The private constructor passes them to VpitemMine2Binding in that class's parameter order, then
 * sets the dirty bit. mDirtyFlags is the only state and is read and written under
 * synchronized(this).
 */
package com.torvifen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvifen.R;

/**
 * Concrete binding for vpitem_mine2. The layout declares no variables or
 * expressions, so a rebind only clears the dirty flag.
 */
public class VpitemMine2BindingImpl extends VpitemMine2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the bindings-array index for that id, and the private constructor reads
        // the same indices. Both places must change together.
        sViewsWithIds.put(R.id.tv_archives_head, 1);
        sViewsWithIds.put(R.id.text_user_no, 2);
        sViewsWithIds.put(R.id.tv_user_no, 3);
        sViewsWithIds.put(R.id.tv_edu_no, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.tv_education_name, 6);
        sViewsWithIds.put(R.id.tv_school, 7);
        sViewsWithIds.put(R.id.tv_major, 8);
        sViewsWithIds.put(R.id.tv_edu_class, 9);
        sViewsWithIds.put(R.id.tv_my_class, 10);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VpitemMine2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: index 0 for the root plus one for each of the ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VpitemMine2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the superclass's alphabetical one: textUserNo at 2, tvArchivesHead at 1,
        // tvDate at 5, tvEduClass at 9, tvEduNo at 4, tvEducationName at 6, tvMajor at 8,
        // tvMyClass at 10, tvSchool at 7 and tvUserNo at 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on it, which lets
        // the binding be found from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, which overwrites the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means pending, including the all-ones value the field starts with.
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
            // Clearing under the same lock as invalidateAll means a concurrent invalidate is
            // either seen before this call or survives it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
