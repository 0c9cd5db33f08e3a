/*
 * Stand-in for XPopup's (com.lxj.xpopup) size helpers, read from the display metrics.
 */
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class XPopupUtils {

    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return screenSize(context).x;
    }

    public static int getScreenHeight(Context context) {
        return screenSize(context).y;
    }

    @SuppressWarnings("deprecation")
    private static Point screenSize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size;
    }
}
