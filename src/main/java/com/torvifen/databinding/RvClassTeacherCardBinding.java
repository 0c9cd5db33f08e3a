/*
 * Declares the typed views of the rv_class_teacher_card layout: a root card, a barrier, four
 * images, a nested RecyclerView and five text views. RvClassTeacherCardBindingImpl supplies these
 * from a twelve-slot array and passes them to the constructor here. The static inflate overloads
 * create the tree and the binding together, and the bind overloads wrap a view that was already
 * inflated. Every path ends in ViewDataBinding with R.layout.rv_class_teacher_card.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvifen.R;

public abstract class RvClassTeacherCardBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierTag;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * The subclass reads each argument from its own array slot, so this parameter order and its
   * casts have to change together. The barrier, for example, comes from slot 4 and the root card
   * from slot 0.
   */
  protected RvClassTeacherCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierTag, CardView cardView, ImageView ivEmail, ImageView ivHead, ImageView ivPhone,
      ImageView ivQrcode, RecyclerView recyclerView, TextView textEmail, TextView textPhone,
      TextView tvEmail, TextView tvName, TextView tvPhone) {
    // The base class is initialised before any view reference is stored, so the fields are only
    // set once the root and field count are in place.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTag = barrierTag;
    this.cardView = cardView;
    this.ivEmail = ivEmail;
    this.ivHead = ivHead;
    this.ivPhone = ivPhone;
    this.ivQrcode = ivQrcode;
    this.recyclerView = recyclerView;
    this.textEmail = textEmail;
    this.textPhone = textPhone;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static RvClassTeacherCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. This is the usual entry point from a list adapter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvClassTeacherCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root is used for layout params, and the card is attached only when attachToRoot is true.
    return ViewDataBinding.<RvClassTeacherCardBinding>inflateInternal(inflater, R.layout.rv_class_teacher_card, root, attachToRoot, component);
  }

  @NonNull
  public static RvClassTeacherCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvClassTeacherCardBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached, with no parent, so the card gets no layout params from a parent.
    return ViewDataBinding.<RvClassTeacherCardBinding>inflateInternal(inflater, R.layout.rv_class_teacher_card, null, false, component);
  }

  public static RvClassTeacherCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvClassTeacherCardBinding bind(@NonNull View view, Object component) {
    // The layout id decides which subclass is created, and the cast depends on that match.
    return (RvClassTeacherCardBinding)bind(component, view, R.layout.rv_class_teacher_card);
  }
}
