/*
 * Shows a full-width popup below an anchor view with a title, a text field prefilled with given
 * content and two buttons. The left button and the bg view close it, while the right button hands
 * the typed text and the title to the callback and leaves the popup open. Only one popup is held
 * at a time, and a show call made while one is open just closes it. Every dismissal clears the
 * stored popup and calls onDismissCallback.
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
 * The callback receives the right button's text and every dismissal, so it must be supplied before
 * any show call.
 */
public class InputPopup2ButtonWindow {
    private PopupWindow popupWindow;
    private CallBack mCallBack;

    public InputPopup2ButtonWindow(CallBack callBack) {
        mCallBack = callBack;
    }

    public void showPopwindow(Context mContext, View v, String title, String hint) {
        showPopwindow(mContext, v, title, hint, true, "");
    }

    public void showPopwindow(Context mContext, View v, String title, String hint, boolean isShelter, String content) {
        // Works as a toggle: if a popup is open this call only closes it, and a null or empty
        // title shows nothing.
        if (dismissPop() || title == null || title.isEmpty()) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_input2button, null);
        TextView tvTitle = view.findViewById(com.edu.jgxl.R.id.tv_title);
        EditText et = view.findViewById(R.id.et);
        TextView tvl = view.findViewById(R.id.btn_l);
        TextView tvr = view.findViewById(R.id.btn_r);
        ConstraintLayout bg = view.findViewById(R.id.bg);
        tvTitle.setText(title);
        et.setHint(hint);
        et.setText(content);
        tvl.setOnClickListener(view1 -> {
            dismissPop();
        });
        tvr.setOnClickListener(view1 -> {
            // Does not close the popup; the caller decides whether to call dismissPop after
            // handling the text.
            mCallBack.clickBtn(et.getText().toString(), title);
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

        // Runs for any kind of close, including dismissPop and outside touches, so the next show
        // call starts fresh instead of toggling.
        popupWindow.setOnDismissListener(() -> {
            popupWindow = null;
            mCallBack.onDismissCallback();
        });
        // 设置背景
        ColorDrawable dw = new ColorDrawable(0x00000000);// 设置透明
        // A non-null background is what lets touches outside and the back key close a PopupWindow
        // on older Android versions.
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
     * Returns whether a popup was open; onDismissCallback fires inside the dismiss call, before
     * this method returns.
     */
    public boolean dismissPop() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
            return true;
        } else return false;
    }

    /**
     * True when nothing is currently shown.
     */
    public boolean isDismissPop() {
        return popupWindow == null;
    }


    public interface CallBack {
        void clickBtn(String et, String title);

        void onDismissCallback();
    }
}
