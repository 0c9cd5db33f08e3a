/*
 * Declares typed handles for the back icon, toolbar and title of toolbar_title_center2, with
 * static factories to inflate the layout or bind an existing view. Each inflate overload ends in
 * inflateInternal with this layout's id. Each bind overload casts what the library's bind returns.
 * Omitting a component selects DataBindingUtil's default. A subclass fixes the three fields in the
 * constructor.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

/**
 * Binding for toolbar_title_center2: one final field per view with an id, set once in the constructor.
 */
public abstract class ToolbarTitleCenter2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  protected ToolbarTitleCenter2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, Toolbar toolbar, AppCompatTextView toolbarTitle) {
    // Hands the local field count to ViewDataBinding before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ToolbarTitleCenter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; root and attachToRoot pass through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarTitleCenter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarTitleCenter2Binding>inflateInternal(inflater, R.layout.toolbar_title_center2, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarTitleCenter2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where the returned root goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarTitleCenter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarTitleCenter2Binding>inflateInternal(inflater, R.layout.toolbar_title_center2, null, false, component);
  }

  public static ToolbarTitleCenter2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarTitleCenter2Binding bind(@NonNull View view, @Nullable Object component) {
    // view must come from toolbar_title_center2, because that layout id selects the binding class
    // the library creates.
    return (ToolbarTitleCenter2Binding)bind(component, view, R.layout.toolbar_title_center2);
  }
}
