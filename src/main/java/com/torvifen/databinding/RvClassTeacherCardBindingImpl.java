/*
 * Concrete binding for the teacher card layout: it finds its views by id once and passes them to
 * the abstract parent, and it does no further view work because the layout has no variables. The
 * static table maps each view id to a slot in the array that mapBindings fills, and the private
 * constructor reads those slots back by the same numbers. Dirty flags record whether a rebind is
 * pending: invalidateAll sets them and requests a rebind, executeBindings clears them, and
 * hasPendingBindings reads them. All three access the flags under the instance lock.
 */
package com.torvifen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.jgxl.R;

public class RvClassTeacherCardBindingImpl extends RvClassTeacherCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root card, which is found by its tag rather
        // than through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(com.torvifen.R.id.barrier_tag, 4);
        sViewsWithIds.put(com.torvifen.R.id.iv_phone, 5);
        sViewsWithIds.put(com.torvifen.R.id.text_phone, 6);
        sViewsWithIds.put(R.id.tv_phone, 7);
        sViewsWithIds.put(com.torvifen.R.id.iv_email, 8);
        sViewsWithIds.put(com.torvifen.R.id.text_email, 9);
        sViewsWithIds.put(com.torvifen.R.id.tv_email, 10);
        sViewsWithIds.put(R.id.iv_qrcode, 11);
    }

    public RvClassTeacherCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, covering slot 0 for the root plus eleven id slots. It must stay
        // above the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RvClassTeacherCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot registered for that view. For example, the email icon id maps
        // to 8, so bindings[8] becomes the email ImageView. The 0 means no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (Barrier) bindings[4]
            , (CardView) bindings[0]
            , (ImageView) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[11]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        // Clears the tag that was used to find the root. setRootTag then stores this binding on
        // the root view so it can be looked up from the view later.
        this.cardView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used, because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value set
            // before the constructor calls invalidateAll.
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
        // No observable fields are registered, because the local field count is 0, so no change
        // needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so clearing the flags is the whole rebind.
            // After this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
