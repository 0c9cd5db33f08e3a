/*
 * Exposes the views of the item_qa_list layout, a card holding six text views, as final typed
 * fields of a data binding. The binding can be created by inflating the layout or by binding a
 * view that was already inflated from it. Every path ends in ViewDataBinding with
 * R.layout.item_qa_list, and the two-argument forms are the deprecated variants that the plain
 * ones forward to with the default component.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public abstract class ItemQaListBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvExam;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * A concrete subclass calls this with views already located in the tree. Six of the arguments
   * are TextViews, so the call order alone decides which field gets which view.
   */
  protected ItemQaListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView tvDate, TextView tvDay, TextView tvExam, TextView tvState,
      TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvExam = tvExam;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemQaListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so callers do not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQaListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root supplies layout params. The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemQaListBinding>inflateInternal(inflater, R.layout.item_qa_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQaListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQaListBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached, with no parent, so no parent-based layout params are applied.
    return ViewDataBinding.<ItemQaListBinding>inflateInternal(inflater, R.layout.item_qa_list, null, false, component);
  }

  public static ItemQaListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQaListBinding bind(@NonNull View view, Object component) {
    // The layout id tells the helper which binding class to build for this view.
    return (ItemQaListBinding)bind(component, view, R.layout.item_qa_list);
  }
}
