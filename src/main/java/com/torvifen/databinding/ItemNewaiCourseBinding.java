/*
 * Binds the item_newai_course layout to twelve typed view fields, so code that fills a course row
 * can reach each image, tag container and text view without looking up ids. The static inflate
 * overloads create the view tree and the binding together, while the bind overloads wrap a view
 * that was already inflated. The non-deprecated overloads only add the default component and
 * forward to the deprecated ones, which hand the layout id to ViewDataBinding. Once the
 * constructor has run, the binding holds the same view references for its whole life.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public abstract class ItemNewaiCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvCp;

  @NonNull
  public final TextView tvGp;

  @NonNull
  public final TextView tvNd;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTvChapterTag;

  @NonNull
  public final TextView tvZd;

  /**
   * The argument order must match the field order that the concrete subclass passes. Nine of the
   * arguments are TextViews, so a misordered call compiles and silently swaps which text goes
   * where.
   */
  protected ItemNewaiCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay, ImageView ivStatus, LinearLayout layoutTag, TextView tvChapter, TextView tvCp,
      TextView tvGp, TextView tvNd, TextView tvState, TextView tvTime, TextView tvTitle,
      TextView tvTvChapterTag, TextView tvZd) {
    // The parent is set up first so it owns the root and the local field count before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.ivStatus = ivStatus;
    this.layoutTag = layoutTag;
    this.tvChapter = tvChapter;
    this.tvCp = tvCp;
    this.tvGp = tvGp;
    this.tvNd = tvNd;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTvChapterTag = tvTvChapterTag;
    this.tvZd = tvZd;
  }

  @NonNull
  public static ItemNewaiCourseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewaiCourseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Passing attachToRoot false with a non-null root gives the row correct layout params without
    // adding it to the parent. This is the usual case for list items.
    return ViewDataBinding.<ItemNewaiCourseBinding>inflateInternal(inflater, R.layout.item_newai_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewaiCourseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewaiCourseBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and false, the returned root has no parent-derived layout params.
    return ViewDataBinding.<ItemNewaiCourseBinding>inflateInternal(inflater, R.layout.item_newai_course, null, false, component);
  }

  public static ItemNewaiCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewaiCourseBinding bind(@NonNull View view, Object component) {
    // Wraps an existing view. The layout id picks the subclass the cast expects.
    return (ItemNewaiCourseBinding)bind(component, view, R.layout.item_newai_course);
  }
}
