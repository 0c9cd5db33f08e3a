/*
 * Gives typed access to the image and four text views of the rv_first_page layout through public
 * final fields. The inflate overloads go through ViewDataBinding.inflateInternal with that layout
 * id, and the bind overloads cast the result of ViewDataBinding.bind for an existing view.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A subclass
 * locates the five views and gives them to the protected constructor.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

/**
 * Holds only view references, and the concrete type is returned by inflate and bind.
 */
public abstract class RvFirstPageBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * tvTitle2 is a separate view from tvTitle, and each is set from its own constructor argument.
     */
    @NonNull
    public final TextView tvTitle2;

    /**
     * The argument order must match the field order, because each view is assigned by position
     * after the base class is set up.
     */
    protected RvFirstPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView ivCover, TextView tvBtn, TextView tvTime, TextView tvTitle,
        TextView tvTitle2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvBtn = tvBtn;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }

    @NonNull
    public static RvFirstPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component, with attachment controlled by attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvFirstPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated for callers, but it is where the three-argument form ends.
        return ViewDataBinding.<RvFirstPageBinding>inflateInternal(inflater, R.layout.rv_first_page, root, attachToRoot, component);
    }

    @NonNull
    public static RvFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null here, so nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvFirstPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false so the returned root has no parent.
        return ViewDataBinding.<RvFirstPageBinding>inflateInternal(inflater, R.layout.rv_first_page, null, false, component);
    }

    public static RvFirstPageBinding bind(@NonNull View view) {
        // Looks up the binding of an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvFirstPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of rv_first_page.
        return (RvFirstPageBinding)bind(component, view, R.layout.rv_first_page);
    }
}
