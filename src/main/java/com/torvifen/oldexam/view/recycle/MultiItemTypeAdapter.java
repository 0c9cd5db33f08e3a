/*
 * Backs a RecyclerView with a list of items and picks a layout per item through delegates kept in
 * an ItemViewDelegateManager. getItemViewType asks the manager which delegate matches an item, and
 * onCreateViewHolder builds a holder from that delegate's layout and then attaches click handlers.
 * onBindViewHolder hands the item to convert for binding. Each mutating method edits the list and
 * then notifies change. It uses this adapter's own notify calls, or the callback set via
 * setCallback, so that a wrapping adapter can shift positions past its headers.
 */
package com.torvifen.oldexam.view.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvifen.oldexam.listener.OnItemClickListener;
import com.torvifen.oldexam.listener.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    private LayoutInflater mInflater;
    private List<T> mList = new ArrayList<>();
    private OnItemClickListener mClickListener;
    private OnItemLongClickListener mLongClickListener;
    /**
     * When set, every change notice goes here instead of to this adapter's notify methods. Click
     * positions are also reduced by its header count.
     */
    protected BaseMultiItemTypeCallback mCallback;
    protected ItemViewDelegateManager mItemViewDelegateManager;

    public MultiItemTypeAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mItemViewDelegateManager = new ItemViewDelegateManager();
    }

    @Override
    public int getItemViewType(int position) {
        // With no delegates registered, the RecyclerView default type (0) is used for every row.
        if (!useItemViewDelegateManager())
            return super.getItemViewType(position);
        return mItemViewDelegateManager.getItemViewType(mList.get(position), position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a value the manager returned from getItemViewType, so it maps back to the
        // delegate that owns the layout.
        BaseViewHolder holder = BaseViewHolder.createViewHolder(parent, mItemViewDelegateManager.getItemViewDelegate(viewType).getItemViewLayoutId());
        // The hook runs before listeners are attached, so sizing changes land on the same view
        // that receives the clicks.
        onViewHolderCreated(holder, holder.itemView);
        setListener(parent, holder, viewType);
        return holder;
    }

    /**
     * Empty hook that subclasses such as CommonAdapter override to adjust a fresh row. It runs
     * once per created holder, not on every bind.
     */
    public void onViewHolderCreated(BaseViewHolder holder, View itemView) {

    }

    protected void convert(BaseViewHolder holder, T t, int position) {
        mItemViewDelegateManager.convert(holder, t, position);
    }

    protected void setListener(final ViewGroup parent, final BaseViewHolder viewHolder, int viewType) {
        // isEnabled returns true here, so every view type gets click handlers unless a subclass
        // overrides it.
        if (!isEnabled(viewType)) return;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because holders are reused. With a wrapper
                // holding 2 headers, adapter position 5 becomes data index 3.
                int position = viewHolder.getAdapterPosition();
                if (mCallback != null) {
                    position -= mCallback.getHeaderViewCount();
                }
                // The range check drops clicks whose position is NO_POSITION (-1) or falls outside
                // the data, for example on a header.
                if (mClickListener != null && position >= 0 && position < getDatas().size()) {
                    mClickListener.onItemClick(position, v, viewHolder);
                }
            }
        });

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = viewHolder.getAdapterPosition();
                if (mCallback != null) {
                    position -= mCallback.getHeaderViewCount();
                }
                if (mLongClickListener != null && position >= 0 && position < getDatas().size()) {
                    mLongClickListener.onItemLongClick(position, v, viewHolder);
                }
                // Returns true even with no listener, so a long press is always consumed.
                return true;
            }
        });
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // CommonAdapter declares an abstract convert with this same signature, so its subclasses
        // bind here directly instead of going through the manager.
        convert(holder, mList.get(position), position);
    }

    /**
     * Returns this so that registrations can be chained.
     */
    public MultiItemTypeAdapter addItemViewDelegate(ItemViewDelegate<T> itemViewDelegate) {
        mItemViewDelegateManager.addDelegate(itemViewDelegate);
        return this;
    }

    public MultiItemTypeAdapter addItemViewDelegate(int viewType, ItemViewDelegate<T> itemViewDelegate) {
        mItemViewDelegateManager.addDelegate(viewType, itemViewDelegate);
        return this;
    }

    protected boolean useItemViewDelegateManager() {
        return mItemViewDelegateManager.getItemViewDelegateCount() > 0;
    }

    protected boolean isEnabled(int viewType) {
        return true;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.mLongClickListener = itemLongClickListener;
    }

    @Override
    public int getItemCount() {
        if (mList == null) return 0;
        return mList.size();
    }

    public List<T> getDatas() {
        return mList;
    }

    /**
     * Elements are copied into the adapter's own list, and the argument list is not kept. Passing
     * the list from getDatas clears it before copying, which leaves the adapter empty.
     */
    public void setData(List<T> list) {
        if (mList == null) {
            return;
        }

        mList.clear();
        // A null list behaves like clear(): the old items are removed and a full refresh is sent.
        if (list == null) {
            if (mCallback != null) {
                mCallback.dataNotifyChanged();
            } else {
                notifyDataSetChanged();
            }
            return;
        }
        mList.addAll(list);
        if (mCallback != null) {
            mCallback.dataNotifyChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    public boolean addAll(Collection<T> collection) {
        if (collection == null || mList == null) return false;
        // s is the old size, which is where the new range starts. With 3 items, adding 2 gives an
        // insert notice of (3, 2). An empty collection makes addAll return false, so no notice is
        // sent.
        int s = mList.size();
        if (mList.addAll(collection)) {
            if (mCallback != null) {
                mCallback.addItemsNotify(s, collection.size());
            } else {
                notifyItemRangeInserted(s, collection.size());
            }
            return true;
        }
        return false;
    }

    public void clear(){
        mList.clear();
        if (mCallback != null) {
            mCallback.dataNotifyChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    public boolean removeItem(int index) {
        if (mList == null) {
            return false;
        }
        // Only indexes below the current size are removed. A larger index returns false without
        // notifying.
        if (index < mList.size()) {
            mList.remove(index);
            if (mCallback != null) {
                mCallback.removeItemNotify(index);
            } else {
                notifyItemRemoved(index);
            }
            return true;
        } else {
            return false;
        }
    }

    public boolean removeItems(int index, int len) {
        if (mList == null) {
            return false;
        }
        // Each removal shifts the remaining items down, so removing at the same index len times
        // removes a contiguous block. For example, index 2 with len 3 removes the original items
        // 2, 3 and 4.
        for (int i = 0; i < len; i++) {
            mList.remove(index);
        }
        if (mCallback != null) {
            mCallback.removeItemsNotify(index, len);
            // The change notice covers positions from index+len onward, with a count of
            // size-index-len. With 10 items, removeItems(2, 3) leaves 7, and the range is (5, 2).
            mCallback.notifyItemRangeDataChanged(index + len, mList.size() - index - len);
        } else {
            notifyItemRangeRemoved(index, len);
            notifyItemRangeChanged(index + len, mList.size() - index - len);
        }
        return true;
    }

    public boolean addItem(T elemet, int index) {
        if (mList == null) {
            return false;
        }
        // index equal to the size appends. Anything larger returns false and leaves the list
        // unchanged.
        if (index <= mList.size()) {
            mList.add(index, elemet);
            if (mCallback != null) {
                mCallback.addItemNotify(index);
            } else {
                notifyItemInserted(index);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Appends by inserting at the current size.
     */
    public boolean addItem(T elemet) {
        if (mList == null) {
            return false;
        }
        return addItem(elemet, mList.size());
    }

    public boolean addItems(List<T> elemet, int index) {
        if (mList == null) {
            return false;
        }
        boolean flag = false;
        // A null or empty list, or an index past the end, returns false with no notice.
        if (index <= mList.size() && elemet != null && elemet.size() > 0) {
            flag = true;
            mList.addAll(index, elemet);
            if (mCallback != null) {
                mCallback.addItemsNotify(index, elemet.size());
                // Items after the inserted block also get a change notice. Starting with 5 items,
                // addItems(two items, 1) gives 7, an insert of (1, 2) and a change of (3, 4).
                if (index != mList.size() - 1)
                    mCallback.notifyItemRangeDataChanged(index + elemet.size(), mList.size() - index - elemet.size());
            } else {
                notifyItemRangeInserted(index, elemet.size());
                if (index != mList.size() - 1)
                    notifyItemRangeChanged(index + elemet.size(), mList.size() - index - elemet.size());
            }
        }
        return flag;
    }

    /**
     * Returns null for any position at or past the end of the data.
     */
    public T getItemData(int pos) {
        return mList == null || getDatas() == null || pos >= getDatas().size() || pos >= getDatas().size()
                ? null : getDatas().get(pos);
    }

    /**
     * NewHeaderAndFooterWrapperAdapter's constructor calls this on the adapter it wraps.
     */
    public void setCallback(BaseMultiItemTypeCallback callback){
        mCallback = callback;
    }

    public void onDestroy() {

    }

    /**
     * Implemented by a wrapping adapter. Each notice carries an inner data position, and
     * getHeaderViewCount lets this adapter convert click positions back.
     */
    public interface BaseMultiItemTypeCallback {
        void onDestroyNotify();

        void dataNotifyChanged();

        void notifyItemRangeDataChanged(int positionStart, int itemCount);

        void removeItemNotify(int index);

        void removeItemsNotify(int index, int len);

        void addItemNotify(int index);

        void addItemsNotify(int index, int len);

        int getHeaderViewCount();
    }
}
