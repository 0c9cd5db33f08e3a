/*
 * Typed binding for the brush-questions list item. It exposes the item's four views with ids as
 * fields, and every inflate and bind factory routes to ViewDataBinding with the
 * item_brush_questions layout.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

/**
 * Binding for item_brush_questions: one final field per view with an id, set once in the constructor.
 */
public abstract class ItemBrushQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final View bgCredit;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvCredit;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * _localFieldCount arrives as 0 from the Impl, since the layout observes no fields; each view
   * arrives already cast by the Impl from the mapBindings array.
   */
  protected ItemBrushQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgCredit, AppCompatImageView ivCover, AppCompatTextView tvCredit, AppCompatTextView
      tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgCredit = bgCredit;
    this.ivCover = ivCover;
    this.tvCredit = tvCredit;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemBrushQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil as the default, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBrushQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBrushQuestionsBinding>inflateInternal(inflater, R.layout.item_brush_questions, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBrushQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container; use the overload
    // with a parent when those params matter.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBrushQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBrushQuestionsBinding>inflateInternal(inflater, R.layout.item_brush_questions, null, false, component);
  }

  public static ItemBrushQuestionsBinding bind(@NonNull View view) {
    // Expects a view inflated from item_brush_questions, since that layout id is handed to the
    // library along with the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBrushQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBrushQuestionsBinding)bind(component, view, R.layout.item_brush_questions);
  }
}
