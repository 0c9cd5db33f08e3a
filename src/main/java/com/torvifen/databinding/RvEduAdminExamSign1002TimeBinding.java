/*
 * Binding holder for the rv_edu_admin_exam_sign_1002_time layout, exposing three of its views: two
 * text views and a plain View named linear. The inflate overloads create the layout and the bind
 * overloads wrap an already inflated one, with each short overload passing
 * DataBindingUtil.getDefaultComponent() on to its fuller twin.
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

public abstract class RvEduAdminExamSign1002TimeBinding extends ViewDataBinding {
  /**
   * Held as plain View, so only View methods are available on it.
   */
  @NonNull
  public final View linear;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Views arrive in this parameter order, and _localFieldCount is passed straight to the base
   * class.
   */
  protected RvEduAdminExamSign1002TimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View linear, AppCompatTextView tvTime, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linear = linear;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RvEduAdminExamSign1002TimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvEduAdminExamSign1002TimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root, while false only uses root for layout
    // params.
    return ViewDataBinding.<RvEduAdminExamSign1002TimeBinding>inflateInternal(inflater, R.layout.rv_edu_admin_exam_sign_1002_time, root, attachToRoot, component);
  }

  @NonNull
  public static RvEduAdminExamSign1002TimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvEduAdminExamSign1002TimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvEduAdminExamSign1002TimeBinding>inflateInternal(inflater, R.layout.rv_edu_admin_exam_sign_1002_time, null, false, component);
  }

  public static RvEduAdminExamSign1002TimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvEduAdminExamSign1002TimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chooses the binding the library builds, and the cast expects this layout's
    // root.
    return (RvEduAdminExamSign1002TimeBinding)bind(component, view, R.layout.rv_edu_admin_exam_sign_1002_time);
  }
}
