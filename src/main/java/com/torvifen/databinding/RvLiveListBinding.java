/*
 * Gives typed access to the views of the rv_live_list layout: two images plus title, teacher,
 * room, date and state texts. The views are created by inflating the layout or by binding a view
 * already inflated from it. Short overloads add DataBindingUtil's default component and defer to
 * deprecated ones carrying R.layout.rv_live_list. A concrete subclass provides the views through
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

/**
 * Unlike RvLiveList2Binding, it holds no card, adds ivClock and tvRoom, and names its status text
 * tvState, so the two bindings are not interchangeable.
 */
public abstract class RvLiveListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClock;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvRoom;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvTeacher;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Each view argument is stored as given; ViewDataBinding keeps _root itself, so getRoot returns
   * it rather than any field declared here.
   */
  protected RvLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClock, AppCompatImageView ivCover, AppCompatTextView tvDate,
      AppCompatTextView tvRoom, AppCompatTextView tvState, AppCompatTextView tvTeacher,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClock = ivClock;
    this.ivCover = ivCover;
    this.tvDate = tvDate;
    this.tvRoom = tvRoom;
    this.tvState = tvState;
    this.tvTeacher = tvTeacher;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RvLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the result to root; false only borrows root's layout parameters.
    return ViewDataBinding.<RvLiveListBinding>inflateInternal(inflater, R.layout.rv_live_list, root, attachToRoot, component);
  }

  @NonNull
  public static RvLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached and without container layout parameters.
    return ViewDataBinding.<RvLiveListBinding>inflateInternal(inflater, R.layout.rv_live_list, null, false, component);
  }

  public static RvLiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvLiveListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from rv_live_list.
    return (RvLiveListBinding)bind(component, view, R.layout.rv_live_list);
  }
}
