/*
 * Declares typed, final fields for the rv_study_report_list2 layout, with static factories to
 * inflate it or bind an existing view. The fields are the root ConstraintLayout, a title image, a
 * plain divider View, a progress image and its background, and five text views. Each
 * default-component overload forwards to an explicit-component overload that passes the layout
 * resource to ViewDataBinding. RvStudyReportList2BindingImpl fills the fields once, in its
 * constructor.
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

public abstract class RvStudyReportList2Binding extends ViewDataBinding {
  /**
   * cl is the root view: the Impl fills it from slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatImageView ivTitle;

  /**
   * Held as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View linear;

  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final AppCompatImageView progressBg;

  /**
   * tvAllSectionsCount, tvSectionsCount and tvStudyCount are separate text views; this class sets
   * no text on any of them.
   */
  @NonNull
  public final AppCompatTextView tvAllSectionsCount;

  @NonNull
  public final AppCompatTextView tvSectionsCount;

  @NonNull
  public final AppCompatTextView tvStudyCount;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The parameter order must match the casts in RvStudyReportList2BindingImpl's super call. Five
   * text view parameters share a type, so a misordering would compile and bind the wrong view.
   */
  protected RvStudyReportList2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, AppCompatImageView ivTitle, View linear, AppCompatImageView progress,
      AppCompatImageView progressBg, AppCompatTextView tvAllSectionsCount,
      AppCompatTextView tvSectionsCount, AppCompatTextView tvStudyCount, AppCompatTextView tvTag,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.ivTitle = ivTitle;
    this.linear = linear;
    this.progress = progress;
    this.progressBg = progressBg;
    this.tvAllSectionsCount = tvAllSectionsCount;
    this.tvSectionsCount = tvSectionsCount;
    this.tvStudyCount = tvStudyCount;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false, root lends layout parameters but does not receive the view.
   */
  @NonNull
  public static RvStudyReportList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvStudyReportList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvStudyReportList2Binding>inflateInternal(inflater, R.layout.rv_study_report_list2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is detached.
   */
  @NonNull
  public static RvStudyReportList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvStudyReportList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvStudyReportList2Binding>inflateInternal(inflater, R.layout.rv_study_report_list2, null, false, component);
  }

  /**
   * Use this on a view already inflated from rv_study_report_list2; the layout id picks which
   * binding is created.
   */
  public static RvStudyReportList2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is any Object and is forwarded unchanged.
   */
  @Deprecated
  public static RvStudyReportList2Binding bind(@NonNull View view, @Nullable Object component) {
    return (RvStudyReportList2Binding)bind(component, view, R.layout.rv_study_report_list2);
  }
}
