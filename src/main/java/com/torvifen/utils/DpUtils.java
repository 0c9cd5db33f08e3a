/*
 * Converts between dp and px using the density of the application's display metrics.
 */
package com.torvifen.utils;

import com.torvifen.common.base.BaseApplication;

/**
 * dp,px转换工具类
 */
public class DpUtils {

	public static float dp2px(final float dpValue) {
		final float scale = BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density;
		// The added 0.5 makes a later int cast round to nearest: 10dp at density 2.75 gives 27.5 +
		// 0.5 = 28.0.
		return  dpValue * scale + 0.5f;
	}

	public static float px2dp(final float pxValue) {
		final float scale = BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density;
		return  pxValue / scale + 0.5f;
	}
}
