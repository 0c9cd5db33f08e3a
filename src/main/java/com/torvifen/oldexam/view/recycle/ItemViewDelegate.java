/*
 * Contract for one row kind: its layout, which items it matches, and how to bind them.
 */
package com.torvifen.oldexam.view.recycle;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(BaseViewHolder holder, T t, int position);
}
