/*
 * Concrete binding for rv_live_playback_info: one mapBindings pass over the hierarchy fills a
 * twenty-slot array. The constructor hands each slot to the matching parent parameter, then
 * records the binding on the root. The layout has no variables or expressions, so invalidateAll,
 * requestRebind and executeBindings only set and clear a dirty bit and write no view.
 */
package com.torvifen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvifen.R;

public class RvLivePlaybackInfoBindingImpl extends RvLivePlaybackInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the nineteen views with ids; slot 0 is taken by the root cl and has no
     * entry. Each button id comes right before its image and text ids, e.g. btn_playback 7,
     * iv_playback 8, text_playback 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_barrier, 1);
        sViewsWithIds.put(com.edu.jgxl.R.id.tv_start_date, 2);
        sViewsWithIds.put(R.id.tv_duration, 3);
        sViewsWithIds.put(com.edu.jgxl.R.id.tv_title, 4);
        sViewsWithIds.put(com.edu.jgxl.R.id.tv_content, 5);
        sViewsWithIds.put(R.id.ll_btn, 6);
        sViewsWithIds.put(R.id.btn_playback, 7);
        sViewsWithIds.put(R.id.iv_playback, 8);
        sViewsWithIds.put(R.id.text_playback, 9);
        sViewsWithIds.put(R.id.btn_replay, 10);
        sViewsWithIds.put(R.id.iv_replay, 11);
        sViewsWithIds.put(R.id.text_replay, 12);
        sViewsWithIds.put(R.id.btn_resource, 13);
        sViewsWithIds.put(R.id.iv_resource, 14);
        sViewsWithIds.put(R.id.text_resource, 15);
        sViewsWithIds.put(R.id.btn_homework, 16);
        sViewsWithIds.put(R.id.iv_homework, 17);
        sViewsWithIds.put(R.id.text_homework, 18);
        sViewsWithIds.put(R.id.iv_homework_right, 19);
    }
    /**
     * -1 sets every bit, so a pending rebind is reported from construction until executeBindings
     * zeroes it.
     */
    private long mDirtyFlags = -1L;

    public RvLivePlaybackInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root slot plus the nineteen ids above; another view with an id would need a
        // larger count and a new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private RvLivePlaybackInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the parent's alphabetical parameter order, not slot order: btnHomework
        // gets bindings[16] because btn_homework maps to 16, and cl gets bindings[0], the root.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        // Drops the plain tag used to find the root during mapping; setRootTag then stores this
        // binding on root for later bind calls.
        this.cl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id although no variable exists, so callers never see a variable
        // rejected.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0, no observable is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
