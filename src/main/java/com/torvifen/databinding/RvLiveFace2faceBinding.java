/*
 * Gives typed access to the views of the rv_live_face2face layout: a card holding a title, a
 * status text and four further texts. The views come either from inflating that layout or from
 * binding a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones, which hand the layout id to
 * ViewDataBinding. A concrete subclass supplies the view references through the protected
 * constructor.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

/**
 * Abstract, so locating the views is left to a subclass; every view field is final and set once,
 * so the references never change after construction.
 */
public abstract class RvLiveFace2faceBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding and bounds how many observable fields the
   * binding can watch; each view argument must belong to the hierarchy rooted at _root.
   */
  protected RvLiveFace2faceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatTextView tv1, AppCompatTextView tv2, AppCompatTextView tv3,
      AppCompatTextView tv4, AppCompatTextView tvStatus, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RvLiveFace2faceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLiveFace2faceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new view is
    // also added to root, as with LayoutInflater.
    return ViewDataBinding.<RvLiveFace2faceBinding>inflateInternal(inflater, R.layout.rv_live_face2face, root, attachToRoot, component);
  }

  @NonNull
  public static RvLiveFace2faceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLiveFace2faceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container and stays detached
    // until the caller adds it somewhere.
    return ViewDataBinding.<RvLiveFace2faceBinding>inflateInternal(inflater, R.layout.rv_live_face2face, null, false, component);
  }

  public static RvLiveFace2faceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvLiveFace2faceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an rv_live_face2face hierarchy.
    return (RvLiveFace2faceBinding)bind(component, view, R.layout.rv_live_face2face);
  }
}
