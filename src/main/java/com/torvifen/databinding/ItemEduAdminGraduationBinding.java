/*
 * Typed binding for the graduation list item. Its layout has no views with ids, so there are no
 * view fields and only the root is reachable, through getRoot(). Every inflate and bind factory
 * routes to ViewDataBinding with the item_edu_admin_graduation layout.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

/**
 * Binding for item_edu_admin_graduation: one final field per view with an id, set once in the constructor.
 */
public abstract class ItemEduAdminGraduationBinding extends ViewDataBinding {
  /**
   * Takes no views, only the component, the root and a local field count, which the Impl passes as
   * 0.
   */
  protected ItemEduAdminGraduationBinding(Object _bindingComponent, View _root, int
      _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemEduAdminGraduationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil as the default, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEduAdminGraduationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEduAdminGraduationBinding>inflateInternal(inflater, R.layout.item_edu_admin_graduation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEduAdminGraduationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root LinearLayout gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEduAdminGraduationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEduAdminGraduationBinding>inflateInternal(inflater, R.layout.item_edu_admin_graduation, null, false, component);
  }

  public static ItemEduAdminGraduationBinding bind(@NonNull View view) {
    // The view must be inflated from item_edu_admin_graduation, whose layout id goes to the
    // library with it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEduAdminGraduationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEduAdminGraduationBinding)bind(component, view, R.layout.item_edu_admin_graduation);
  }
}
