/*
 * Gives typed access to the four views of the rv_live_resource layout, a ConstraintLayout with a
 * cover image, a size text and a title text. The views are obtained by inflating the layout or by
 * binding an inflated view. Short overloads supply DataBindingUtil's default component and defer
 * to deprecated ones that pass R.layout.rv_live_resource to ViewDataBinding.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public abstract class RvLiveResourceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvSize;

  /**
   * Named tvTitle1, not tvTitle as in several other bindings here, so code reading titles must use
   * this name.
   */
  @NonNull
  public final AppCompatTextView tvTitle1;

  protected RvLiveResourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, AppCompatImageView ivCover, AppCompatTextView tvSize,
      AppCompatTextView tvTitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.ivCover = ivCover;
    this.tvSize = tvSize;
    this.tvTitle1 = tvTitle1;
  }

  @NonNull
  public static RvLiveResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLiveResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every inflate overload yields the rv_live_resource hierarchy.
    return ViewDataBinding.<RvLiveResourceBinding>inflateInternal(inflater, R.layout.rv_live_resource, root, attachToRoot, component);
  }

  @NonNull
  public static RvLiveResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLiveResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no container layout parameters.
    return ViewDataBinding.<RvLiveResourceBinding>inflateInternal(inflater, R.layout.rv_live_resource, null, false, component);
  }

  public static RvLiveResourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvLiveResourceBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from rv_live_resource, as the cast depends on it.
    return (RvLiveResourceBinding)bind(component, view, R.layout.rv_live_resource);
  }
}
