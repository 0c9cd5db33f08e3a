/*
 * Abstract binding for rv_order_payable, holding the same fields as RvOrderInfoBinding plus
 * tvPayMoney, all set once through the protected constructor. The static inflate and bind
 * overloads inflate or attach to that layout, taking the component from DataBindingUtil when none
 * is passed.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvifen.R;

public abstract class RvOrderPayableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg1;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final View linea1;

  /**
   * Only a reference; this class attaches no adapter.
   */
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

  /**
   * Present here but not in RvOrderInfoBinding; the other fields match that class by name and
   * type.
   */
  @NonNull
  public final TextView tvPayMoney;

  protected RvOrderPayableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg1, ImageView bg2, View linea1, RecyclerView recyclerView, TextView textFee,
      TextView textPayCount, TextView textPayMoney, TextView textTypeName, TextView tvFee,
      TextView tvPayMoney) {
    // The base constructor must run first, as Java requires, before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bg1 = bg1;
    this.bg2 = bg2;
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
  public static RvOrderPayableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Gives the same result as the four-argument overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RvOrderPayableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_order_payable under root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<RvOrderPayableBinding>inflateInternal(inflater, R.layout.rv_order_payable, root, attachToRoot, component);
  }

  @NonNull
  public static RvOrderPayableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RvOrderPayableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, nothing is attached and no container layout params are applied.
    return ViewDataBinding.<RvOrderPayableBinding>inflateInternal(inflater, R.layout.rv_order_payable, null, false, component);
  }

  public static RvOrderPayableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RvOrderPayableBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation; the cast expects a view inflated from
    // rv_order_payable.
    return (RvOrderPayableBinding)bind(component, view, R.layout.rv_order_payable);
  }
}
