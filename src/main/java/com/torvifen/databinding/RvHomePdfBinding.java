/*
 * Gives typed access to the container, cover image and two text views of the rv_home_pdf layout.
 * Inflate overloads create the tree from that layout id through ViewDataBinding.inflateInternal.
 * Bind overloads cast what ViewDataBinding.bind returns for an existing view. When no component
 * argument is given, DataBindingUtil.getDefaultComponent() is supplied and the call goes on to the
 * deprecated overload. The protected constructor stores the four views that a subclass resolves.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

/**
 * The subclass returned by inflate and bind does the view lookup, and this type only exposes the
 * results.
 */
public abstract class RvHomePdfBinding extends ViewDataBinding {

    /**
     * Final and non-null: each of the four views is assigned once in the constructor.
     */
    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final AppCompatTextView tvSize;

    @NonNull
    public final AppCompatTextView tvTitle1;

    /**
     * The base class is set up before the views are stored in cl, ivCover, tvSize, tvTitle1 order.
     */
    protected RvHomePdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout cl, AppCompatImageView ivCover, AppCompatTextView tvSize,
        AppCompatTextView tvTitle1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.ivCover = ivCover;
        this.tvSize = tvSize;
        this.tvTitle1 = tvTitle1;
    }

    @NonNull
    public static RvHomePdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and respects attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvHomePdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates rv_home_pdf, adding it to root only on request.
        return ViewDataBinding.<RvHomePdfBinding>inflateInternal(inflater, R.layout.rv_home_pdf, root, attachToRoot, component);
    }

    @NonNull
    public static RvHomePdfBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: forwards with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvHomePdfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null and false give a detached root for the caller to place.
        return ViewDataBinding.<RvHomePdfBinding>inflateInternal(inflater, R.layout.rv_home_pdf, null, false, component);
    }

    public static RvHomePdfBinding bind(@NonNull View view) {
        // Returns the binding for an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvHomePdfBinding bind(@NonNull View view, @Nullable Object component) {
        // view must come from rv_home_pdf for this cast to hold.
        return (RvHomePdfBinding)bind(component, view, R.layout.rv_home_pdf);
    }
}
