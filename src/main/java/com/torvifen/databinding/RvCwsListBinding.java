/*
 * Describes the rv_cws_list item layout to the data binding library. It is an abstract holder that
 * exposes seven of the layout's views as final fields, plus static factories that either inflate
 * the layout or wrap a view that already exists. Each overload without a component argument
 * forwards to its twin with DataBindingUtil.getDefaultComponent(), so the component is chosen in
 * one place.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public abstract class RvCwsListBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierCover;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvLearn;

  @NonNull
  public final AppCompatTextView tvRevision;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Each view is assigned exactly once. _localFieldCount is the number of observable fields the
   * base class must track, and the concrete subclass passes 0.
   */
  protected RvCwsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierCover, CardView card, AppCompatImageView ivCover, AppCompatTextView tvDate,
      AppCompatTextView tvLearn, AppCompatTextView tvRevision, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierCover = barrierCover;
    this.card = card;
    this.ivCover = ivCover;
    this.tvDate = tvDate;
    this.tvLearn = tvLearn;
    this.tvRevision = tvRevision;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RvCwsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvCwsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.rv_cws_list and returns the binding the library builds for
    // it, typed by the explicit type argument.
    return ViewDataBinding.<RvCwsListBinding>inflateInternal(inflater, R.layout.rv_cws_list, root, attachToRoot, component);
  }

  @NonNull
  public static RvCwsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvCwsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree is detached and has no parent layout
    // params, so the caller must add it somewhere.
    return ViewDataBinding.<RvCwsListBinding>inflateInternal(inflater, R.layout.rv_cws_list, null, false, component);
  }

  public static RvCwsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvCwsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create, and the cast holds only if view is
    // the root of an rv_cws_list layout.
    return (RvCwsListBinding)bind(component, view, R.layout.rv_cws_list);
  }
}
