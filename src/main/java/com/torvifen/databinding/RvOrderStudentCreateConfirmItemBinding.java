/*
 * Gives typed access to the rv_order_student_create_confirm_item layout, whose views include an
 * AppCompatEditText and an AppCompatTextView as well as plain TextViews. Static inflate overloads
 * call ViewDataBinding.inflateInternal, and bind overloads call ViewDataBinding.bind, each with
 * this layout id. They substitute DataBindingUtil.getDefaultComponent() when no component is
 * given. The protected constructor keeps each view found by a subclass in a final field.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public abstract class RvOrderStudentCreateConfirmItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  /**
   * An editable field; this class only holds the reference and neither reads nor writes its text.
   */
  @NonNull
  public final AppCompatEditText etPayMoney;

  @NonNull
  public final AppCompatTextView textYuan;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvTypeName;

  protected RvOrderStudentCreateConfirmItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, AppCompatEditText etPayMoney,
      AppCompatTextView textYuan, TextView tvFee, TextView tvTypeName) {
    // Passes the observed-field count to the base class before storing the five views.
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.etPayMoney = etPayMoney;
    this.textYuan = textYuan;
    this.tvFee = tvFee;
    this.tvTypeName = tvTypeName;
  }

  @NonNull
  public static RvOrderStudentCreateConfirmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component variant; whether the view is added to root depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvOrderStudentCreateConfirmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.rv_order_student_create_confirm_item and returns it as this binding type.
    return ViewDataBinding.<RvOrderStudentCreateConfirmItemBinding>inflateInternal(inflater, R.layout.rv_order_student_create_confirm_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvOrderStudentCreateConfirmItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false for attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvOrderStudentCreateConfirmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvOrderStudentCreateConfirmItemBinding>inflateInternal(inflater, R.layout.rv_order_student_create_confirm_item, null, false, component);
  }

  public static RvOrderStudentCreateConfirmItemBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RvOrderStudentCreateConfirmItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the cast narrows the library's result.
    return (RvOrderStudentCreateConfirmItemBinding)bind(component, view, R.layout.rv_order_student_create_confirm_item);
  }
}
