/*
 * Adds multi-selection to the single-layout adapter by tracking selected row positions in a set
 * that keeps insertion order. Subclasses can read isSelected while binding to draw the selected
 * state. Select-all and clear refresh every row. Adding or removing one position sends no notice,
 * so redrawing that row is left to the caller. Turning the action-mode flag off also clears the
 * selection.
 */
package com.torvifen.oldexam.view.recycle;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 用法：要实现多选功能，直接继承此类即可实现
 * @param <T>
 */
public abstract class MultiSelectAdapter<T> extends CommonAdapter<T> {

    protected boolean isSelectedEnable = true;
    /**
     * Stores positions, not items. Adding or removing list items does not adjust these entries.
     */
    protected Set<Integer> mMultiSelectPositions = new LinkedHashSet<>();
    private boolean isActionModeShow = false;

    /**
     * 构造方法
     *
     * @param context
     * @param layoutId
     */
    public MultiSelectAdapter(Context context, final int layoutId) {
        super(context, layoutId, NULL_VALUE, NULL_VALUE);
    }

    /**
     * 返回已选择位置的列表
     *
     * @return
     */
    public Set<Integer> getMultiSelectPositions() {
        return mMultiSelectPositions;
    }

    /**
     * 用于子类设置多选使能
     *
     * @param enable
     */
    public void setIsSelectedEnable(boolean enable) {
        isSelectedEnable = enable;
    }

    /**
     * 用于子类获取多选使能
     */
    public boolean getIsSelectedEnable() {
        return isSelectedEnable;
    }

    /**
     * 判断是否有已经被选中的数据
     *
     * @return
     */
    public boolean isSelectedData() {
        // True when at least one position is selected.
        return mMultiSelectPositions.size() > 0;
    }

    /**
     * 全选
     */
    public void selectAllPositions() {
        mMultiSelectPositions.clear();
        // Selects indexes 0 to size-1 of the current data. For example, 4 items give {0, 1, 2, 3}.
        for (int i = 0, size = getDatas().size(); i < size; i++) {
            addSelectPosition(i);
        }
        notifyDataSetChanged();
    }

    /**
     * 选中position
     *
     * @param pos
     */
    public boolean addSelectPosition(Integer pos) {
        // Returns false if the position was already selected.
        return mMultiSelectPositions.add(pos);
    }

    /**
     * 设置取消pos的选中状态
     *
     * @param pos
     */
    public boolean removeSelectPosition(Integer pos) {
        // Returns false if the position was not selected.
        return mMultiSelectPositions.remove(pos);
    }

    /**
     * 清除所有pos的选中状态
     */
    public void clearAllSelect() {
        mMultiSelectPositions.clear();
        notifyDataSetChanged();
    }

    /**
     * 查询pos是否被选中
     */
    public boolean isSelected(Integer pos) {
        return mMultiSelectPositions.contains(pos);
    }

    /**
     * Only stored and returned here. Nothing in this class calls showActionMode.
     */
    private OnActionModeCallBack onActionModeCallBack;

    public void setOnActionModeCallBack(OnActionModeCallBack onActionModeCallBack) {
        this.onActionModeCallBack = onActionModeCallBack;
    }

    public OnActionModeCallBack getOnActionModeCallBack() {
        return onActionModeCallBack;
    }

    public interface OnActionModeCallBack {
        void showActionMode();
    }

    /**
     * Hiding action mode clears the selection and refreshes all rows. Showing it leaves the
     * selection as it is.
     */
    public void setIsActionModeShow(boolean mode) {
        isActionModeShow = mode;
        if (!mode) {
            clearAllSelect();
        }
    }

    public boolean getIsActionModeShow() {
        return isActionModeShow;
    }
}
