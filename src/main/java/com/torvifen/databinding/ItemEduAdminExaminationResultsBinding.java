/*
 * Typed binding for an exam-results list item. It exposes six views with ids, among them the root
 * ShadowLayout itemShadow, and every inflate and bind factory routes to ViewDataBinding with the
 * item_edu_admin_examination_results layout.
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

import com.torvifen.R;
import com.torvifen.widget.shadowLayout.ShadowLayout;

/**
 * Binding for item_edu_admin_examination_results: one final field per view with an id, set once in the constructor.
 */
public abstract class ItemEduAdminExaminationResultsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  /**
   * Unlike the other fields, this one is the root view itself (slot 0 in the Impl), so getRoot()
   * returns the same view.
   */
  @NonNull
  public final ShadowLayout itemShadow;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Field order here differs from slot order: the Impl passes slot 1 as cl, 0 as itemShadow, 4 as
   * ivStatus, 2 as tvName, 3 as tvScore and 5 as tvStatus.
   */
  protected ItemEduAdminExaminationResultsBinding(Object _bindingComponent, View _root, int
      _localFieldCount, ConstraintLayout cl, ShadowLayout itemShadow, AppCompatImageView ivStatus,
      AppCompatTextView tvName, AppCompatTextView tvScore, AppCompatTextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.itemShadow = itemShadow;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemEduAdminExaminationResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil as the default, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEduAdminExaminationResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEduAdminExaminationResultsBinding>inflateInternal(inflater, R.layout.item_edu_admin_examination_results, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEduAdminExaminationResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container; for a list row, pass
    // the parent with attachToRoot false so the row gets its params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEduAdminExaminationResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEduAdminExaminationResultsBinding>inflateInternal(inflater, R.layout.item_edu_admin_examination_results, null, false, component);
  }

  public static ItemEduAdminExaminationResultsBinding bind(@NonNull View view) {
    // The view must come from item_edu_admin_examination_results, because that layout id goes to
    // the library with it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEduAdminExaminationResultsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEduAdminExaminationResultsBinding)bind(component, view, R.layout.item_edu_admin_examination_results);
  }
}
