/*
 * Exposes the views of the rv_order_student_create layout as typed fields and builds instances
 * through static factories. Every inflate overload leads to ViewDataBinding.inflateInternal with
 * that layout id, and every bind overload leads to ViewDataBinding.bind. The overloads without a
 * component use DataBindingUtil.getDefaultComponent(). A subclass that has found the views passes
 * them to the protected constructor, which assigns each one to its final field.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvifen.R;

public abstract class RvOrderStudentCreateBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, and it is set only in the constructor.
   */
  @NonNull
  public final ImageView bg1;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final AppCompatImageView ivChoose;

  @NonNull
  public final View linea1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textFee;

  @NonNull
  public final TextView textPayCount;

  @NonNull
  public final TextView textPayMoney;

  @NonNull
  public final TextView textTypeName;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvPayMoney;

  protected RvOrderStudentCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg1, ImageView bg2, AppCompatImageView ivChoose, View linea1,
      RecyclerView recyclerView, TextView textFee, TextView textPayCount, TextView textPayMoney,
      TextView textTypeName, TextView tvFee, TextView tvPayMoney) {
    // The base class receives the component, the root view and the number of observable fields to
    // track before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.ivChoose = ivChoose;
    this.linea1 = linea1;
    this.recyclerView = recyclerView;
    this.textFee = textFee;
    this.textPayCount = textPayCount;
    this.textPayMoney = textPayMoney;
    this.textTypeName = textTypeName;
    this.tvFee = tvFee;
    this.tvPayMoney = tvPayMoney;
  }

  @NonNull
  public static RvOrderStudentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated view is added to root,
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvOrderStudentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.rv_order_student_create and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<RvOrderStudentCreateBinding>inflateInternal(inflater, R.layout.rv_order_student_create, root, attachToRoot, component);
  }

  @NonNull
  public static RvOrderStudentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvOrderStudentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no parent layout parameters until it is added to a
    // container.
    return ViewDataBinding.<RvOrderStudentCreateBinding>inflateInternal(inflater, R.layout.rv_order_student_create, null, false, component);
  }

  public static RvOrderStudentCreateBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RvOrderStudentCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an rv_order_student_create layout; the cast narrows the
    // library's base-typed result.
    return (RvOrderStudentCreateBinding)bind(component, view, R.layout.rv_order_student_create);
  }
}
