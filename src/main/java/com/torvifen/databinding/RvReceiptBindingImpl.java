/*
 * Turns an inflated rv_receipt view tree into a finished RvReceiptBinding. A static id-to-slot
 * table tells mapBindings where to place each view in an array of 23 slots. The private
 * constructor casts those slots into the parent's fields. Since the layout has no variables or
 * expressions, the dirty-flag methods only track whether a rebind is still pending and clear it
 * when bindings run.
 */
package com.torvifen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvifen.R;

public class RvReceiptBindingImpl extends RvReceiptBinding  {

    /**
     * Null because rv_receipt pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is absent because the root
     * ConstraintLayout takes it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bg1, 1);
        // For example, a view with id tv_title lands in bindings[2] and is later passed as
        // tvTitle.
        sViewsWithIds.put(com.edu.jgxl.R.id.tv_title, 2);
        sViewsWithIds.put(R.id.linea1, 3);
        sViewsWithIds.put(R.id.iv_pass, 4);
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.ll_pay_count, 6);
        sViewsWithIds.put(R.id.text1, 7);
        sViewsWithIds.put(com.edu.jgxl.R.id.tv1, 8);
        sViewsWithIds.put(R.id.ll_order_number, 9);
        sViewsWithIds.put(R.id.text2, 10);
        sViewsWithIds.put(com.edu.jgxl.R.id.tv2, 11);
        sViewsWithIds.put(R.id.ll_create_time, 12);
        sViewsWithIds.put(R.id.text3, 13);
        sViewsWithIds.put(com.edu.jgxl.R.id.tv3, 14);
        sViewsWithIds.put(com.edu.jgxl.R.id.ll_pay_time, 15);
        sViewsWithIds.put(R.id.text4, 16);
        sViewsWithIds.put(com.edu.jgxl.R.id.tv4, 17);
        sViewsWithIds.put(R.id.cl2, 18);
        sViewsWithIds.put(R.id.bg2, 19);
        sViewsWithIds.put(R.id.text_count, 20);
        // mapBindings finds the view whose id is tv_count, looks up 21 here, and stores it in
        // bindings[21], which the private constructor then casts and passes as tvCount.
        sViewsWithIds.put(R.id.tv_count, 21);
        sViewsWithIds.put(R.id.btn_receipt, 22);
    }

    public RvReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: the root in slot 0 plus the 22 ids above in slots 1 to 22. Adding
        // an id would need both a new put and a larger count, or the array would be too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private RvReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's alphabetical parameter order, not slot order.
        // For example, bg1 is bindings[1], bg2 is bindings[19] and cl is the root in bindings[0].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the root's tag so the layout marker used during mapping is not left on the view.
        this.cl.setTag(null);
        // Records this binding on the root view so later lookups from that view return this same
        // binding.
        setRootTag(root);
        // Marks the binding dirty and schedules a first rebind, replacing the all-ones start value
        // of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing in the layout is bound; any nonzero value
                // means a rebind is still pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction, or from any invalidateAll, until executeBindings has
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification never asks for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the same lock as invalidateAll is all the work a rebind
            // does; no view values are set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
