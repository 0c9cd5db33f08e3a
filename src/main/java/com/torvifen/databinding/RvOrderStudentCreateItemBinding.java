/*
 * Wraps the rv_order_student_create_item layout and holds its image view and three text views in
 * final fields. Inflating goes through ViewDataBinding.inflateInternal, and binding an existing
 * view goes through ViewDataBinding.bind, both keyed by this layout id.
 * DataBindingUtil.getDefaultComponent() is supplied when the caller gives no component.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public abstract class RvOrderStudentCreateItemBinding extends ViewDataBinding {
  /**
   * Non-null once the binding is constructed; like the text fields, it is never reassigned.
   */
  @NonNull
  public final AppCompatImageView ivChoose;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvTypeName;

  protected RvOrderStudentCreateItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivChoose, TextView tvFee, TextView tvPayMoney,
      TextView tvTypeName) {
    // Base construction comes first, and then the four views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChoose = ivChoose;
    this.tvFee = tvFee;
    this.tvPayMoney = tvPayMoney;
    this.tvTypeName = tvTypeName;
  }

  @NonNull
  public static RvOrderStudentCreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvOrderStudentCreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root and returns the binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<RvOrderStudentCreateItemBinding>inflateInternal(inflater, R.layout.rv_order_student_create_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvOrderStudentCreateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form, which leads to a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvOrderStudentCreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach mean the inflated root stands alone.
    return ViewDataBinding.<RvOrderStudentCreateItemBinding>inflateInternal(inflater, R.layout.rv_order_student_create_item, null, false, component);
  }

  public static RvOrderStudentCreateItemBinding bind(@NonNull View view) {
    // Default-component form of bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RvOrderStudentCreateItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a root view of rv_order_student_create_item fits here; the cast narrows the result.
    return (RvOrderStudentCreateItemBinding)bind(component, view, R.layout.rv_order_student_create_item);
  }
}
