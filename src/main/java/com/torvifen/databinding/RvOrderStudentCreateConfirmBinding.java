/*
 * Binds the rv_order_student_create_confirm layout to typed view fields, including the
 * ConstraintLayout cl and a RecyclerView. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, both with this
 * layout id. The variants without a component fill in DataBindingUtil.getDefaultComponent(). The
 * protected constructor stores the views that a subclass has located.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvifen.R;

public abstract class RvOrderStudentCreateConfirmBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found, and non-null for the life
   * of the binding.
   */
  @NonNull
  public final ImageView bg1;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final View linea1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textFee;

  @NonNull
  public final TextView textPayMoney;

  @NonNull
  public final TextView textTypeName;

  protected RvOrderStudentCreateConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bg1, ImageView bg2, ConstraintLayout cl, View linea1,
      RecyclerView recyclerView, TextView textFee, TextView textPayMoney, TextView textTypeName) {
    // _localFieldCount is passed unchanged to the base class, which sizes its table of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.cl = cl;
    this.linea1 = linea1;
    this.recyclerView = recyclerView;
    this.textFee = textFee;
    this.textPayMoney = textPayMoney;
    this.textTypeName = textTypeName;
  }

  @NonNull
  public static RvOrderStudentCreateConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new view is added to
    // root or only takes root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvOrderStudentCreateConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The nullable component is handed to inflateInternal unchanged.
    return ViewDataBinding.<RvOrderStudentCreateConfirmBinding>inflateInternal(inflater, R.layout.rv_order_student_create_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static RvOrderStudentCreateConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: root is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvOrderStudentCreateConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The resulting root view has no parent, so it is not shown until a caller adds it to a
    // container.
    return ViewDataBinding.<RvOrderStudentCreateConfirmBinding>inflateInternal(inflater, R.layout.rv_order_student_create_confirm, null, false, component);
  }

  public static RvOrderStudentCreateConfirmBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RvOrderStudentCreateConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of an inflated rv_order_student_create_confirm layout; the cast narrows the
    // base-typed result.
    return (RvOrderStudentCreateConfirmBinding)bind(component, view, R.layout.rv_order_student_create_confirm);
  }
}
