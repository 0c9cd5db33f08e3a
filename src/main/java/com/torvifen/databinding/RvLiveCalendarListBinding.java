/*
 * Holds typed references to three views of the rv_live_calendar_list layout, a ConstraintLayout cl
 * and two text views, which a subclass supplies through the protected constructor. The static
 * inflate overloads create the view tree and the bind overloads wrap an existing one. Each reaches
 * ViewDataBinding with R.layout.rv_live_calendar_list, and overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public abstract class RvLiveCalendarListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    /**
     * Arguments are stored by position, and tvContent and tvTitle share a type, so a subclass that
     * swaps them still compiles but fills the wrong fields.
     */
    protected RvLiveCalendarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        androidx.constraintlayout.widget.ConstraintLayout cl, androidx.appcompat.widget.AppCompatTextView tvContent,
                                        androidx.appcompat.widget.AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static RvLiveCalendarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // returned view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static RvLiveCalendarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((RvLiveCalendarListBinding) ViewDataBinding.<RvLiveCalendarListBinding>inflateInternal(inflater, R.layout.rv_live_calendar_list, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static RvLiveCalendarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static RvLiveCalendarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the layout attributes on the layout's root element are not
        // applied.
        return ((RvLiveCalendarListBinding) ViewDataBinding.<RvLiveCalendarListBinding>inflateInternal(inflater, R.layout.rv_live_calendar_list, null, false, bindingComponent));
    }

    /**
     * Expects the root view of an already inflated rv_live_calendar_list layout, since the
     * overload below casts the result to this type.
     */
    public static RvLiveCalendarListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static RvLiveCalendarListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RvLiveCalendarListBinding) bind(bindingComponent, view, R.layout.rv_live_calendar_list);
    }
}
