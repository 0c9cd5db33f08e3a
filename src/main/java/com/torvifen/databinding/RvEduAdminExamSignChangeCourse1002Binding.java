/*
 * Gives typed access to the four views of the rv_edu_admin_exam_sign_change_course_1002 layout and
 * provides the static ways to create that access. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Each bind overload casts what
 * ViewDataBinding.bind returns for a view that already exists. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and
 * hands them to the protected constructor, which keeps them in public final fields.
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

/**
 * Callers hold this abstract type and reach views through its fields, while the subclass that
 * inflate and bind return does the view lookup and the binding work.
 */
public abstract class RvEduAdminExamSignChangeCourse1002Binding extends ViewDataBinding {

    /**
     * The four view fields are set once in the constructor and never reassigned, so a holder may
     * cache them for the life of the binding.
     */
    @NonNull
    public final AppCompatImageView ivChoose;

    @NonNull
    public final LinearLayoutCompat ll;

    @NonNull
    public final AppCompatTextView textPass;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The base class gets the component, root and local field count before the views are stored,
     * and the views must already be resolved from that root.
     */
    protected RvEduAdminExamSignChangeCourse1002Binding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView ivChoose, LinearLayoutCompat ll, AppCompatTextView textPass,
        AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChoose = ivChoose;
        this.ll = ll;
        this.textPass = textPass;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static RvEduAdminExamSignChangeCourse1002Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so the overload marked deprecated does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvEduAdminExamSignChangeCourse1002Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is added to root only when attachToRoot is true, and the call returns the
        // binding, not the view.
        return ViewDataBinding.<RvEduAdminExamSignChangeCourse1002Binding>inflateInternal(inflater, R.layout.rv_edu_admin_exam_sign_change_course_1002, root, attachToRoot, component);
    }

    @NonNull
    public static RvEduAdminExamSignChangeCourse1002Binding inflate(@NonNull LayoutInflater inflater) {
        // Same path as the three-argument form, but with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvEduAdminExamSignChangeCourse1002Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null parent and false flag mean the view is created on its own and is never attached
        // here.
        return ViewDataBinding.<RvEduAdminExamSignChangeCourse1002Binding>inflateInternal(inflater, R.layout.rv_edu_admin_exam_sign_change_course_1002, null, false, component);
    }

    public static RvEduAdminExamSignChangeCourse1002Binding bind(@NonNull View view) {
        // Looks up the binding for a view that was inflated elsewhere.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvEduAdminExamSignChangeCourse1002Binding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the base class pick the matching binding, and the cast relies on the
        // view coming from this layout.
        return (RvEduAdminExamSignChangeCourse1002Binding)bind(component, view, R.layout.rv_edu_admin_exam_sign_change_course_1002);
    }
}
