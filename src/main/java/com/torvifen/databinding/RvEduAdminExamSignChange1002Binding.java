/*
 * Binding holder for the rv_edu_admin_exam_sign_change_1002 layout, exposing eight of its views: a
 * top ConstraintLayout, a nested RecyclerView, an image, three text views and two plain View
 * references named holder and linear. Static inflate overloads build the layout, and bind
 * overloads wrap an existing instance. Each overload lacking a component argument forwards with
 * DataBindingUtil.getDefaultComponent(). A subclass passes the views in once through the protected
 * constructor, and the fields never change after that.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torvifen.R;

public abstract class RvEduAdminExamSignChange1002Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Plain View type, so callers can use only View methods on holder.
   */
  @NonNull
  public final View holder;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final View linear;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Subclasses must pass views in exactly this order, which is alphabetical by field name rather
   * than by position in the layout.
   */
  protected RvEduAdminExamSignChange1002Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTop, View holder, AppCompatImageView ivRight,
      View linear, RecyclerView recycler, AppCompatTextView tvStatus, AppCompatTextView tvTime,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.holder = holder;
    this.ivRight = ivRight;
    this.linear = linear;
    this.recycler = recycler;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RvEduAdminExamSignChange1002Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvEduAdminExamSignChange1002Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.rv_edu_admin_exam_sign_change_1002, adding it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<RvEduAdminExamSignChange1002Binding>inflateInternal(inflater, R.layout.rv_edu_admin_exam_sign_change_1002, root, attachToRoot, component);
  }

  @NonNull
  public static RvEduAdminExamSignChange1002Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvEduAdminExamSignChange1002Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree that the caller must attach.
    return ViewDataBinding.<RvEduAdminExamSignChange1002Binding>inflateInternal(inflater, R.layout.rv_edu_admin_exam_sign_change_1002, null, false, component);
  }

  public static RvEduAdminExamSignChange1002Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvEduAdminExamSignChange1002Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is this layout's root.
    return (RvEduAdminExamSignChange1002Binding)bind(component, view, R.layout.rv_edu_admin_exam_sign_change_1002);
  }
}
