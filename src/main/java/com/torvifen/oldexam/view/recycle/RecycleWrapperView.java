/*
 * Header or footer row: a layout id and data, plus a convert method that binds them into a holder.
 */
package com.torvifen.oldexam.view.recycle;

public abstract class RecycleWrapperView<T> extends MultiItemTypeItemView{

    public RecycleWrapperView(int layoutId) {
        super(layoutId);
    }

    protected abstract void convert(BaseViewHolder holder, T t);
}
