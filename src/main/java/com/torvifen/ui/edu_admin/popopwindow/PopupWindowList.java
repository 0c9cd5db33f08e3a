/*
 * Shows a scrolling list of arbitrary items in a PopupWindow, with row rendering and clicks handed
 * to a callback given at construction. showListUp works as a toggle: if a popup is open it closes
 * it and returns, otherwise it inflates the layout, binds the adapter, sizes the list and shows
 * the window. The popupWindow field is the shared state. It is set when the popup is shown and
 * cleared by dismissPop and by the dismiss listener, and isDismissPop reads it.
 */
package com.torvifen.ui.edu_admin.popopwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

@SuppressWarnings("all")
public class PopupWindowList<T> {

    private PopupWindowList.PopupWindowListCallBack mCallBack;
    /**
     * Non-null only while a popup is showing. Both dismissPop and the dismiss listener reset it to
     * null.
     */
    private PopupWindow popupWindow;

    public PopupWindowList(PopupWindowList.PopupWindowListCallBack callBack) {
        super();
        this.mCallBack = callBack;
    }

    /**
     * A second call while the popup is open closes it instead of opening another, and a null or
     * empty list shows nothing. A pixelWidth of 0 means the anchor view's width, and showNum caps
     * how many rows the list is sized for.
     */
    public void showListUp(Context context, View view, final List<T> list, int pixelWidth, int showNum, boolean isShelter) {
        if (dismissPop()) {
            return;
        }
        if (list == null || list.isEmpty()) {
            return;
        }

        View layout = LayoutInflater.from(context).inflate(R.layout.popup_window_examination_time, null);
        TextView tv_back = layout.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(v -> dismissPop());

        RecyclerView recyclerView = layout.findViewById(R.id.recycle_view);

        BaseQuickAdapter<T, BaseViewHolder> mAdapter = new BaseQuickAdapter<T, BaseViewHolder>(
                R.layout.rv_popup_examination) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                mCallBack.setItemContent(helper.getView(R.id.text_view_item),
                        helper.getView(R.id.iv_point), item);
            }
        };

        mAdapter.replaceData(list);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The item is looked up in the list passed to this call, which is the same data the
            // adapter holds, so the position and the item match.
            mCallBack.onItemClick(position, list.get(position));
        });

        // The row height is the item dimension plus 1dp converted to pixels, and the list height
        // below is a multiple of it.
        int itemHeight = (int) context.getResources().getDimension(R.dimen.text_item_layout_height)
                + DensityUtils.dp2px(1.0F);

        if (pixelWidth == 0) {
            pixelWidth = view.getWidth();
        }
        // The list height is itemHeight times the smaller of list size and showNum. With 5 items
        // and showNum 3 it is 3 rows high; with 2 items it is 2 rows high.
        optionShelter(isShelter, layout, recyclerView, list.size() > showNum ? itemHeight * showNum : itemHeight * list.size());
        popupWindow = new PopupWindow(layout, pixelWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(true);
        popupWindow.setAnimationStyle(R.style.PopupPindowUpAnimation);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Clearing the field here keeps the state correct when the popup closes by an outside
        // touch or the shelter, not only through dismissPop.
        popupWindow.setOnDismissListener(() -> {
            popupWindow = null;
            mCallBack.onDismissCallback();
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // The view only provides the window. The popup is placed at the left edge with zero
        // offsets, not beside the view.
        popupWindow.showAtLocation(view, Gravity.LEFT, 0, 0);
    }

    /**
     * The shelter's click listener reads popupWindow only when tapped, which is after showListUp
     * assigns it. When isShelter is true the list gets the computed height; otherwise it fills the
     * layout. The shelter is made visible in both branches.
     */
    private void optionShelter(boolean isShelter, View layout, RecyclerView recyclerView, int followHeight) {
        View viewShelter = layout.findViewById(R.id.view_shelter);
        viewShelter.setOnClickListener(v -> popupWindow.dismiss());
        if (isShelter) {
            viewShelter.setVisibility(View.VISIBLE);
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    followHeight));
        } else {
            viewShelter.setVisibility(View.VISIBLE);
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Returns true only when it actually closed a popup, which is what lets showListUp turn a
     * repeated call into a close.
     */
    public boolean dismissPop() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when no popup is currently showing.
     */
    public boolean isDismissPop() {
        return popupWindow == null;
    }

    public interface PopupWindowListCallBack<T> {
        /**
         * 选中事件
         */
        void onItemClick(int position, T t);

        void onDismissCallback();

        void setItemContent(TextView textView, ImageView imageView, T t);
    }
}
