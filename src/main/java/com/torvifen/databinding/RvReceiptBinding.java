/*
 * Declares typed, final view fields for the rv_receipt layout and the static ways to obtain them.
 * A binding comes either from inflating rv_receipt or from binding to a view already inflated from
 * it. In both cases ViewDataBinding is handed the layout resource, and the default-component
 * overloads forward to the explicit-component ones. The fields are filled by RvReceiptBindingImpl
 * through the protected constructor; nothing here sets data on them.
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

public abstract class RvReceiptBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bg1;

  @NonNull
  public final AppCompatImageView bg2;

  @NonNull
  public final AppCompatTextView btnReceipt;

  /**
   * cl is the layout's root: RvReceiptBindingImpl fills it from slot 0 of the mapped views, and
   * cl2 comes from slot 18.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final AppCompatImageView ivPass;

  @NonNull
  public final AppCompatImageView linea1;

  /**
   * The four LinearLayoutCompat rows (content, create time, order number, pay count, pay time) are
   * bound as plain containers; the text pairs text1 to text4 and tv1 to tv4 carry the readable
   * values.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llCreateTime;

  @NonNull
  public final LinearLayoutCompat llOrderNumber;

  @NonNull
  public final LinearLayoutCompat llPayCount;

  @NonNull
  public final LinearLayoutCompat llPayTime;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView textCount;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The parameter order is alphabetical by field name and must match the cast order in
   * RvReceiptBindingImpl's super call. Swapping two parameters of the same type, such as tv1 and
   * tv2, would still compile but would wire the wrong view to each field.
   */
  protected RvReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bg1, AppCompatImageView bg2, AppCompatTextView btnReceipt,
      ConstraintLayout cl, ConstraintLayout cl2, AppCompatImageView ivPass,
      AppCompatImageView linea1, LinearLayoutCompat llContent, LinearLayoutCompat llCreateTime,
      LinearLayoutCompat llOrderNumber, LinearLayoutCompat llPayCount,
      LinearLayoutCompat llPayTime, AppCompatTextView text1, AppCompatTextView text2,
      AppCompatTextView text3, AppCompatTextView text4, AppCompatTextView textCount,
      AppCompatTextView tv1, AppCompatTextView tv2, AppCompatTextView tv3, AppCompatTextView tv4,
      AppCompatTextView tvCount, AppCompatTextView tvTitle) {
    // The base class must be initialised before the fields are assigned, as Java requires super
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.btnReceipt = btnReceipt;
    this.cl = cl;
    this.cl2 = cl2;
    this.ivPass = ivPass;
    this.linea1 = linea1;
    this.llContent = llContent;
    this.llCreateTime = llCreateTime;
    this.llOrderNumber = llOrderNumber;
    this.llPayCount = llPayCount;
    this.llPayTime = llPayTime;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.textCount = textCount;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters for the inflated rv_receipt
   * view.
   */
  @NonNull
  public static RvReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvReceiptBinding>inflateInternal(inflater, R.layout.rv_receipt, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so any layout parameters the root element declares are not
   * applied from a parent.
   */
  @NonNull
  public static RvReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvReceiptBinding>inflateInternal(inflater, R.layout.rv_receipt, null, false, component);
  }

  /**
   * The view must already come from rv_receipt; the layout id passed on decides which concrete
   * binding is built for it.
   */
  public static RvReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is any Object and is passed on without checks.
   */
  @Deprecated
  public static RvReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvReceiptBinding)bind(component, view, R.layout.rv_receipt);
  }
}
