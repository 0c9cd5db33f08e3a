/*
 * Gives typed access to the seven views of the rv_live_list2 layout: a card with a cover image and
 * title, teacher, date, live-type and status texts. The views come from inflating the layout or
 * from binding a view already inflated from it. Each short overload fills in DataBindingUtil's
 * default component and forwards to a deprecated overload that passes R.layout.rv_live_list2 to
 * ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

/**
 * RvLiveList2BindingImpl extends this class and fills these fields through the constructor, in the
 * constructor's parameter order.
 */
public abstract class RvLiveList2Binding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvLiveType;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTeacher;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The subclass relies on this parameter order; swapping two view parameters of the same type
   * would still compile but would bind the wrong views.
   */
  protected RvLiveList2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatImageView ivCover, AppCompatTextView tvDate,
      AppCompatTextView tvLiveType, AppCompatTextView tvStatus, AppCompatTextView tvTeacher,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.ivCover = ivCover;
    this.tvDate = tvDate;
    this.tvLiveType = tvLiveType;
    this.tvStatus = tvStatus;
    this.tvTeacher = tvTeacher;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RvLiveList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLiveList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload produces the rv_live_list2 hierarchy.
    return ViewDataBinding.<RvLiveList2Binding>inflateInternal(inflater, R.layout.rv_live_list2, root, attachToRoot, component);
  }

  @NonNull
  public static RvLiveList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLiveList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, giving a detached root without parent layout parameters.
    return ViewDataBinding.<RvLiveList2Binding>inflateInternal(inflater, R.layout.rv_live_list2, null, false, component);
  }

  public static RvLiveList2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvLiveList2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from rv_live_list2.
    return (RvLiveList2Binding)bind(component, view, R.layout.rv_live_list2);
  }
}
