/*
 * Gives typed access to the container, image and text view of the rv_firstpage_service_phone_pop
 * layout. Creation always goes through one of two paths: inflate overloads call
 * ViewDataBinding.inflateInternal with that layout id, and bind overloads cast what
 * ViewDataBinding.bind returns for an existing view. Overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent(). The protected constructor stores the three views a
 * subclass has found, after the base class records the root and component.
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
 * Exposes cl, iv and tv as read-only public fields for the code that fills them with data.
 */
public abstract class RvFirstpageServicePhonePopBinding extends ViewDataBinding {

    /**
     * Marked non-null, so a subclass must pass a real view for each of the three fields.
     */
    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final AppCompatImageView iv;

    @NonNull
    public final AppCompatTextView tv;

    /**
     * The base class receives _root and _localFieldCount before any view field is assigned.
     */
    protected RvFirstpageServicePhonePopBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout cl, AppCompatImageView iv, AppCompatTextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.iv = iv;
        this.tv = tv;
    }

    @NonNull
    public static RvFirstpageServicePhonePopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, and the view joins root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvFirstpageServicePhonePopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id passed here decides which view tree is inflated.
        return ViewDataBinding.<RvFirstpageServicePhonePopBinding>inflateInternal(inflater, R.layout.rv_firstpage_service_phone_pop, root, attachToRoot, component);
    }

    @NonNull
    public static RvFirstpageServicePhonePopBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvFirstpageServicePhonePopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false flag give a view that is not attached.
        return ViewDataBinding.<RvFirstpageServicePhonePopBinding>inflateInternal(inflater, R.layout.rv_firstpage_service_phone_pop, null, false, component);
    }

    public static RvFirstpageServicePhonePopBinding bind(@NonNull View view) {
        // Wraps an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvFirstpageServicePhonePopBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The result is cast, so view should come from rv_firstpage_service_phone_pop.
        return (RvFirstpageServicePhonePopBinding)bind(component, view, R.layout.rv_firstpage_service_phone_pop);
    }
}
