/*
 * Holds typed references to the views of the rv_home_student_file2 layout: an image view, a plain
 * View, a LinearLayoutCompat and three text views. A subclass supplies each view through the
 * protected constructor. Every static inflate and bind overload ends in a ViewDataBinding call
 * with R.layout.rv_home_student_file2, and the library builds the binding for that layout.
 * Overloads without a component argument pass DataBindingUtil's default component on to the
 * deprecated overloads that take one.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public abstract class RvHomeStudentFile2Binding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivRight;
    /**
     * Declared as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View linear;
    @NonNull
    public final LinearLayoutCompat llName;
    @NonNull
    public final AppCompatTextView textStatus;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final AppCompatTextView tvStatus;
    /**
     * Views are stored by position, and three parameters share the AppCompatTextView type, so a
     * subclass that swaps two of them still compiles but fills the wrong fields.
     */
    protected RvHomeStudentFile2Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppCompatImageView ivRight, View linear, LinearLayoutCompat llName, AppCompatTextView textStatus,
                                        AppCompatTextView tvName, AppCompatTextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRight = ivRight;
        this.linear = linear;
        this.llName = llName;
        this.textStatus = textStatus;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public static RvHomeStudentFile2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static RvHomeStudentFile2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((RvHomeStudentFile2Binding) ViewDataBinding.<RvHomeStudentFile2Binding>inflateInternal(inflater, R.layout.rv_home_student_file2, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static RvHomeStudentFile2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static RvHomeStudentFile2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the layout attributes on the layout's root element are
        // ignored.
        return ((RvHomeStudentFile2Binding) ViewDataBinding.<RvHomeStudentFile2Binding>inflateInternal(inflater, R.layout.rv_home_student_file2, null, false, bindingComponent));
    }

    /**
     * Expects the root view of an already inflated rv_home_student_file2 layout.
     */
    public static RvHomeStudentFile2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static RvHomeStudentFile2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RvHomeStudentFile2Binding) bind(bindingComponent, view, R.layout.rv_home_student_file2);
    }
}
