/*
 * Concrete binding for rv_order_payable_v2 that finds the layout's views once and keeps a dirty
 * flag, but writes nothing to the views. The public constructor has mapBindings fill a 12-slot
 * array, and the private one casts each slot to its field type. After that, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags under the instance
 * lock.
 */
package com.torvifen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public class RvOrderPayableV2BindingImpl extends RvOrderPayableV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to a slot in the bindings array. For example, R.id.bg_head goes to slot 1,
    // which the private constructor casts to View and passes as bgHead; slot 0 is the root and is
    // not listed.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg_head, 1);
    sViewsWithIds.put(com.edu.jgxl.R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_student_state, 3);
    sViewsWithIds.put(R.id.linea1, 4);
    sViewsWithIds.put(R.id.text_payable, 5);
    sViewsWithIds.put(com.edu.jgxl.R.id.tv_payable, 6);
    sViewsWithIds.put(R.id.space_payable, 7);
    sViewsWithIds.put(R.id.text_paid, 8);
    sViewsWithIds.put(R.id.tv_paid, 9);
    sViewsWithIds.put(R.id.space_paid, 10);
    sViewsWithIds.put(com.edu.jgxl.R.id.recyclerView, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RvOrderPayableV2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is one slot for the root plus the 11 listed ids; sIncludes is null, so no included
    // layouts are resolved.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private RvOrderPayableV2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order must match the superclass constructor: slot 11 becomes recyclerView and
    // slot 2 becomes tvTitle, and a swapped slot would give a field the wrong view or fail the
    // cast.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.Space) bindings[10]
        , (android.widget.Space) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the plain tag that mapBindings read on the root; setRootTag then stores this binding
    // on the root so it can be looked up from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value of mDirtyFlags with 0x1 and schedules a rebind.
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
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Accepts any id and value, stores nothing and reports true.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is watched, so no change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No view is written, so clearing the flag is the whole pass; hasPendingBindings then
        // returns false until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
