/*
 * Holds direct references to the views of the rv_change_major_info_new_order layout: three image
 * views, one plain View, a nested RecyclerView and seven text views. Callers get an instance
 * through an inflate overload, which builds the view tree from the layout, or through bind, which
 * wraps a tree that is already inflated. The overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated overloads that take one.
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

/**
 * Abstract, so the object returned by inflateInternal or bind is a concrete subclass chosen for
 * this layout id.
 */
public abstract class RvChangeMajorInfoNewOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg1;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final View linea1;

  /**
   * The binding only holds this list; no adapter or layout manager is set here, so the caller must
   * attach them.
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

  @NonNull
  public final TextView tvMarker;

  @NonNull
  public final TextView tvPayMoney;

  /**
   * Each field is final and set once here, so a binding keeps the same views for its whole life.
   * _localFieldCount goes to the base class, which uses it to size its observable-field tracking.
   */
  protected RvChangeMajorInfoNewOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bg1, ImageView bg2, ImageView ivMarker, View linea1,
      RecyclerView recyclerView, TextView textFee, TextView textPayCount, TextView textPayMoney,
      TextView textTypeName, TextView tvFee, TextView tvMarker, TextView tvPayMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.ivMarker = ivMarker;
    this.linea1 = linea1;
    this.recyclerView = recyclerView;
    this.textFee = textFee;
    this.textPayCount = textPayCount;
    this.textPayMoney = textPayMoney;
    this.textTypeName = textTypeName;
    this.tvFee = tvFee;
    this.tvMarker = tvMarker;
    this.tvPayMoney = tvPayMoney;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static RvChangeMajorInfoNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvChangeMajorInfoNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument only fixes the return type of inflateInternal for this layout id.
    return ViewDataBinding.<RvChangeMajorInfoNewOrderBinding>inflateInternal(inflater, R.layout.rv_change_major_info_new_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until it is
   * added to one.
   */
  @NonNull
  public static RvChangeMajorInfoNewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvChangeMajorInfoNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvChangeMajorInfoNewOrderBinding>inflateInternal(inflater, R.layout.rv_change_major_info_new_order, null, false, component);
  }

  public static RvChangeMajorInfoNewOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvChangeMajorInfoNewOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding found for the view belongs to this layout, so the view
    // should come from rv_change_major_info_new_order.
    return (RvChangeMajorInfoNewOrderBinding)bind(component, view, R.layout.rv_change_major_info_new_order);
  }
}
