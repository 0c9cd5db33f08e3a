/*
 * Declares typed, final fields for the eight id'd views in the rv_study_report_info layout: two
 * images, a plain divider View, a progress image over its background, and three text views. It
 * also provides static factories to inflate that layout or bind an existing view. Convenience
 * overloads add DataBindingUtil's default component and forward to the explicit-component
 * overloads, which pass the layout resource to ViewDataBinding. RvStudyReportInfoBindingImpl
 * supplies the field values.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public abstract class RvStudyReportInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatImageView ivTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View linear;

  /**
   * progress and progressBg are both image views; no sizing or fill logic for them exists in this
   * class.
   */
  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final AppCompatImageView progressBg;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The parameter order must match the cast order in RvStudyReportInfoBindingImpl. Three
   * AppCompatTextView parameters sit side by side, so a swap would compile unnoticed.
   */
  protected RvStudyReportInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivStatus, AppCompatImageView ivTitle, View linear,
      AppCompatImageView progress, AppCompatImageView progressBg, AppCompatTextView tvProgress,
      AppCompatTextView tvStatus, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.ivTitle = ivTitle;
    this.linear = linear;
    this.progress = progress;
    this.progressBg = progressBg;
    this.tvProgress = tvProgress;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters for the new view.
   */
  @NonNull
  public static RvStudyReportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvStudyReportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvStudyReportInfoBinding>inflateInternal(inflater, R.layout.rv_study_report_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached.
   */
  @NonNull
  public static RvStudyReportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvStudyReportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvStudyReportInfoBinding>inflateInternal(inflater, R.layout.rv_study_report_info, null, false, component);
  }

  /**
   * The view must come from rv_study_report_info; its layout id selects the binding built for it.
   */
  public static RvStudyReportInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvStudyReportInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvStudyReportInfoBinding)bind(component, view, R.layout.rv_study_report_info);
  }
}
