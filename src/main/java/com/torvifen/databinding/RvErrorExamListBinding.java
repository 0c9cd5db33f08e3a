/*
 * Gives typed access to the card, cover image and two text views of the rv_error_exam_list layout.
 * Static inflate overloads create the views from that layout id through
 * ViewDataBinding.inflateInternal. Static bind overloads cast the binding that
 * ViewDataBinding.bind finds for an existing view. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

/**
 * A subclass fills the fields through the protected constructor, while users only read the public
 * views.
 */
public abstract class RvErrorExamListBinding extends ViewDataBinding {

    /**
     * Each field is final and marked non-null, so it is assigned exactly once during construction.
     */
    @NonNull
    public final CardView card;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final AppCompatTextView tvLearn;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Views must be resolved from _root before this runs, and the base constructor gets the
     * component and local field count first.
     */
    protected RvErrorExamListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView card, AppCompatImageView ivCover, AppCompatTextView tvLearn,
        AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.ivCover = ivCover;
        this.tvLearn = tvLearn;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static RvErrorExamListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, and only attaches the view when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvErrorExamListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null, and attachToRoot then has no parent to attach to.
        return ViewDataBinding.<RvErrorExamListBinding>inflateInternal(inflater, R.layout.rv_error_exam_list, root, attachToRoot, component);
    }

    @NonNull
    public static RvErrorExamListBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component to the two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvErrorExamListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null parent and false flag make a detached view, e.g. for a holder that adds it
        // later.
        return ViewDataBinding.<RvErrorExamListBinding>inflateInternal(inflater, R.layout.rv_error_exam_list, null, false, component);
    }

    public static RvErrorExamListBinding bind(@NonNull View view) {
        // Reuses the binding path for a view that was inflated elsewhere.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvErrorExamListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was created from rv_error_exam_list.
        return (RvErrorExamListBinding)bind(component, view, R.layout.rv_error_exam_list);
    }
}
