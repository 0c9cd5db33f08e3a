/*
 * Abstract binding for the rv_order_all layout, exposing its views as public final fields: two bg
 * images, ivPass, linea1, five btn text views, paired text and tv views, LinearLayoutCompat
 * containers, two ConstraintLayouts, a barrier and a space. RvOrderAllBindingImpl looks the views
 * up and passes them to the protected constructor in its parameter order. That order is
 * alphabetical by field name rather than the order of the ids in the implementation's table. The
 * inflate overloads create the layout and the bind overloads attach to an existing view, each
 * resolving a component before reaching ViewDataBinding.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.torvifen.R;

public abstract class RvOrderAllBinding extends ViewDataBinding {
  /**
   * Positions views against the edge of the views it references; it holds no content.
   */
  @NonNull
  public final Barrier barrierBtn;

  @NonNull
  public final AppCompatImageView bg1;

  @NonNull
  public final AppCompatImageView bg2;

  @NonNull
  public final AppCompatTextView btnDel;

  @NonNull
  public final AppCompatTextView btnInvoice;

  @NonNull
  public final AppCompatTextView btnPay;

  @NonNull
  public final AppCompatTextView btnProof;

  @NonNull
  public final AppCompatTextView btnReceipt;

  /**
   * cl is the layout root; the implementation fills it from slot 0 of its bindings array and
   * clears its tag.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final AppCompatImageView ivPass;

  @NonNull
  public final AppCompatImageView linea1;

  @NonNull
  public final LinearLayoutCompat llBtn;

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

  /**
   * Space comes from androidx.legacy, not android.widget.
   */
  @NonNull
  public final Space space;

  /**
   * text1 to text4 and tv1 to tv4 are separate views; in the implementation each text sits in some
   * slot n and its tv in slot n+1 (for example, text1 is at 8 and tv1 at 9).
   */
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
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A separate view from tvTitle, with its own id, tv_titlee.
   */
  @NonNull
  public final AppCompatTextView tvTitlee;

  protected RvOrderAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierBtn, AppCompatImageView bg1, AppCompatImageView bg2, AppCompatTextView btnDel,
      AppCompatTextView btnInvoice, AppCompatTextView btnPay, AppCompatTextView btnProof,
      AppCompatTextView btnReceipt, ConstraintLayout cl, ConstraintLayout cl2,
      AppCompatImageView ivPass, AppCompatImageView linea1, LinearLayoutCompat llBtn,
      LinearLayoutCompat llContent, LinearLayoutCompat llCreateTime,
      LinearLayoutCompat llOrderNumber, LinearLayoutCompat llPayCount,
      LinearLayoutCompat llPayTime, Space space, AppCompatTextView text1, AppCompatTextView text2,
      AppCompatTextView text3, AppCompatTextView text4, AppCompatTextView textCount,
      AppCompatTextView tv1, AppCompatTextView tv2, AppCompatTextView tv3, AppCompatTextView tv4,
      AppCompatTextView tvCount, AppCompatTextView tvStatus, AppCompatTextView tvTitle,
      AppCompatTextView tvTitlee) {
    // Local field count; the implementation passes 0 because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBtn = barrierBtn;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.btnDel = btnDel;
    this.btnInvoice = btnInvoice;
    this.btnPay = btnPay;
    this.btnProof = btnProof;
    this.btnReceipt = btnReceipt;
    this.cl = cl;
    this.cl2 = cl2;
    this.ivPass = ivPass;
    this.linea1 = linea1;
    this.llBtn = llBtn;
    this.llContent = llContent;
    this.llCreateTime = llCreateTime;
    this.llOrderNumber = llOrderNumber;
    this.llPayCount = llPayCount;
    this.llPayTime = llPayTime;
    this.space = space;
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
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTitlee = tvTitlee;
  }

  @NonNull
  public static RvOrderAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, called with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RvOrderAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates rv_order_all into root, attaching it only if attachToRoot is true,
    // and returns the binding mapped for that layout.
    return ViewDataBinding.<RvOrderAllBinding>inflateInternal(inflater, R.layout.rv_order_all, root, attachToRoot, component);
  }

  @NonNull
  public static RvOrderAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RvOrderAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Standalone inflation: with no parent, the root's layout params from the XML are not resolved
    // against a container.
    return ViewDataBinding.<RvOrderAllBinding>inflateInternal(inflater, R.layout.rv_order_all, null, false, component);
  }

  public static RvOrderAllBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, without inflating anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RvOrderAllBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind maps the layout id to the implementation; the cast assumes the view was
    // inflated from rv_order_all.
    return (RvOrderAllBinding)bind(component, view, R.layout.rv_order_all);
  }
}
