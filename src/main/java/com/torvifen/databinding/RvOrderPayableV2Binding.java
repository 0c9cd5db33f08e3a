/*
 * Gives typed access to the views of the rv_order_payable_v2 layout and creates instances bound to
 * it. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * every bind overload ends in ViewDataBinding.bind with it. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent(). A subclass such as RvOrderPayableV2BindingImpl finds
 * the views and hands them to the protected constructor, which stores each one in a final public
 * field.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvifen.R;

public abstract class RvOrderPayableV2Binding extends ViewDataBinding {
  /**
   * Like every view field here, it is assigned once in the constructor and declared non-null, so
   * callers can read it without a null check.
   */
  @NonNull
  public final View bgHead;

  @NonNull
  public final View linea1;

  @NonNull
  public final RecyclerView recyclerView;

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

  protected RvOrderPayableV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgHead, View linea1, RecyclerView recyclerView, Space spacePaid, Space spacePayable,
      TextView textPaid, TextView textPayable, TextView tvPaid, TextView tvPayable,
      AppCompatTextView tvStudentState, AppCompatTextView tvTitle) {
    // The local field count tells the base class how many observable fields this binding tracks;
    // RvOrderPayableV2BindingImpl passes 0.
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
  public static RvOrderPayableV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a non-null root only supplies layout parameters; when it is
    // true, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvOrderPayableV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null, which is what getDefaultComponent returns when no default has
    // been set.
    return ViewDataBinding.<RvOrderPayableV2Binding>inflateInternal(inflater, R.layout.rv_order_payable_v2, root, attachToRoot, component);
  }

  @NonNull
  public static RvOrderPayableV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result carries no parent layout parameters until it is added
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvOrderPayableV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvOrderPayableV2Binding>inflateInternal(inflater, R.layout.rv_order_payable_v2, null, false, component);
  }

  public static RvOrderPayableV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RvOrderPayableV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated rv_order_payable_v2 layout; the library returns the
    // base binding type, and the cast narrows it.
    return (RvOrderPayableV2Binding)bind(component, view, R.layout.rv_order_payable_v2);
  }
}
