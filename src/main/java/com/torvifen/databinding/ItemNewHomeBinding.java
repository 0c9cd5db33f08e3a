/*
 * Gives typed, compile-time access to the views of the item_new_home layout through Android data
 * binding, either by inflating that layout or by attaching to a view already inflated from it.
 * Each inflate and bind overload ends in a ViewDataBinding helper that receives
 * R.layout.item_new_home, so that layout id is the only link to the XML. The view fields are set
 * once in the constructor, which a concrete subclass calls with the views it found, and they never
 * change after that.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public abstract class ItemNewHomeBinding extends ViewDataBinding {
  @NonNull
  public final View bg;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvFen;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXf;

  /**
   * Only a subclass can call this, passing views already found in the inflated tree. Several
   * arguments share the TextView type, so swapping two of them still compiles but wires the wrong
   * views.
   */
  protected ItemNewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bg, CheckBox checkbox, ConstraintLayout layout, TextView tvB, TextView tvFen,
      TextView tvTitle, TextView tvXf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.checkbox = checkbox;
    this.layout = layout;
    this.tvB = tvB;
    this.tvFen = tvFen;
    this.tvTitle = tvTitle;
    this.tvXf = tvXf;
  }

  @NonNull
  public static ItemNewHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Fills in the process-wide default component, so this gives the same result as the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is false, the inflater still uses root to build layout params but does not
    // add the new view to it.
    return ViewDataBinding.<ItemNewHomeBinding>inflateInternal(inflater, R.layout.item_new_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewHomeBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attach, so the root view of the layout is returned detached.
    return ViewDataBinding.<ItemNewHomeBinding>inflateInternal(inflater, R.layout.item_new_home, null, false, component);
  }

  public static ItemNewHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewHomeBinding bind(@NonNull View view, Object component) {
    // The cast holds because the layout id given here selects the concrete subclass for
    // item_new_home.
    return (ItemNewHomeBinding)bind(component, view, R.layout.item_new_home);
  }
}
