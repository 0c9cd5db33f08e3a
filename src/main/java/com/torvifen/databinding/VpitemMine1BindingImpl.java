/*
 * Builds the vpitem_mine1 binding from an inflated view tree. mapBindings fills an 8-slot array,
 * with the root LinearLayout at index 0 and the seven text views at the indices set in
 * sViewsWithIds. The private constructor hands them to VpitemMine1Binding in that class's
 * parameter order and then marks the binding dirty. The only state is mDirtyFlags, guarded by
 * synchronized(this).
 */
package com.torvifen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvifen.R;

/**
 * Concrete binding for vpitem_mine1. The layout declares no variables or
 * expressions, so a rebind only clears the dirty flag.
 */
public class VpitemMine1BindingImpl extends VpitemMine1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These indices are the positions read back from the bindings array in the private
        // constructor; the two places must change together.
        sViewsWithIds.put(R.id.tv_archives_head, 1);
        sViewsWithIds.put(R.id.tv_user_no, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_major, 4);
        sViewsWithIds.put(R.id.tv_certificate_level, 5);
        sViewsWithIds.put(R.id.tv_banclass, 6);
        sViewsWithIds.put(R.id.tv_my_class, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VpitemMine1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: index 0 for the root plus one for each of the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VpitemMine1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's alphabetical parameter order, not the index order.
        // tvArchivesHead is at 1, tvBanclass at 6, tvCertificateLevel at 5, tvDate at 3, tvMajor
        // at 4, tvMyClass at 7 and tvUserNo at 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on it, so the
        // binding can later be looked up from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so the first rebind pass calls executeBindings.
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
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and value, and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with 0 local fields, so it has no observed field that could
        // change.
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
