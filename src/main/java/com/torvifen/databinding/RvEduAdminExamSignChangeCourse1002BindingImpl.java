/*
 * Concrete binding for rv_edu_admin_exam_sign_change_course_1002 that finds its views by id and
 * keeps one dirty bit. A static table maps three view ids to array slots 1 to 3. The constructor
 * asks mapBindings for a four-slot array and passes the slots to the parent in that class's field
 * order. It then tags the root and calls invalidateAll. The layout has no variables or observed
 * fields, so executeBindings only clears the flag.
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

public class RvEduAdminExamSignChangeCourse1002BindingImpl extends RvEduAdminExamSignChangeCourse1002Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root view, so three ids plus the root give the size 4 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(com.torvifen.R.id.text_pass, 2);
        sViewsWithIds.put(com.torvifen.R.id.iv_choose, 3);
    }

    public RvEduAdminExamSignChangeCourse1002BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and fills the array, and the private constructor receives it
        // already filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvEduAdminExamSignChangeCourse1002BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, not slot order: ivChoose comes from slot 3, ll from
        // slot 0, textPass from slot 2 and tvTitle from slot 1.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (LinearLayoutCompat) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // Clears the tag on the root view, which is ll, and setRootTag then ties root to this
        // binding.
        ll.setTag(null);
        setRootTag(root);
        // Called last so that a first rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and any id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work is clearing the flag, because no view content depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
