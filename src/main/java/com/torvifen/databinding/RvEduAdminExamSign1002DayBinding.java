/*
 * Binding holder for the rv_edu_admin_exam_sign_1002_day layout, exposing four views as final
 * fields: a check image, a top LinearLayoutCompat, a nested RecyclerView and a title text view.
 * Inflate overloads build the layout, and bind overloads wrap an existing view of it. The
 * overloads without a component argument delegate with DataBindingUtil.getDefaultComponent(). A
 * subclass supplies the four views once through the protected constructor.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvifen.R;

public abstract class RvEduAdminExamSign1002DayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the view
   * arguments must come in exactly this order.
   */
  protected RvEduAdminExamSign1002DayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivCheck, LinearLayoutCompat llTop,
      RecyclerView recycler, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.llTop = llTop;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RvEduAdminExamSign1002DayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvEduAdminExamSign1002DayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<RvEduAdminExamSign1002DayBinding>inflateInternal(inflater, R.layout.rv_edu_admin_exam_sign_1002_day, root, attachToRoot, component);
  }

  @NonNull
  public static RvEduAdminExamSign1002DayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvEduAdminExamSign1002DayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent yields a detached view with no parent layout params.
    return ViewDataBinding.<RvEduAdminExamSign1002DayBinding>inflateInternal(inflater, R.layout.rv_edu_admin_exam_sign_1002_day, null, false, component);
  }

  public static RvEduAdminExamSign1002DayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvEduAdminExamSign1002DayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an rv_edu_admin_exam_sign_1002_day layout.
    return (RvEduAdminExamSign1002DayBinding)bind(component, view, R.layout.rv_edu_admin_exam_sign_1002_day);
  }
}
