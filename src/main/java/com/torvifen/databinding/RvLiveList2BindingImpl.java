/*
 * Concrete binding for rv_live_list2: it locates the seven views in one pass, hands them to the
 * parent constructor and records itself on the root view. The layout declares no variables or
 * expressions. So the dirty-flag cycle of invalidateAll, requestRebind and executeBindings sets
 * and clears a single bit without touching any view.
 */
package com.torvifen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.edu.jgxl.R;

public class RvLiveList2BindingImpl extends RvLiveList2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the array that mapBindings fills; slot 0 is the root card and
     * needs no entry. Example: tv_date maps to 5, and bindings[5] becomes tvDate.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(com.torvifen.R.id.tv_live_type, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(com.torvifen.R.id.tv_teacher, 4);
        sViewsWithIds.put(com.torvifen.R.id.tv_date, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
    }
    /**
     * Begins as -1 with all bits set, and stays nonzero until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public RvLiveList2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RvLiveList2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the plain tag the root card carried for lookup; setRootTag then keeps this
        // binding on root so that bind can find it again.
        this.card.setTag(null);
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every id without storing anything, since the layout has no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because a local field count of 0 registers no observable.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only acknowledges the scheduled rebind by zeroing the flags; no view is written.
            mDirtyFlags = 0;
        }
    }
}
