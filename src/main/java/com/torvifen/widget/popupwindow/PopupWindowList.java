/*
 * Shows a list of any item type in a popup, either dropping below an anchor view or placed at the
 * left of the anchor's window with the first row at the bottom. Row text and row clicks both go
 * through the callback, and a click does not close the popup. Visible height is the row height
 * times the smaller of the list size and showListSize, and a width of 0 means the anchor's width.
 * Like the other popups, a show call made while one is open only closes it, and each dismissal
 * clears the field and notifies the callback.
 */
package com.torvifen.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvifen.R;
import com.torvifen.oldexam.utils.DensityUtils;

import java.util.List;

/**
 * The callback field is raw, so its setItemContent and onItemClick must accept the element type of
 * the lists passed in.
 */
public class PopupWindowList<T> {
    public static final String TAG = "PopupWindowList";
    private PopupWindow popupWindow;
    private PopupWindowListCallBack mCallBack;

    public PopupWindowList(PopupWindowListCallBack callBack) {
        mCallBack = callBack;
    }

    public void showListDown(Context mContext, View v, final List<T> dataList, int width, int showListSize) {
        showListDown(mContext, v, dataList, width, showListSize, false);
    }

    public void showListDown(Context mContext, View v, final List<T> dataList, int width, int showListSize, boolean isShelter) {
        // Toggle: an open popup is closed instead of being replaced, and a null or empty list
        // shows nothing.
        if (dismissPop() || dataList == null || dataList.isEmpty()) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_recyclerview, null);
        RecyclerView mRc = view.findViewById(R.id.recycle_view);
        // Each row's text is filled by the callback, so this class never needs to know how a T is
        // shown.
        BaseQuickAdapter mAdapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.layout_text_item) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                TextView titleTv = helper.getView(R.id.text_view_item);
                mCallBack.setItemContent(titleTv, item);
            }
        };
        mAdapter.replaceData(dataList);
        mRc.setAdapter(mAdapter);
        mRc.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The adapter position is used straight as an index into dataList, so the list must
            // not change while the popup is open.
            mCallBack.onItemClick(position,dataList.get(position));
        });

        // Row height in pixels is the dimension plus 1dp; for example a 40dp row at density 2
        // gives 80 + 2 = 82.
        int height = (int) mContext.getResources().getDimension(R.dimen.text_item_layout_height) + DensityUtils.dp2px(1);
        int resultWidth = width == 0 ? v.getWidth() : width;
        // Caps the list at showListSize rows: with 82px rows, 10 items and a cap of 5 give 410,
        // while 3 items give 246. optionShelter applies this height only when isShelter is set.
        optionShelter(isShelter, view, mRc, dataList.size() > showListSize ? height * showListSize : height * dataList.size());

        // 创建一个PopupWindow
        // 参数1:contentView 指定PopupWindow的内容
        // 参数2:width 指定PopupWindow的width
        // 参数3:height 指定PopupWindow的height
        popupWindow = new PopupWindow(view, resultWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Overrides the focus given in the constructor, so key input stays with the window beneath
        // while the outside-touch setting below closes the popup.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(true);

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setOnDismissListener(() -> {
            popupWindow = null;
            mCallBack.onDismissCallback();
        });
        // 设置背景
        ColorDrawable dw = new ColorDrawable(0x00000000);// 设置透明
        popupWindow.setBackgroundDrawable(dw);
        // 设置位置
        int offsetX = (v.getWidth() - resultWidth) / 2;
        popupWindow.showAsDropDown(v, offsetX, 0);
    }

    public void showListUp(Context mContext, View v, final List<T> dataList, int width, int showListSize, boolean isShelter) {
        if (dismissPop() || dataList == null || dataList.isEmpty()) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_recyclerview_reverse, null);
        RecyclerView mRc = view.findViewById(R.id.recycle_view);
        BaseQuickAdapter mAdapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.layout_text_item) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                TextView titleTv = helper.getView(R.id.text_view_item);
                mCallBack.setItemContent(titleTv, item);
            }
        };
        mAdapter.replaceData(dataList);
        mRc.setAdapter(mAdapter);
        // With reverse layout the first item sits at the bottom, next to where the list opens
        // upward.
        mRc.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, true));
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            mCallBack.onItemClick(position,dataList.get(position));
        });

        int height = (int) mContext.getResources().getDimension(R.dimen.text_item_layout_height) + DensityUtils.dp2px(1);
        int resultWidth = width == 0 ? v.getWidth() : width;
        optionShelter(isShelter, view, mRc, dataList.size() > showListSize ? height * showListSize : height * dataList.size());

        // 创建一个PopupWindow
        // 参数1:contentView 指定PopupWindow的内容
        // 参数2:width 指定PopupWindow的width
        // 参数3:height 指定PopupWindow的height
        popupWindow = new PopupWindow(view, resultWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(true);
        popupWindow.setAnimationStyle(R.style.PopupPindowUpAnimation);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setOnDismissListener(() -> {
            popupWindow = null;
            mCallBack.onDismissCallback();
        });
        // 设置背景
        ColorDrawable dw = new ColorDrawable(0x00000000);// 设置透明
        popupWindow.setBackgroundDrawable(dw);
        Log.e(TAG, "showListUp:" + v);
        // showAtLocation uses v only to find its window, so the popup is placed by gravity in that
        // window and not at the anchor's position.
        popupWindow.showAtLocation(v, Gravity.LEFT, 0, 0);
    }

    /**
     * 设置popwindow
     */
    private void optionShelter(boolean isShelter, View view, RecyclerView rc, int height) {
        View shelter = view.findViewById(R.id.view_shelter);
        shelter.setOnClickListener(view1 -> {
            popupWindow.dismiss();
        });
        if (isShelter) {
            shelter.setVisibility(View.VISIBLE);
            rc.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            shelter.setVisibility(View.VISIBLE);
            rc.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Returns whether a popup was open; the dismiss listener runs inside dismiss() and notifies
     * the callback before this returns.
     */
    public boolean dismissPop() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            return true;
        } else return false;
    }

    /**
     * True when no popup is currently shown.
     */
    public boolean isDismissPop() {
        return popupWindow == null;
    }

    /**
     * setItemContent fills each row's TextView, onItemClick gets the position and its item, and
     * onDismissCallback follows every close.
     */
    public interface PopupWindowListCallBack<T> {
        void onItemClick(int position, T data);

        void setItemContent(TextView textView, T data);

        void onDismissCallback();
    }
}
