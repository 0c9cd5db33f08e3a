/*
 * Abstract binding for the rv_offline_class_sign_in_log layout, holding final references to a
 * barrier, a card and eight text views. A subclass that locates these views sets them once through
 * the protected constructor. The static inflate overloads inflate that layout, and the bind
 * overloads attach to a view that is already inflated. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(), and every path reaches ViewDataBinding with the same
 * layout id.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public abstract class RvOfflineClassSignInLogBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout helper that positions views against the ones it references; it draws
   * nothing itself.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView tv0;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv5;

  @NonNull
  public final AppCompatTextView tv6;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected RvOfflineClassSignInLogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierBottom, CardView card, AppCompatTextView tv0,
      AppCompatTextView tv1, AppCompatTextView tv2, AppCompatTextView tv4, AppCompatTextView tv5,
      AppCompatTextView tv6, AppCompatTextView tvStatus, AppCompatTextView tvTitle) {
    // Passes the local field count on to ViewDataBinding, which sizes its table of observed fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBottom = barrierBottom;
    this.card = card;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RvOfflineClassSignInLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RvOfflineClassSignInLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvOfflineClassSignInLogBinding>inflateInternal(inflater, R.layout.rv_offline_class_sign_in_log, root, attachToRoot, component);
  }

  @NonNull
  public static RvOfflineClassSignInLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RvOfflineClassSignInLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row is inflated standalone, so no parent's layout
    // params are applied.
    return ViewDataBinding.<RvOfflineClassSignInLogBinding>inflateInternal(inflater, R.layout.rv_offline_class_sign_in_log, null, false, component);
  }

  public static RvOfflineClassSignInLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RvOfflineClassSignInLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the implementation class; the cast holds only if the
    // view came from this layout.
    return (RvOfflineClassSignInLogBinding)bind(component, view, R.layout.rv_offline_class_sign_in_log);
  }
}
