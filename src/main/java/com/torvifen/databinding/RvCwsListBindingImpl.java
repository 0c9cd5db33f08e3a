/*
 * Concrete binding for rv_cws_list that finds its views by id once and then tracks pending rebinds
 * in a single flag word. The public constructor has mapBindings fill a slot array, and the private
 * one passes those slots to the parent in parameter order, tags the root and marks the binding
 * dirty. The layout has no variables or observed fields, so executeBindings sets no view state and
 * only clears the flags.
 */
package com.torvifen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.edu.jgxl.R;

public class RvCwsListBindingImpl extends RvCwsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is kept for the root card, so the six ids take slots 1 to 6.
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(com.torvifen.R.id.tv_revision, 3);
        sViewsWithIds.put(com.torvifen.R.id.tv_learn, 4);
        sViewsWithIds.put(com.torvifen.R.id.barrier_cover, 5);
        sViewsWithIds.put(com.torvifen.R.id.tv_date, 6);
    }

    public RvCwsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six mapped ids, and the array is indexed by slot, so this count
        // must grow with any id added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RvCwsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.card.setTag(null);
        // Stores this binding on the root view so a later bind() on that view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing finer is tracked; requestRebind then schedules
                // executeBindings.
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
            // Zero makes hasPendingBindings report false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
