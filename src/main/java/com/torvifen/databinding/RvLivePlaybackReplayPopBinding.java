/*
 * Gives typed access to the two views of the rv_live_playback_replay_pop layout, a
 * ConstraintLayout and an image. The views are obtained by inflating the layout or by binding an
 * already inflated view. The short overloads add DataBindingUtil's default component and forward
 * to deprecated overloads that pass R.layout.rv_live_playback_replay_pop to ViewDataBinding.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public abstract class RvLivePlaybackReplayPopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final AppCompatImageView iv;

  /**
   * Holds only two view references; a subclass must pass them in this order, cl then iv.
   */
  protected RvLivePlaybackReplayPopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, AppCompatImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.iv = iv;
  }

  @NonNull
  public static RvLivePlaybackReplayPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLivePlaybackReplayPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new hierarchy is added to root; with false, root only lends
    // layout parameters.
    return ViewDataBinding.<RvLivePlaybackReplayPopBinding>inflateInternal(inflater, R.layout.rv_live_playback_replay_pop, root, attachToRoot, component);
  }

  @NonNull
  public static RvLivePlaybackReplayPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLivePlaybackReplayPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root detached and without container layout parameters.
    return ViewDataBinding.<RvLivePlaybackReplayPopBinding>inflateInternal(inflater, R.layout.rv_live_playback_replay_pop, null, false, component);
  }

  public static RvLivePlaybackReplayPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvLivePlaybackReplayPopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Relies on the view coming from rv_live_playback_replay_pop for the cast to hold.
    return (RvLivePlaybackReplayPopBinding)bind(component, view, R.layout.rv_live_playback_replay_pop);
  }
}
