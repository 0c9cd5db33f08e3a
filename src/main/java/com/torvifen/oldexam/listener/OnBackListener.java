/*
 * Lets a screen intercept back navigation through its single method.
 */
package com.torvifen.oldexam.listener;

public interface OnBackListener {
	/**
	 * 返回按钮监听（手机自带的返回和页面的返回）
	 */
	void onBackListener();
}
