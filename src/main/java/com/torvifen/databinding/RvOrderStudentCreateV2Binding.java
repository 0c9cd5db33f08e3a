/*
 * Holds typed views for the rv_order_student_create_v2 layout. It has the same field names as
 * RvOrderPayableV2Binding, but spacePaid and spacePayable are typed as
 * androidx.legacy.widget.Space. The inflate overloads resolve to ViewDataBinding.inflateInternal
 * and the bind overloads to ViewDataBinding.bind, each with this layout id. They use
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 * RvOrderStudentCreateV2BindingImpl finds the views and calls the protected constructor, which
 * fills the final fields.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.torvifen.R;

public abstract class RvOrderStudentCreateV2Binding extends ViewDataBinding {
  @NonNull
  public final View bgHead;

  @NonNull
  public final View linea1;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as androidx.legacy.widget.Space, so the view in its slot must be of that class, or the
   * cast in RvOrderStudentCreateV2BindingImpl fails.
   */
  @NonNull
  public final Space spacePaid;

  @NonNull
  public final Space spacePayable;

  @NonNull
  public final TextView textPaid;

  @NonNull
  public final TextView textPayable;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPayable;

  @NonNull
  public final AppCompatTextView tvStudentState;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected RvOrderStudentCreateV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgHead, View linea1, RecyclerView recyclerView, Space spacePaid,
      Space spacePayable, TextView textPaid, TextView textPayable, TextView tvPaid,
      TextView tvPayable, AppCompatTextView tvStudentState, AppCompatTextView tvTitle) {
    // RvOrderStudentCreateV2BindingImpl passes 0 here, so the base class tracks no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgHead = bgHead;
    this.linea1 = linea1;
    this.recyclerView = recyclerView;
    this.spacePaid = spacePaid;
    this.spacePayable = spacePayable;
    this.textPaid = textPaid;
    this.textPayable = textPayable;
    this.tvPaid = tvPaid;
    this.tvPayable = tvPayable;
    this.tvStudentState = tvStudentState;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RvOrderStudentCreateV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvOrderStudentCreateV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Accepts a null component and passes it on unchanged.
    return ViewDataBinding.<RvOrderStudentCreateV2Binding>inflateInternal(inflater, R.layout.rv_order_student_create_v2, root, attachToRoot, component);
  }

  @NonNull
  public static RvOrderStudentCreateV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvOrderStudentCreateV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned detached, with no parent layout parameters.
    return ViewDataBinding.<RvOrderStudentCreateV2Binding>inflateInternal(inflater, R.layout.rv_order_student_create_v2, null, false, component);
  }

  public static RvOrderStudentCreateV2Binding bind(@NonNull View view) {
    // Uses the default component for a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RvOrderStudentCreateV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Requires the root view of an inflated rv_order_student_create_v2 layout; the cast narrows
    // the base-typed result.
    return (RvOrderStudentCreateV2Binding)bind(component, view, R.layout.rv_order_student_create_v2);
  }
}
