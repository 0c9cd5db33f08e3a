/*
 * Concrete binding for rv_order_student_create_v2 that locates the layout's views once and tracks
 * only a dirty flag. The public constructor has mapBindings fill a 12-slot array, and the private
 * one casts each slot to its field type and calls invalidateAll. After that, the binding methods
 * only set, test and clear mDirtyFlags under the instance lock and write nothing to the views.
 */
package com.torvifen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public class RvOrderStudentCreateV2BindingImpl extends RvOrderStudentCreateV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to array slots. For example, R.id.tv_paid goes to slot 9, which the private
    // constructor casts to TextView and passes as tvPaid; slot 0 is the root.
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

  public RvOrderStudentCreateV2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 slots cover the root plus the 11 mapped ids; with sIncludes null, no included layouts are
    // resolved.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private RvOrderStudentCreateV2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 10 and 7 are cast to androidx.legacy.widget.Space, so those views must be of that
    // class; the order must match the superclass parameters.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.legacy.widget.Space) bindings[10]
        , (androidx.legacy.widget.Space) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the plain tag mapBindings read on the root; setRootTag then attaches this binding to
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with 0x1 and schedules a rebind.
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
        // Any nonzero flag value counts as pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Accepts any id and value, keeps nothing and reports true.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the entire pass, because there are no expressions to evaluate.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
