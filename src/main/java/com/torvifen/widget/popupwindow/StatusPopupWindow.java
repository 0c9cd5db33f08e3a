/*
 * Shows a full-width popup below an anchor view with an icon loaded from an id and a line of text,
 * with no buttons. A tap on the bg view or outside the popup closes it, and the only thing
 * reported back is the dismissal through the callback. The instance holds at most one popup, so a
 * show call made while one is open closes it instead of opening a second. The dismiss listener
 * clears the field so the next call opens a fresh popup.
 */
package com.torvifen.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvifen.R;
import com.torvifen.utils.image.ImageLoadUtils;

/**
 * The callback only hears about dismissals, so callers that need to know when the message goes
 * away must pass one.
 */
public class StatusPopupWindow {
    private PopupWindow popupWindow;
    private CallBack mCallBack;

    public StatusPopupWindow(CallBack callBack) {
        mCallBack = callBack;
    }

    public void showPopwindow(Context mContext, View v,String content,int icId) {
        showPopwindow(mContext, v, content, icId,true);
    }

    public void showPopwindow(Context mContext, View v,String content,int icId, boolean isShelter) {
        // Toggle: an open popup is closed instead, and null or empty content shows nothing.
        if (dismissPop() || content == null || content.isEmpty()) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_status, null);
        ImageView iv = view.findViewById(R.id.iv_icon);
        TextView tvContent = view.findViewById(com.edu.jgxl.R.id.tv_content);
        ConstraintLayout bg = view.findViewById(R.id.bg);
        // icId is passed to the image loader as the image source, not as text.
        ImageLoadUtils.loadImg(mContext, icId, iv);
        tvContent.setText(content);
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPop();
            }
        });

        // 创建一个PopupWindow
        // 参数1:contentView 指定PopupWindow的内容
        // 参数2:width 指定PopupWindow的width
        // 参数3:height 指定PopupWindow的height
        // -1  匹配父类
        // -2  自适应(在引用的不同资源文件PopupWindow最终大小不一样)
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Overrides the focus given in the constructor; together with outside touch and the
        // background below, a touch outside closes the popup while keys go to the window beneath.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        // Runs for every close, including the bg tap through dismissPop, and resets the field
        // before telling the callback.
        popupWindow.setOnDismissListener(() -> {
            popupWindow = null;
            mCallBack.onDismissCallback();
        });
        // 设置背景
        ColorDrawable dw = new ColorDrawable(0x00000000);// 设置透明
        // A non-null background is needed for outside touches to close a PopupWindow on older
        // Android versions.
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
     * Returns true only when a popup was open; onDismissCallback fires inside the dismiss call.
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
        void onDismissCallback();
    }
}
