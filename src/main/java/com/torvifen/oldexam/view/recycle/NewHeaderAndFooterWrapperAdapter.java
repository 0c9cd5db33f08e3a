/*
 * Wraps an inner adapter and shows header rows before its items and footer rows after them. Each
 * header or footer is a RecycleWrapperView with its own layout and bind method. Wrapper positions
 * run headers, then inner items, then footers, and methods move between wrapper and inner
 * positions by adding or subtracting the header count. The wrapper registers itself as the inner
 * adapter's callback, so the inner adapter's list edits reach the RecyclerView shifted past the
 * headers. Under grid and staggered layouts, headers and footers span the full row.
 */
package com.torvifen.oldexam.view.recycle;

import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 头尾部ViewAdapter
 */
public class NewHeaderAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MultiItemTypeAdapter.BaseMultiItemTypeCallback {
    /**
     * Header view types start at 1000000 and footer types at 2000000. Each type is also the key in
     * its SparseArrayCompat, so a view type alone identifies which header or footer to build.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 1000000;
    private static final int BASE_ITEM_TYPE_FOOTER = 2000000;
    public SparseArrayCompat<RecycleWrapperView> mHeaderViews = new SparseArrayCompat<>();
    private SparseArrayCompat<RecycleWrapperView> mFooterViews = new SparseArrayCompat<>();
    protected RecyclerView.Adapter mInnerAdapter;

    /**
     * The instanceof check passes for any non-null CommonAdapter, so a non-null adapter always
     * receives this wrapper as its callback.
     */
    public NewHeaderAndFooterWrapperAdapter(CommonAdapter adapter) {
        mInnerAdapter = adapter;
        if (adapter != null && adapter instanceof MultiItemTypeAdapter) {
            ((MultiItemTypeAdapter) adapter).setCallback(this);
        }
    }

    @Override
    public void dataNotifyChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void notifyItemRangeDataChanged(int positionStart, int itemCount) {
        // Inner positions are shifted past the headers. With 2 headers, an inner range starting at
        // 3 becomes wrapper position 5.
        notifyItemRangeChanged(getHeaderViewCount() + positionStart, itemCount);
    }

    @Override
    public void removeItemNotify(int index) {
        notifyItemRemoved(getHeaderViewCount() + index);
    }

    @Override
    public void removeItemsNotify(int index, int len) {
        notifyItemRangeRemoved(getHeaderViewCount() + index, len);
    }

    @Override
    public void addItemNotify(int index) {
        notifyItemInserted(getHeaderViewCount() + index);
    }

    @Override
    public void addItemsNotify(int index, int len) {
        notifyItemRangeInserted(getHeaderViewCount() + index, len);
    }

    @Override
    public void onDestroyNotify() {

    }

    /**
     * A header at position p gets type 1000000+p. With 2 headers and 5 items, position 8 is footer
     * index 1, which gets type 2000001.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            return mHeaderViews.keyAt(position);
        }
        if (isFooterViewPos(position)) {
            return mFooterViews.keyAt(position - getHeaderViewCount() - getInnerItemCount());
        }
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders are built here without the click handlers the inner adapter
        // attaches to its own rows.
        if (mHeaderViews.get(viewType) != null) {
            BaseViewHolder holder = BaseViewHolder.createViewHolder(parent, mHeaderViews.get(viewType).getLayoutId());
            return holder;

        } else if (mFooterViews.get(viewType) != null) {
            BaseViewHolder holder = BaseViewHolder.createViewHolder(parent, mFooterViews.get(viewType).getLayoutId());
            return holder;

        } else {
            return mInnerAdapter == null ? null : mInnerAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderViewPos(position)) {
            // Header data comes from the view itself through getT, not from the inner list.
            RecycleWrapperView view = getHeaderView(position);
            view.convert((BaseViewHolder) holder, view.getT());
            return;
        } else if (isFooterViewPos(position)) {
            RecycleWrapperView view = getFooterView(position);
            view.convert((BaseViewHolder) holder, view.getT());
            return;
        }
        if (mInnerAdapter == null) return;
        // Inner rows are bound with the header count subtracted, so inner position 0 is the first
        // data item.
        mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 5 items and 1 footer give 8 rows.
        return getInnerItemCount() + getHeaderViewCount() + getFooterViewCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Headers and footers take the full span count. Inner rows keep the previous lookup's span
        // size, or 1 if there was none.
        WrapperUtils.onAttachedToRecyclerView(mInnerAdapter, recyclerView, new WrapperUtils.SpanSizeCallback() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
                int viewType = getItemViewType(position);
                if (mHeaderViews.get(viewType) != null) {
                    return layoutManager.getSpanCount();
                } else if (mFooterViews.get(viewType) != null) {
                    return layoutManager.getSpanCount();
                }
                if (oldLookup != null) {
                    return oldLookup.getSpanSize(position);
                }
                return 1;
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Every holder is forwarded to the inner adapter, including header and footer holders.
        mInnerAdapter.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null
                    && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                // Under a staggered grid, headers and footers are stretched across all columns.
                p.setFullSpan(true);
            }
        }
    }

    public int getHeaderViewCount() {
        return mHeaderViews == null ? 0 : mHeaderViews.size();
    }

    public int getFooterViewCount() {
        return mFooterViews == null ? 0 : mFooterViews.size();
    }

    public int getInnerItemCount() {
        return mInnerAdapter == null ? 0 : mInnerAdapter.getItemCount();
    }

    public boolean isHeaderViewPos(int position) {
        // Header positions are 0 to count-1.
        return getHeaderViewCount() > position;
    }

    public boolean isFooterViewPos(int position) {
        // With 2 headers and 5 items, positions from 7 upward are footers.
        return position >= getHeaderViewCount() + getInnerItemCount();
    }

    public void addHeaderView(RecycleWrapperView wrapperView) {
        // The key is the current size plus the base, so keys restart at the base after a clear.
        // Adding or clearing sends no notice to the RecyclerView.
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, wrapperView);
    }

    public void addFooterView(RecycleWrapperView wrapperView) {
        mFooterViews.put(mFooterViews.size() + BASE_ITEM_TYPE_FOOTER, wrapperView);
    }

    public void clearHeaderView() {
        mHeaderViews.clear();
    }

    public void clearFooterView() {
        mFooterViews.clear();
    }

    /**
     * Replaces all headers with just this one.
     */
    public void setHeaderView(RecycleWrapperView wrapperView) {
        clearHeaderView();
        addHeaderView(wrapperView);
    }

    public void setFooterView(RecycleWrapperView wrapperView) {
        clearFooterView();
        addFooterView(wrapperView);
    }

    /**
     * pos is a wrapper position, which equals the header index. Beyond the last header it returns
     * null, and it also returns null when an exception is printed.
     */
    public RecycleWrapperView getHeaderView(int pos) {
        try {
            if (pos < mHeaderViews.size())
                return mHeaderViews.get(mHeaderViews.keyAt(pos));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * pos is a wrapper position. With 2 headers and 5 items, pos 7 maps to footer index 0.
     */
    public RecycleWrapperView getFooterView(int pos) {
        try {
            if (pos < getItemCount())
                return mFooterViews.get(mFooterViews.keyAt(pos - getInnerItemCount() - getHeaderViewCount()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
