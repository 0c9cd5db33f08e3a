/*
 * Provides typed access to the rv_change_major_info_old_order layout. Its views are a marker image
 * and text, a separator view, three text views and a nested RecyclerView. The binding is created
 * either by inflating the layout or by binding an existing view, and each route ends in
 * ViewDataBinding with this layout id. Nothing here sets an adapter or layout manager on the
 * nested list, so whoever inflates the row must configure it.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvifen.R;

public abstract class RvChangeMajorInfoOldOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMarker;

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

  @NonNull
  public final TextView tvMarker;

  /**
   * Only a subclass calls this, passing views already found in the inflated tree. The four
   * TextView arguments must stay in the order of the fields or their texts get swapped.
   */
  protected RvChangeMajorInfoOldOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMarker, View linea1, RecyclerView recyclerView,
      TextView textFee, TextView textPayMoney, TextView textTypeName, TextView tvMarker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMarker = ivMarker;
    this.linea1 = linea1;
    this.recyclerView = recyclerView;
    this.textFee = textFee;
    this.textPayMoney = textPayMoney;
    this.textTypeName = textTypeName;
    this.tvMarker = tvMarker;
  }

  @NonNull
  public static RvChangeMajorInfoOldOrderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and forwards, so callers need only the inflater, parent and
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvChangeMajorInfoOldOrderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root provides layout params only. The view is not added to it.
    return ViewDataBinding.<RvChangeMajorInfoOldOrderBinding>inflateInternal(inflater, R.layout.rv_change_major_info_old_order, root, attachToRoot, component);
  }

  @NonNull
  public static RvChangeMajorInfoOldOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvChangeMajorInfoOldOrderBinding inflate(LayoutInflater inflater, Object component) {
    // The view is inflated without a parent, so layout params that depend on a parent are not
    // applied.
    return ViewDataBinding.<RvChangeMajorInfoOldOrderBinding>inflateInternal(inflater, R.layout.rv_change_major_info_old_order, null, false, component);
  }

  public static RvChangeMajorInfoOldOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvChangeMajorInfoOldOrderBinding bind(@NonNull View view, Object component) {
    // The cast relies on the layout id selecting this binding's concrete subclass.
    return (RvChangeMajorInfoOldOrderBinding)bind(component, view, R.layout.rv_change_major_info_old_order);
  }
}
