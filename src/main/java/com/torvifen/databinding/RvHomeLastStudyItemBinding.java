/*
 * Gives typed access to the ten views of the rv_home_last_study_item layout: four images declared
 * as AppCompatImageView or ImageView, two image views named for progress, and four text views. The
 * static inflate overloads call ViewDataBinding.inflateInternal with that layout id. The static
 * bind overloads cast the result of ViewDataBinding.bind for an existing view. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass resolves all
 * ten views and passes them to the protected constructor, which stores each one in a public final
 * field.
 */
package com.torvifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

/**
 * Field types follow the layout, so progress and progressBg are plain ImageView while ivAi,
 * ivCover and ivNewTip are AppCompatImageView.
 */
public abstract class RvHomeLastStudyItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivAi;

    @NonNull
    public final ImageView ivAiBg;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final AppCompatImageView ivNewTip;

    /**
     * progress and progressBg are declared as ImageView, so only ImageView and View methods are
     * available on them without a cast.
     */
    @NonNull
    public final ImageView progress;

    @NonNull
    public final ImageView progressBg;

    @NonNull
    public final TextView tvCredit;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * The ten view arguments are assigned by position, so a subclass must pass them in exactly
     * this order; swapping two views of the same type, such as two TextViews, would compile but
     * wire the wrong view.
     */
    protected RvHomeLastStudyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView ivAi, ImageView ivAiBg, AppCompatImageView ivCover,
        AppCompatImageView ivNewTip, ImageView progress,
        ImageView progressBg, TextView tvCredit, TextView tvTag, TextView tvTime, TextView tvTitle) {
        // The base class takes the root, component and local field count before any view field is
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAi = ivAi;
        this.ivAiBg = ivAiBg;
        this.ivCover = ivCover;
        this.ivNewTip = ivNewTip;
        this.progress = progress;
        this.progressBg = progressBg;
        this.tvCredit = tvCredit;
        this.tvTag = tvTag;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static RvHomeLastStudyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, and attaches to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvHomeLastStudyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates rv_home_last_study_item, optionally under root.
        return ViewDataBinding.<RvHomeLastStudyItemBinding>inflateInternal(inflater, R.layout.rv_home_last_study_item, root, attachToRoot, component);
    }

    @NonNull
    public static RvHomeLastStudyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, forwards with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvHomeLastStudyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false flag leave the returned view unattached.
        return ViewDataBinding.<RvHomeLastStudyItemBinding>inflateInternal(inflater, R.layout.rv_home_last_study_item, null, false, component);
    }

    public static RvHomeLastStudyItemBinding bind(@NonNull View view) {
        // For a view that already exists, this uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvHomeLastStudyItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when view was inflated from rv_home_last_study_item.
        return (RvHomeLastStudyItemBinding)bind(component, view, R.layout.rv_home_last_study_item);
    }
}
