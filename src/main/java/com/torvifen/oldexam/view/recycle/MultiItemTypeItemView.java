/*
 * Pairs a layout id with one optional data item that is set after construction, so a view's layout
 * and bound value travel together.
 */
package com.torvifen.oldexam.view.recycle;

public class MultiItemTypeItemView<T> {

    protected int layoutId;
    private T t;

    public MultiItemTypeItemView(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public T getT() {
        return t;
    }

    public void setData(T data) {
        t = data;
    }

}
