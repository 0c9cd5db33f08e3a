/*
 * Concrete binding for rv_home_course_learning_info_item2 that finds two views by id and uses the
 * root as the container. mapBindings fills a three-slot array from the static id table, and the
 * private constructor hands the slots to the parent. The constructor then tags the root and calls
 * invalidateAll. With no variables or observed fields, the one dirty bit is the only state, and
 * executeBindings clears it.
 */
package com.torvifen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.edu.jgxl.R;

public class RvHomeCourseLearningInfoItem2BindingImpl extends RvHomeCourseLearningInfoItem2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so only the two ids below are resolved.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv goes to slot 1 and text to slot 2, and slot 0 is the root.
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(com.torvifen.R.id.text, 2);
    }

    public RvHomeCourseLearningInfoItem2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 is the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvHomeCourseLearningInfoItem2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent order: iv from slot 1, ll from slot 0 and text from slot 2.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (LinearLayoutCompat) bindings[0]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the root's tag before setRootTag ties root to this binding.
        ll.setTag(null);
        setRootTag(root);
        // Runs after the fields are set, so the requested rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes bit 0 only, under the lock that the other flag readers and writers share.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts as pending, e.g. the 0x1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted, and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the mask is all this does, because no view takes bound data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
