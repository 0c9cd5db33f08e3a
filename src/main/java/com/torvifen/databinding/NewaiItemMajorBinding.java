/*
 * Binds the newai_item_major layout to five TextView fields so callers can set their text without
 * looking up ids. The inflate overloads create the layout and the binding together, and the bind
 * overloads wrap an existing view. All of them end in ViewDataBinding with
 * R.layout.newai_item_major, and the non-deprecated forms only add the default component.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public abstract class NewaiItemMajorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  /**
   * All five view arguments are TextViews, so the compiler cannot catch a wrong order. The
   * subclass must pass them in exactly the same sequence as the fields.
   */
  protected NewaiItemMajorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @NonNull
  public static NewaiItemMajorBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so the result matches the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewaiItemMajorBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot false keeps the row out of root while still using root for its layout params.
    return ViewDataBinding.<NewaiItemMajorBinding>inflateInternal(inflater, R.layout.newai_item_major, root, attachToRoot, component);
  }

  @NonNull
  public static NewaiItemMajorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewaiItemMajorBinding inflate(LayoutInflater inflater, Object component) {
    // Passing null and false returns a detached view with no parent-derived layout params.
    return ViewDataBinding.<NewaiItemMajorBinding>inflateInternal(inflater, R.layout.newai_item_major, null, false, component);
  }

  public static NewaiItemMajorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewaiItemMajorBinding bind(@NonNull View view, Object component) {
    // Binds a view that was already inflated from newai_item_major. The layout id picks the
    // subclass behind the cast.
    return (NewaiItemMajorBinding)bind(component, view, R.layout.newai_item_major);
  }
}
