/*
 * Holds typed references to nine views of the rv_live_course_list layout: the ConstraintLayout cl,
 * an image view, five text views and two plain Views. RvLiveCourseListBindingImpl passes them into
 * the protected constructor by position. Each static inflate and bind overload reaches
 * ViewDataBinding with R.layout.rv_live_course_list, so the library builds that binding. Overloads
 * without a component argument pass DataBindingUtil's default component.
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

public abstract class RvLiveCourseListBinding extends ViewDataBinding {
    /**
     * The root of the layout. The Impl fills it from mapped slot 0 and clears its plain tag.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCover;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContent1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContent2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContent3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLiveType;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    /**
     * A plain View, not a ConstraintLayout Barrier, so only View methods are available without a
     * cast.
     */
    @NonNull
    public final View viewBarrier;
    @NonNull
    public final View viewBottom;
    /**
     * Parameters are in alphabetical field order, and the Impl fills them by position. The five
     * AppCompatTextView parameters share a type, so reordering them without updating the Impl
     * still compiles but assigns the wrong views.
     */
    protected RvLiveCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      androidx.constraintlayout.widget.ConstraintLayout cl, androidx.appcompat.widget.AppCompatImageView ivCover,
                                      androidx.appcompat.widget.AppCompatTextView tvContent1,
                                      androidx.appcompat.widget.AppCompatTextView tvContent2,
                                      androidx.appcompat.widget.AppCompatTextView tvContent3,
                                      androidx.appcompat.widget.AppCompatTextView tvLiveType,
                                      androidx.appcompat.widget.AppCompatTextView tvTitle,
                                      View viewBarrier, View viewBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.ivCover = ivCover;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvLiveType = tvLiveType;
        this.tvTitle = tvTitle;
        this.viewBarrier = viewBarrier;
        this.viewBottom = viewBottom;
    }

    @NonNull
    public static RvLiveCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // returned view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static RvLiveCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((RvLiveCourseListBinding) ViewDataBinding.<RvLiveCourseListBinding>inflateInternal(inflater, R.layout.rv_live_course_list, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static RvLiveCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static RvLiveCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so the layout attributes on the layout's root element are not
        // applied.
        return ((RvLiveCourseListBinding) ViewDataBinding.<RvLiveCourseListBinding>inflateInternal(inflater, R.layout.rv_live_course_list, null, false, bindingComponent));
    }

    /**
     * Wraps an already inflated view, which must be the root of rv_live_course_list for the cast
     * in the overload below to hold.
     */
    public static RvLiveCourseListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static RvLiveCourseListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RvLiveCourseListBinding) bind(bindingComponent, view, R.layout.rv_live_course_list);
    }
}
