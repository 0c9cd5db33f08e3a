/*
 * Shows a full-width popup below an anchor view with a title, an empty text field and a single
 * button that passes the typed text and the title to the callback. A tap on the bg view closes the
 * popup, and the button leaves it open. The instance holds at most one popup, so a show call made
 * while one is open closes it instead. Each dismissal clears the stored popup and reports to the
 * callback.
 */
package com.torvifen.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvifen.R;

/**
 * Callers keep one instance and call showPopwindow and dismissPop on it; the callback gets both
 * the button result and each dismissal.
 */
public class InputPopupWindow {
    private PopupWindow popupWindow;
    private CallBack mCallBack;

    public InputPopupWindow(CallBack callBack) {
        mCallBack = callBack;
    }

    public void showPopwindow(Context mContext, View v, String title, String hint) {
        showPopwindow(mContext, v, title, hint, true);
    }

    public void showPopwindow(Context mContext, View v, String title, String hint, boolean isShelter) {
        // A second call while a popup is open only closes it, and a null or empty title shows
        // nothing.
        if (dismissPop() || title == null || title.isEmpty()) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_input, null);
        TextView tvTitle = view.findViewById(com.edu.jgxl.R.id.tv_title);
        EditText et = view.findViewById(R.id.et);
        TextView tvBtn = view.findViewById(com.edu.jgxl.R.id.btn);
        ConstraintLayout bg = view.findViewById(R.id.bg);
        tvTitle.setText(title);
        et.setHint(hint);
        tvBtn.setOnClickListener(view1 -> {
            // The popup stays open after the callback; closing is left to the caller.
            mCallBack.clickBtn(et.getText().toString(),title);
        });
        bg.setOnClickListener(view1 -> {
            dismissPop();
        });

        // 创建一个PopupWindow
        // 参数1:contentView 指定PopupWindow的内容
        // 参数2:width 指定PopupWindow的width
        // 参数3:height 指定PopupWindow的height
        // -1  匹配父类
        // -2  自适应(在引用的不同资源文件PopupWindow最终大小不一样)
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        // Clearing the field here covers outside touches too, not only dismissPop, so the next
        // show is not treated as a toggle.
        popupWindow.setOnDismissListener(() -> {
            popupWindow = null;
            mCallBack.onDismissCallback();
        });
        // 设置背景
        ColorDrawable dw = new ColorDrawable(0x00000000);// 设置透明
        popupWindow.setBackgroundDrawable(dw);
        // 设置位置
        popupWindow.showAsDropDown(v, 0, 0);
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
     * Returns true only when there was a popup to close, and onDismissCallback runs during that
     * close.
     */
    public boolean dismissPop() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            return true;
        } else return false;
    }

    public boolean isDismissPop() {
        return popupWindow == null;
    }


    public interface CallBack {
        void clickBtn(String et,String title);

        void onDismissCallback();
    }
}
