/*
 * Holds typed references to the two views of the rv_image layout, a CardView and an ImageView,
 * which a subclass passes in through the protected constructor. The static inflate overloads
 * create the view tree through ViewDataBinding.inflateInternal, and the bind overloads wrap an
 * existing root view. Each passes R.layout.rv_image, together with DataBindingUtil's default
 * component unless the caller gives one.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public abstract class RvImageBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final ImageView image;
    protected RvImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             androidx.cardview.widget.CardView cardView, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.image = image;
    }

    @NonNull
    public static RvImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // returned view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static RvImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((RvImageBinding) ViewDataBinding.<RvImageBinding>inflateInternal(inflater, R.layout.rv_image, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static RvImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static RvImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the layout attributes on the layout's root element are not
        // resolved.
        return ((RvImageBinding) ViewDataBinding.<RvImageBinding>inflateInternal(inflater, R.layout.rv_image, null, false, bindingComponent));
    }

    public static RvImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static RvImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only if the view passed in is the root of an rv_image layout, so that the
        // library returns a binding for that layout.
        return (RvImageBinding) bind(bindingComponent, view, R.layout.rv_image);
    }
}
