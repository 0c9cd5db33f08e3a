/*
 * Gives typed access to the one text view, tv, in the rv_pop_list_change layout. Its static
 * factories either inflate that layout or attach to a view that is already inflated. Each short
 * overload fills in DataBindingUtil's default component and forwards to the overload that takes an
 * explicit component. That overload passes the layout resource to ViewDataBinding.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public abstract class RvPopListChangeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tv;

  /**
   * _localFieldCount goes straight to the base class; tv is stored once and never reassigned.
   */
  protected RvPopListChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new view is not added
   * to it.
   */
  @NonNull
  public static RvPopListChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvPopListChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvPopListChangeBinding>inflateInternal(inflater, R.layout.rv_pop_list_change, root, attachToRoot, component);
  }

  @NonNull
  public static RvPopListChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing null as root and false as attachToRoot gives a detached view with no parent layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static RvPopListChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvPopListChangeBinding>inflateInternal(inflater, R.layout.rv_pop_list_change, null, false, component);
  }

  /**
   * Use this on a view already inflated from rv_pop_list_change; the layout id passed on is what
   * selects the concrete binding for that view.
   */
  public static RvPopListChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvPopListChangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvPopListChangeBinding)bind(component, view, R.layout.rv_pop_list_change);
  }
}
