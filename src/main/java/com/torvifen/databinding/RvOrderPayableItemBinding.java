/*
 * Abstract binding for the rv_order_payable_item layout, holding three text views that a subclass
 * sets once through the protected constructor. The inflate overloads inflate that layout, the bind
 * overloads wrap a view that is already inflated, and the overloads without a component supply
 * DataBindingUtil's default.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public abstract class RvOrderPayableItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Takes the three views in alphabetical field order; a subclass must keep that order, because
   * all three share the TextView type and a swap would still compile.
   */
  protected RvOrderPayableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFee, TextView tvPayMoney, TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFee = tvFee;
    this.tvPayMoney = tvPayMoney;
    this.tvTypeName = tvTypeName;
  }

  @NonNull
  public static RvOrderPayableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RvOrderPayableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_order_payable_item into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<RvOrderPayableItemBinding>inflateInternal(inflater, R.layout.rv_order_payable_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvOrderPayableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RvOrderPayableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Standalone inflation with no parent view.
    return ViewDataBinding.<RvOrderPayableItemBinding>inflateInternal(inflater, R.layout.rv_order_payable_item, null, false, component);
  }

  public static RvOrderPayableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RvOrderPayableItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on ViewDataBinding mapping rv_order_payable_item to its implementation; the cast
    // expects a view from that layout.
    return (RvOrderPayableItemBinding)bind(component, view, R.layout.rv_order_payable_item);
  }
}
