/*
 * Stand-in for XPopup's (com.lxj.xpopup) attached list popup: a white list of texts placed under
 * the view it is attached to; a tap on an item tells the listener and closes the popup.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BasePopupView {

    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener selectListener) {
        super(context);
        this.data = data;
        this.iconIds = iconIds;
        this.selectListener = selectListener;
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(data[i]);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setTextColor(0xFF333333);
            item.setPadding(pad * 2, pad, pad * 2, pad);
            if (iconIds != null && i < iconIds.length) {
                item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                item.setCompoundDrawablePadding(pad);
            }
            item.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                dismiss();
            });
            list.addView(item);
        }
        return list;
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams params) {
        // The list always sits under atView at its left edge, offsetY lower, with no check for
        // room below, unlike XPopup's attach popups, which open above the view when the space
        // under it is too small.
        params.gravity = Gravity.TOP | Gravity.START;
        View atView = popupInfo.atView;
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationOnScreen(location);
            params.leftMargin = location[0];
            params.topMargin = location[1] + atView.getHeight() + popupInfo.offsetY;
        }
    }
}
