/*
 * Gives typed access to the image, container and text view of the
 * rv_home_course_learning_info_item2 layout. Static inflate overloads build the views from that
 * layout id via ViewDataBinding.inflateInternal. Static bind overloads cast the binding that
 * ViewDataBinding.bind finds for an existing view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and then delegate. The concrete subclass resolves the
 * views and passes them to the protected constructor in iv, ll, text order.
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
 * Callers see only this type, while inflate and bind return the subclass that maps the views.
 */
public abstract class RvHomeCourseLearningInfoItem2Binding extends ViewDataBinding {

    /**
     * The three view fields are final, so their references are fixed once the constructor returns.
     */
    @NonNull
    public final AppCompatImageView iv;

    @NonNull
    public final LinearLayoutCompat ll;

    @NonNull
    public final AppCompatTextView text;

    /**
     * The base constructor must run first, and then each view argument is copied into its field of
     * the same name.
     */
    protected RvHomeCourseLearningInfoItem2Binding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView iv, LinearLayoutCompat ll,
        AppCompatTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.ll = ll;
        this.text = text;
    }

    @NonNull
    public static RvHomeCourseLearningInfoItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Chooses the default component, and attachment depends on attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvHomeCourseLearningInfoItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Builds the tree for rv_home_course_learning_info_item2 under root when one is given.
        return ViewDataBinding.<RvHomeCourseLearningInfoItem2Binding>inflateInternal(inflater, R.layout.rv_home_course_learning_info_item2, root, attachToRoot, component);
    }

    @NonNull
    public static RvHomeCourseLearningInfoItem2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent: delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvHomeCourseLearningInfoItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false flag, the caller must attach the returned root itself.
        return ViewDataBinding.<RvHomeCourseLearningInfoItem2Binding>inflateInternal(inflater, R.layout.rv_home_course_learning_info_item2, null, false, component);
    }

    public static RvHomeCourseLearningInfoItem2Binding bind(@NonNull View view) {
        // Looks up or creates the binding for a view inflated elsewhere.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvHomeCourseLearningInfoItem2Binding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes view belongs to this layout, and the layout id selects the matching
        // binding.
        return (RvHomeCourseLearningInfoItem2Binding)bind(component, view, R.layout.rv_home_course_learning_info_item2);
    }
}
