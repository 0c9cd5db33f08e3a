/*
 * Concrete binding for rv_order_all with no variables and no observed fields: it finds the 32
 * views once, hands them to RvOrderAllBinding and tracks a single dirty bit. The constructor
 * builds the views array from the static id table, and invalidateAll then requests a rebind.
 * executeBindings only clears the flags because no expressions are bound, and hasPendingBindings
 * reports whether that clear is still due.
 */
package com.torvifen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public class RvOrderAllBindingImpl extends RvOrderAllBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot table read by mapBindings; slot 0 is the root, so numbering starts at 1 and
        // runs to 31 with no gaps or repeats.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg1, 1);
        sViewsWithIds.put(R.id.tv_titlee, 2);
        sViewsWithIds.put(com.edu.jgxl.R.id.tv_title, 3);
        sViewsWithIds.put(com.edu.jgxl.R.id.tv_status, 4);
        sViewsWithIds.put(R.id.linea1, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.ll_pay_count, 7);
        sViewsWithIds.put(R.id.text1, 8);
        sViewsWithIds.put(com.edu.jgxl.R.id.tv1, 9);
        sViewsWithIds.put(R.id.ll_order_number, 10);
        sViewsWithIds.put(R.id.text2, 11);
        sViewsWithIds.put(com.edu.jgxl.R.id.tv2, 12);
        sViewsWithIds.put(R.id.ll_create_time, 13);
        sViewsWithIds.put(R.id.text3, 14);
        sViewsWithIds.put(com.edu.jgxl.R.id.tv3, 15);
        sViewsWithIds.put(com.edu.jgxl.R.id.ll_pay_time, 16);
        sViewsWithIds.put(R.id.text4, 17);
        sViewsWithIds.put(com.edu.jgxl.R.id.tv4, 18);
        sViewsWithIds.put(R.id.cl2, 19);
        sViewsWithIds.put(R.id.bg2, 20);
        sViewsWithIds.put(R.id.ll_btn, 21);
        sViewsWithIds.put(R.id.btn_del, 22);
        sViewsWithIds.put(R.id.btn_proof, 23);
        sViewsWithIds.put(R.id.btn_receipt, 24);
        sViewsWithIds.put(R.id.btn_invoice, 25);
        sViewsWithIds.put(R.id.btn_pay, 26);
        sViewsWithIds.put(R.id.text_count, 27);
        sViewsWithIds.put(R.id.tv_count, 28);
        sViewsWithIds.put(R.id.barrier_btn, 29);
        sViewsWithIds.put(R.id.space, 30);
        sViewsWithIds.put(R.id.iv_pass, 31);
    }

    public RvOrderAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots are the root plus the 31 ids; a higher slot number in the table would need this
        // count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private RvOrderAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameter order, not slot order;
        // for example, barrierBtn comes first but lives in slot 29, and btnDel comes from slot 22
        // (btn_del).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.legacy.widget.Space) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the root's plain tag that mapBindings read; setRootTag then stores this binding
        // on the root view for later lookup.
        this.cl.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs once on the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded because a rebind may be requested from any thread while executeBindings clears
        // the same field.
        synchronized(this) {
                // Replaces the all-bits-set initial value (-1 as a long) with 0x1, the only flag
                // this binding defines; field initializers run right after the super call, so that
                // initial value is already in place here.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending; there are no included layouts to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is all a rebind does; afterwards hasPendingBindings returns false
            // until invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
