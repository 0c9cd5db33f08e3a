/*
 * Exposes the ten text views of vpitem_mine2 as final fields and creates bindings for that layout.
 * Every inflate overload goes through inflateInternal with R.layout.vpitem_mine2, and bind goes
 * through ViewDataBinding's bind with the same id. The data binding library then builds a concrete
 * subclass such as VpitemMine2BindingImpl, whose constructor fills the fields. When no component
 * is given, DataBindingUtil.getDefaultComponent() is used.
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
 * Binding for vpitem_mine2: one final field per view with an id, set once in the constructor.
 */
public abstract class VpitemMine2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textUserNo;

  @NonNull
  public final AppCompatTextView tvArchivesHead;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvEduClass;

  @NonNull
  public final AppCompatTextView tvEduNo;

  @NonNull
  public final AppCompatTextView tvEducationName;

  @NonNull
  public final AppCompatTextView tvMajor;

  @NonNull
  public final AppCompatTextView tvMyClass;

  @NonNull
  public final AppCompatTextView tvSchool;

  @NonNull
  public final AppCompatTextView tvUserNo;

  /**
   * _localFieldCount is how many observable fields the subclass tracks, and VpitemMine2BindingImpl
   * passes 0. The ten views arrive in alphabetical order of field name, and all share one type, so
   * a subclass that passes them out of order still compiles but fills the wrong fields.
   */
  protected VpitemMine2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textUserNo, AppCompatTextView tvArchivesHead, AppCompatTextView tvDate,
      AppCompatTextView tvEduClass, AppCompatTextView tvEduNo, AppCompatTextView tvEducationName,
      AppCompatTextView tvMajor, AppCompatTextView tvMyClass, AppCompatTextView tvSchool,
      AppCompatTextView tvUserNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textUserNo = textUserNo;
    this.tvArchivesHead = tvArchivesHead;
    this.tvDate = tvDate;
    this.tvEduClass = tvEduClass;
    this.tvEduNo = tvEduNo;
    this.tvEducationName = tvEducationName;
    this.tvMajor = tvMajor;
    this.tvMyClass = tvMyClass;
    this.tvSchool = tvSchool;
    this.tvUserNo = tvUserNo;
  }

  /**
   * When attachToRoot is false, root only provides layout params, and the inflated root is not
   * added to it.
   */
  @NonNull
  public static VpitemMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VpitemMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VpitemMine2Binding>inflateInternal(inflater, R.layout.vpitem_mine2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params come from no
   * container.
   */
  @NonNull
  public static VpitemMine2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VpitemMine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VpitemMine2Binding>inflateInternal(inflater, R.layout.vpitem_mine2, null, false, component);
  }

  /**
   * Wraps an already-inflated view, which must be the root of a vpitem_mine2 layout.
   */
  public static VpitemMine2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VpitemMine2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view that was inflated from vpitem_mine2.
    return (VpitemMine2Binding)bind(component, view, R.layout.vpitem_mine2);
  }
}
