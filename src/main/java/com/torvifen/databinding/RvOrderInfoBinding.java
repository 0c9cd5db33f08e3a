/*
 * Abstract binding for the rv_order_info layout, holding two background images, a plain View, a
 * RecyclerView and five text views, which a subclass sets once through the protected constructor.
 * Its static inflate overloads inflate rv_order_info and its bind overloads attach to an existing
 * view, filling in the default component when none is given.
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

public abstract class RvOrderInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg1;

  @NonNull
  public final ImageView bg2;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View linea1;

  /**
   * Only the reference is held; this class sets no adapter or layout manager.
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

  protected RvOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg1, ImageView bg2, View linea1, RecyclerView recyclerView, TextView textFee,
      TextView textPayCount, TextView textPayMoney, TextView textTypeName, TextView tvFee) {
    // Hands the field count to ViewDataBinding; the view fields are assigned after it returns.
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
  }

  @NonNull
  public static RvOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RvOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_order_info into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<RvOrderInfoBinding>inflateInternal(inflater, R.layout.rv_order_info, root, attachToRoot, component);
  }

  @NonNull
  public static RvOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RvOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated without a container.
    return ViewDataBinding.<RvOrderInfoBinding>inflateInternal(inflater, R.layout.rv_order_info, null, false, component);
  }

  public static RvOrderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RvOrderInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding looked up for rv_order_info; the view must come from that layout.
    return (RvOrderInfoBinding)bind(component, view, R.layout.rv_order_info);
  }
}
