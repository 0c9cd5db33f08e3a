package com.torvifen.oldexam.utils;

import com.torvifen.utils.DpUtils;

/** The exam module's name for the app's dp/px conversions (DpUtils). */
public class DensityUtils {

    public static int dp2px(float dpValue) {
        return (int) DpUtils.dp2px(dpValue);
    }

    public static float px2dp(float pxValue) {
        return DpUtils.px2dp(pxValue);
    }
}
