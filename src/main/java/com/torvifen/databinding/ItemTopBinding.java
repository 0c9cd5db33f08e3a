/*
 * Provides a typed binding for the item_top layout, holding four image views, one plain view and
 * one text view as final fields. The static inflate overloads build the view tree and its binding
 * in one step. The bind overloads attach a binding to a view that was already inflated. Each path
 * passes R.layout.item_top to ViewDataBinding, with the default component filled in by the
 * non-deprecated forms.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public abstract class ItemTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv1Tag;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final View tag;

  @NonNull
  public final TextView tv1;

  /**
   * Only a subclass calls this, passing views already found in the layout. Four arguments are
   * ImageViews, so their order decides which field each one ends up in.
   */
  protected ItemTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv1, ImageView iv1Tag, ImageView iv2, ImageView iv3, View tag, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.iv1Tag = iv1Tag;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.tag = tag;
    this.tv1 = tv1;
  }

  @NonNull
  public static ItemTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // With a non-null root and attachToRoot false, the view gets layout params from root but is
    // not added to it.
    return ViewDataBinding.<ItemTopBinding>inflateInternal(inflater, R.layout.item_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent means the returned view is detached and takes no layout params from any
    // parent.
    return ViewDataBinding.<ItemTopBinding>inflateInternal(inflater, R.layout.item_top, null, false, component);
  }

  public static ItemTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopBinding bind(@NonNull View view, Object component) {
    // The cast depends on R.layout.item_top mapping to this binding's concrete subclass.
    return (ItemTopBinding)bind(component, view, R.layout.item_top);
  }
}
