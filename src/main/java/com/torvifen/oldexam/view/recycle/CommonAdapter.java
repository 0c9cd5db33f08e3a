/*
 * Adapter for lists where every row uses one layout. The constructor registers a single delegate
 * that accepts any item and passes binding to the subclass's convert. It can also apply a fixed
 * width or height to each newly created row view.
 */
package com.torvifen.oldexam.view.recycle;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 基础
 *
 * @param <T>
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    /**
     * Sentinel for "keep the layout's own size". Only sizes greater than -1 are applied in
     * onViewHolderCreated, so 0 forces a zero width or height.
     */
    public static final int NULL_VALUE = -1;
    private int mViewWidth = NULL_VALUE;
    private int mViewHeight = NULL_VALUE;
    protected int mLayoutId;

    public CommonAdapter(Context context, final int layoutId, int viewWidth, int viewHeight) {
        super(context);
        mViewWidth = viewWidth;
        mViewHeight = viewHeight;
        mLayoutId = layoutId;
        // isForViewType returns true for every item, so this delegate matches all rows and each
        // row is built from mLayoutId.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return mLayoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(BaseViewHolder holder, T t, int position) {
                // The qualified call reaches the outer abstract convert. An unqualified call would
                // call this delegate's own convert again.
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    /**
     * Shorthand for no size override: the row keeps whatever size its layout declares.
     */
    public CommonAdapter(Context context, final int layoutId) {
        this(context, layoutId, NULL_VALUE, NULL_VALUE);
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder, View itemView) {
        // Runs once per new holder, before any binding. The cast expects the row's params to be
        // RecyclerView.LayoutParams, which is what a view attached by RecyclerView carries.
        if (mViewWidth > NULL_VALUE) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.width = mViewWidth;
            holder.itemView.setLayoutParams(layoutParams);
        }
        if (mViewHeight > NULL_VALUE) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.height = mViewHeight;
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    protected abstract void convert(BaseViewHolder holder, T t, int position);
}
