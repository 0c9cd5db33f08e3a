/*
 * Declares final, typed handles for the cl, toolbar and three text views of
 * toolbar_change_edu_nobg, plus static factories for them. The four inflate overloads differ only
 * in whether a parent and component are given, and each reaches inflateInternal with this layout's
 * id. The bind overloads attach a binding to a view that is already inflated. The constructor is
 * the only place the fields are assigned.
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
 * Binding for toolbar_change_edu_nobg: one final field per view with an id, set once in the constructor.
 */
public abstract class ToolbarChangeEduNobgBinding extends ViewDataBinding {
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

  protected ToolbarChangeEduNobgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, Toolbar toolbar, TextView tvEducation, TextView tvMajor, TextView
      tvVersion) {
    // Calls the ViewDataBinding constructor first, as Java requires, passing through the count of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.toolbar = toolbar;
    this.tvEducation = tvEducation;
    this.tvMajor = tvMajor;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ToolbarChangeEduNobgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarChangeEduNobgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarChangeEduNobgBinding>inflateInternal(inflater, R.layout.toolbar_change_edu_nobg, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarChangeEduNobgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path as the three-argument form, but with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarChangeEduNobgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id here is what distinguishes this binding from the one for toolbar_change_edu,
    // which has the same fields.
    return ViewDataBinding.<ToolbarChangeEduNobgBinding>inflateInternal(inflater, R.layout.toolbar_change_edu_nobg, null, false, component);
  }

  public static ToolbarChangeEduNobgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarChangeEduNobgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building the binding class that belongs to
    // toolbar_change_edu_nobg for this view.
    return (ToolbarChangeEduNobgBinding)bind(component, view, R.layout.toolbar_change_edu_nobg);
  }
}
