/*
 * Exposes the seven text views of vpitem_mine1 as final fields and creates bindings for that
 * layout. Every inflate overload ends in inflateInternal with R.layout.vpitem_mine1, and bind ends
 * in ViewDataBinding's bind with the same layout id. The data binding library then builds a
 * concrete subclass such as VpitemMine1BindingImpl, whose constructor fills the fields. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

/**
 * Binding for vpitem_mine1: one final field per view with an id, set once in the constructor.
 */
public abstract class VpitemMine1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvArchivesHead;

  @NonNull
  public final AppCompatTextView tvBanclass;

  @NonNull
  public final AppCompatTextView tvCertificateLevel;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvMajor;

  @NonNull
  public final AppCompatTextView tvMyClass;

  @NonNull
  public final AppCompatTextView tvUserNo;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and
   * VpitemMine1BindingImpl passes 0. The views arrive in alphabetical order of field name, and a
   * subclass must pass them in exactly this order because all seven share one type, so a mix-up
   * still compiles.
   */
  protected VpitemMine1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvArchivesHead, AppCompatTextView tvBanclass, AppCompatTextView
      tvCertificateLevel, AppCompatTextView tvDate, AppCompatTextView tvMajor, AppCompatTextView
      tvMyClass, AppCompatTextView tvUserNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvArchivesHead = tvArchivesHead;
    this.tvBanclass = tvBanclass;
    this.tvCertificateLevel = tvCertificateLevel;
    this.tvDate = tvDate;
    this.tvMajor = tvMajor;
    this.tvMyClass = tvMyClass;
    this.tvUserNo = tvUserNo;
  }

  /**
   * When attachToRoot is false, root only supplies layout params, and the returned binding's root
   * is not added to it.
   */
  @NonNull
  public static VpitemMine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VpitemMine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VpitemMine1Binding>inflateInternal(inflater, R.layout.vpitem_mine1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static VpitemMine1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VpitemMine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VpitemMine1Binding>inflateInternal(inflater, R.layout.vpitem_mine1, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated; the view passed in must be the root of a
   * vpitem_mine1 layout.
   */
  public static VpitemMine1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VpitemMine1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type succeeds only for a view inflated from vpitem_mine1.
    return (VpitemMine1Binding)bind(component, view, R.layout.vpitem_mine1);
  }
}
