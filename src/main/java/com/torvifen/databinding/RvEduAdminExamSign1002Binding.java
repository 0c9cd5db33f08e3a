/*
 * Binding holder for the rv_edu_admin_exam_sign_1002 layout, exposing eight of its views as final
 * fields: a top LinearLayoutCompat, a nested RecyclerView, two image views, two text views and two
 * plain View references. Static inflate overloads build the layout, and bind overloads wrap a view
 * already inflated from it. Overloads without a component argument forward to their twins with
 * DataBindingUtil.getDefaultComponent(). The view references are set once by a subclass through
 * the protected constructor.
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

public abstract class RvEduAdminExamSign1002Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivRight;

  /**
   * Typed as plain View, so callers get only View methods here, whatever widget the layout uses.
   */
  @NonNull
  public final View linear;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewHolder;

  /**
   * A subclass must pass views in this parameter order, not in the order they sit in the layout.
   */
  protected RvEduAdminExamSign1002Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCheck, AppCompatImageView ivRight, View linear,
      LinearLayoutCompat llTop, RecyclerView recycler, AppCompatTextView tvStatus,
      AppCompatTextView tvTitle, View viewHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivRight = ivRight;
    this.linear = linear;
    this.llTop = llTop;
    this.recycler = recycler;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewHolder = viewHolder;
  }

  @NonNull
  public static RvEduAdminExamSign1002Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvEduAdminExamSign1002Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.rv_edu_admin_exam_sign_1002 into root when attachToRoot is true; otherwise
    // root only lends its layout params.
    return ViewDataBinding.<RvEduAdminExamSign1002Binding>inflateInternal(inflater, R.layout.rv_edu_admin_exam_sign_1002, root, attachToRoot, component);
  }

  @NonNull
  public static RvEduAdminExamSign1002Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvEduAdminExamSign1002Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvEduAdminExamSign1002Binding>inflateInternal(inflater, R.layout.rv_edu_admin_exam_sign_1002, null, false, component);
  }

  public static RvEduAdminExamSign1002Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvEduAdminExamSign1002Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for view, and the cast assumes view
    // is this layout's root.
    return (RvEduAdminExamSign1002Binding)bind(component, view, R.layout.rv_edu_admin_exam_sign_1002);
  }
}
