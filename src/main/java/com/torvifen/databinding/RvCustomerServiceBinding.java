/*
 * Binds the rv_customer_service layout to its two AppCompatTextView fields, so callers can set the
 * title and content without looking up ids. The static inflate overloads build the layout and the
 * binding together, and the bind overloads attach to a view that was already inflated. Each route
 * ends in ViewDataBinding with R.layout.rv_customer_service, and the non-deprecated forms only add
 * the default component.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public abstract class RvCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Both view arguments have the same type, so swapping them compiles but puts the title into the
   * content view.
   */
  protected RvCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvContent, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RvCustomerServiceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvCustomerServiceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false the row takes layout params from root without being added to it.
    return ViewDataBinding.<RvCustomerServiceBinding>inflateInternal(inflater, R.layout.rv_customer_service, root, attachToRoot, component);
  }

  @NonNull
  public static RvCustomerServiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvCustomerServiceBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached, so the root view of the layout gets no parent-derived layout params.
    return ViewDataBinding.<RvCustomerServiceBinding>inflateInternal(inflater, R.layout.rv_customer_service, null, false, component);
  }

  public static RvCustomerServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvCustomerServiceBinding bind(@NonNull View view, Object component) {
    // Wraps a view already inflated from this layout. The layout id selects the subclass behind
    // the cast.
    return (RvCustomerServiceBinding)bind(component, view, R.layout.rv_customer_service);
  }
}
