/*
 * Declares final, typed handles for the five id-bearing views of toolbar_change_edu, together with
 * the static ways to obtain them. Every inflate overload ends in inflateInternal with this
 * layout's id. Both bind overloads cast the result of the library's bind for a view that is
 * already inflated. Overloads without a component fall back to DataBindingUtil's default. A
 * subclass supplies the views once, through the constructor.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

/**
 * Binding for toolbar_change_edu: one final field per view with an id, set once in the constructor.
 */
public abstract class ToolbarChangeEduBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvVersion;

  protected ToolbarChangeEduBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, Toolbar toolbar, TextView tvEducation, TextView tvMajor, TextView
      tvVersion) {
    // The parent must receive the local field count before the fields are set; a subclass passing
    // 0 observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.toolbar = toolbar;
    this.tvEducation = tvEducation;
    this.tvMajor = tvMajor;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ToolbarChangeEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarChangeEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarChangeEduBinding>inflateInternal(inflater, R.layout.toolbar_change_edu, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarChangeEduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarChangeEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view stays unattached until the
    // caller adds it.
    return ViewDataBinding.<ToolbarChangeEduBinding>inflateInternal(inflater, R.layout.toolbar_change_edu, null, false, component);
  }

  public static ToolbarChangeEduBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarChangeEduBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a toolbar_change_edu layout; the layout id tells the library which
    // binding class to build.
    return (ToolbarChangeEduBinding)bind(component, view, R.layout.toolbar_change_edu);
  }
}
