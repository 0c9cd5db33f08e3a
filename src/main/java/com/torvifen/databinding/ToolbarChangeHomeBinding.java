/*
 * Holds direct references to the ten views of the toolbar_change_home layout: a ConstraintLayout,
 * four image views, a Toolbar and four text views. An inflate overload builds a new tree from the
 * layout, while bind wraps a tree that is already inflated. Both routes resolve the concrete
 * binding by the layout id R.layout.toolbar_change_home. The overloads without a component
 * argument fill in DataBindingUtil's default component.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

/**
 * Abstract; inflateInternal and bind return the concrete subclass for this layout, which supplies
 * the views to the protected constructor.
 */
public abstract class ToolbarChangeHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivMajorTip;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivSchool;

  @NonNull
  public final ImageView ivVersionTip;

  /**
   * The Toolbar is only referenced here; menus, titles and navigation must be set up by the
   * caller.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvVersion;

  /**
   * The views arrive already looked up and are stored once in final fields. _localFieldCount sizes
   * the base class's tracking of observable fields.
   */
  protected ToolbarChangeHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, ImageView ivMajorTip, ImageView ivMessage, ImageView ivSchool,
      ImageView ivVersionTip, Toolbar toolbar, TextView tvEducation, TextView tvMajor,
      TextView tvSchool, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.ivMajorTip = ivMajorTip;
    this.ivMessage = ivMessage;
    this.ivSchool = ivSchool;
    this.ivVersionTip = ivVersionTip;
    this.toolbar = toolbar;
    this.tvEducation = tvEducation;
    this.tvMajor = tvMajor;
    this.tvSchool = tvSchool;
    this.tvVersion = tvVersion;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only provides layout
   * parameters.
   */
  @NonNull
  public static ToolbarChangeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarChangeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarChangeHomeBinding>inflateInternal(inflater, R.layout.toolbar_change_home, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied to the root view.
   */
  @NonNull
  public static ToolbarChangeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarChangeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarChangeHomeBinding>inflateInternal(inflater, R.layout.toolbar_change_home, null, false, component);
  }

  /**
   * The view passed in should be the root of a toolbar_change_home tree, since bind looks it up by
   * that layout id.
   */
  public static ToolbarChangeHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarChangeHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for the view being the one for this layout.
    return (ToolbarChangeHomeBinding)bind(component, view, R.layout.toolbar_change_home);
  }
}
