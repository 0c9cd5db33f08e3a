/*
 * Finds nine id-tagged views, among them two image views, a plain View, a RecyclerView and five
 * text views, under a ConstraintLayout root. It passes the nine views to the base binding and
 * keeps the root itself. The constructor leaves the binding dirty with a pass requested.
 * executeBindings then clears mDirtyFlags, which is the only state the methods share.
 */
package com.torvifen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvifen.R;

/**
 * Concrete binding for rv_order_info. The layout declares no variables or
 * expressions, so a rebind only clears the dirty flag.
 */
public class RvOrderInfoBindingImpl extends RvOrderInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // bg1 takes slot 1 and recyclerView takes slot 9, with the others numbered in between in
        // listing order.
        sViewsWithIds.put(R.id.bg1, 1);
        sViewsWithIds.put(R.id.text_type_name, 2);
        sViewsWithIds.put(R.id.text_fee, 3);
        sViewsWithIds.put(R.id.tv_fee, 4);
        sViewsWithIds.put(R.id.text_pay_money, 5);
        sViewsWithIds.put(R.id.text_pay_count, 6);
        sViewsWithIds.put(R.id.linea1, 7);
        sViewsWithIds.put(R.id.bg2, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }

    /**
     * The root is held here rather than in the base class, which is given only the nine id-mapped
     * views.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RvOrderInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 for the root and 1 to 9 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RvOrderInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced order: bg1 (1), bg2 (8), linea1 (7) as a plain View, recyclerView (9), text_fee
        // (3), text_pay_count (6), text_pay_money (5), text_type_name (2), tv_fee (4).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag now that mapping is finished, before the binding is stored on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and asks for a rebind.
     */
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

    /**
     * Resets the dirty flag only; no view properties are written.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
