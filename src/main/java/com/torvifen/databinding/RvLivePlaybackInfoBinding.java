/*
 * Gives typed access to the twenty views of the rv_live_playback_info layout: a root
 * ConstraintLayout, date, duration, title and content texts, and a row of four btn containers.
 * Each container matches by name an iv image and a text label, and there is an extra homework
 * image. Views come either from inflating the layout or from binding an inflated view. The short
 * overloads add DataBindingUtil's default component and forward to deprecated ones that pass
 * R.layout.rv_live_playback_info to ViewDataBinding. A concrete subclass locates the views and
 * passes all twenty in constructor order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

/**
 * Fields are declared alphabetically, not in screen order; the subclass maps each one to its slot.
 */
public abstract class RvLivePlaybackInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat btnHomework;

  @NonNull
  public final LinearLayoutCompat btnPlayback;

  @NonNull
  public final LinearLayoutCompat btnReplay;

  @NonNull
  public final LinearLayoutCompat btnResource;

  /**
   * Root of the layout: RvLivePlaybackInfoBindingImpl passes its slot 0 here.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatImageView ivHomework;

  @NonNull
  public final AppCompatImageView ivHomeworkRight;

  @NonNull
  public final AppCompatImageView ivPlayback;

  @NonNull
  public final AppCompatImageView ivReplay;

  @NonNull
  public final AppCompatImageView ivResource;

  /**
   * Typed like the four btn containers, so passing one in place of another compiles; only the
   * constructor order keeps them apart.
   */
  @NonNull
  public final LinearLayoutCompat llBtn;

  @NonNull
  public final AppCompatTextView textHomework;

  @NonNull
  public final AppCompatTextView textPlayback;

  @NonNull
  public final AppCompatTextView textReplay;

  @NonNull
  public final AppCompatTextView textResource;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBarrier;

  /**
   * Twenty view arguments, in the same alphabetical order as the fields; the subclass must keep
   * exactly this order, because many share a type.
   */
  protected RvLivePlaybackInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat btnHomework, LinearLayoutCompat btnPlayback,
      LinearLayoutCompat btnReplay, LinearLayoutCompat btnResource, ConstraintLayout cl,
      AppCompatImageView ivHomework, AppCompatImageView ivHomeworkRight,
      AppCompatImageView ivPlayback, AppCompatImageView ivReplay, AppCompatImageView ivResource,
      LinearLayoutCompat llBtn, AppCompatTextView textHomework, AppCompatTextView textPlayback,
      AppCompatTextView textReplay, AppCompatTextView textResource, AppCompatTextView tvContent,
      AppCompatTextView tvDuration, AppCompatTextView tvStartDate, AppCompatTextView tvTitle,
      View viewBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHomework = btnHomework;
    this.btnPlayback = btnPlayback;
    this.btnReplay = btnReplay;
    this.btnResource = btnResource;
    this.cl = cl;
    this.ivHomework = ivHomework;
    this.ivHomeworkRight = ivHomeworkRight;
    this.ivPlayback = ivPlayback;
    this.ivReplay = ivReplay;
    this.ivResource = ivResource;
    this.llBtn = llBtn;
    this.textHomework = textHomework;
    this.textPlayback = textPlayback;
    this.textReplay = textReplay;
    this.textResource = textResource;
    this.tvContent = tvContent;
    this.tvDuration = tvDuration;
    this.tvStartDate = tvStartDate;
    this.tvTitle = tvTitle;
    this.viewBarrier = viewBarrier;
  }

  @NonNull
  public static RvLivePlaybackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLivePlaybackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new hierarchy is added to root or only takes root's layout
    // parameters.
    return ViewDataBinding.<RvLivePlaybackInfoBinding>inflateInternal(inflater, R.layout.rv_live_playback_info, root, attachToRoot, component);
  }

  @NonNull
  public static RvLivePlaybackInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLivePlaybackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root is detached and has no container layout parameters.
    return ViewDataBinding.<RvLivePlaybackInfoBinding>inflateInternal(inflater, R.layout.rv_live_playback_info, null, false, component);
  }

  public static RvLivePlaybackInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvLivePlaybackInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from rv_live_playback_info; the cast relies on that.
    return (RvLivePlaybackInfoBinding)bind(component, view, R.layout.rv_live_playback_info);
  }
}
