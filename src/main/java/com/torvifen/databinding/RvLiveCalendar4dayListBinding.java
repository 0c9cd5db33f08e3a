/*
 * Holds typed references to the twenty-four views of the rv_live_calendar4day_list layout: the
 * root ConstraintLayout cl, another ConstraintLayout, a Barrier, a FlexboxLayout, image and text
 * views, and several plain Views. RvLiveCalendar4dayListBindingImpl gathers these views and passes
 * them to the protected constructor by position. Each static inflate and bind overload reaches
 * ViewDataBinding with R.layout.rv_live_calendar4day_list, so the library builds that binding.
 * Overloads without a component argument pass DataBindingUtil's default component.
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

public abstract class RvLiveCalendar4dayListBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Barrier, which places itself from the views it references and draws
     * nothing.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierBottbom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnExam;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnLeaveStatus;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnLive;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnOffline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnReplay;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnResource;
    /**
     * The root view of the layout. The Impl fills it from mapped slot 0 and clears its plain tag
     * after construction.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;
    @NonNull
    public final View linearBottom;
    @NonNull
    public final View linearCenter;
    @NonNull
    public final View linearTop;
    /**
     * A FlexboxLayout from Google's flexbox library, which arranges its children by the flexbox
     * attributes set in the layout.
     */
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout llBottom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView pointEnd;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView pointStart;
    /**
     * tvContent1 to tvContent4 are four separate text views, which the Impl fills from slots 12 to
     * 15 in order.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContent1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContent2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContent3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContent4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEnd;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLiveType;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvStart;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    /**
     * Declared as a plain View, like the three linear fields, so only View methods are available
     * without a cast.
     */
    @NonNull
    public final View viewLiveType;
    /**
     * Parameters are in alphabetical field order, and the Impl fills them by position, so tvStart
     * and tvEnd come from slots 1 and 2 even though tvEnd is listed first. Fourteen parameters are
     * AppCompatTextView, so reordering them here without updating the Impl still compiles but
     * attaches the wrong views.
     */
    protected RvLiveCalendar4dayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            androidx.constraintlayout.widget.Barrier barrierBottbom, androidx.appcompat.widget.AppCompatTextView btnExam,
                                            androidx.appcompat.widget.AppCompatTextView btnLeaveStatus, androidx.appcompat.widget.AppCompatTextView btnLive,
                                            androidx.appcompat.widget.AppCompatTextView btnOffline, androidx.appcompat.widget.AppCompatTextView btnReplay,
                                            androidx.appcompat.widget.AppCompatTextView btnResource, androidx.constraintlayout.widget.ConstraintLayout cl,
                                            androidx.constraintlayout.widget.ConstraintLayout clContent, View linearBottom, View linearCenter,
                                            View linearTop, com.google.android.flexbox.FlexboxLayout llBottom, androidx.appcompat.widget.AppCompatImageView pointEnd,
                                            androidx.appcompat.widget.AppCompatImageView pointStart, androidx.appcompat.widget.AppCompatTextView tvContent1,
                                            androidx.appcompat.widget.AppCompatTextView tvContent2, androidx.appcompat.widget.AppCompatTextView tvContent3,
                                            androidx.appcompat.widget.AppCompatTextView tvContent4, androidx.appcompat.widget.AppCompatTextView tvEnd,
                                            androidx.appcompat.widget.AppCompatTextView tvLiveType, androidx.appcompat.widget.AppCompatTextView tvStart,
                                            androidx.appcompat.widget.AppCompatTextView tvTitle, View viewLiveType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierBottbom = barrierBottbom;
        this.btnExam = btnExam;
        this.btnLeaveStatus = btnLeaveStatus;
        this.btnLive = btnLive;
        this.btnOffline = btnOffline;
        this.btnReplay = btnReplay;
        this.btnResource = btnResource;
        this.cl = cl;
        this.clContent = clContent;
        this.linearBottom = linearBottom;
        this.linearCenter = linearCenter;
        this.linearTop = linearTop;
        this.llBottom = llBottom;
        this.pointEnd = pointEnd;
        this.pointStart = pointStart;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvContent4 = tvContent4;
        this.tvEnd = tvEnd;
        this.tvLiveType = tvLiveType;
        this.tvStart = tvStart;
        this.tvTitle = tvTitle;
        this.viewLiveType = viewLiveType;
    }

    @NonNull
    public static RvLiveCalendar4dayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static RvLiveCalendar4dayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((RvLiveCalendar4dayListBinding) ViewDataBinding.<RvLiveCalendar4dayListBinding>inflateInternal(inflater, R.layout.rv_live_calendar4day_list, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static RvLiveCalendar4dayListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static RvLiveCalendar4dayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the layout attributes on the layout's root element are not
        // resolved at inflation.
        return ((RvLiveCalendar4dayListBinding) ViewDataBinding.<RvLiveCalendar4dayListBinding>inflateInternal(inflater, R.layout.rv_live_calendar4day_list, null, false, bindingComponent));
    }

    /**
     * Wraps an already inflated view, which must be the root of this layout for the cast in the
     * overload below to hold.
     */
    public static RvLiveCalendar4dayListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static RvLiveCalendar4dayListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RvLiveCalendar4dayListBinding) bind(bindingComponent, view, R.layout.rv_live_calendar4day_list);
    }
}
