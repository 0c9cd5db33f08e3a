/*
 * Drops repeat clicks: onClick calls the subclass's noDoubleClick only when more than
 * MIN_CLICK_DELAY_TIME ms separate it from the last accepted click.
 */
package com.torvifen.common.listener

import android.view.View

/**
 * 描述:防重复点击的点击事件
 */
abstract class NoDoubleClickListener : View.OnClickListener {

    companion object {
        // 800毫秒之内的重复点击无效
        const val MIN_CLICK_DELAY_TIME = 800
    }
    var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // Ignored clicks leave lastClickTime unchanged. If the last accepted click was at 1000 ms,
        // a click at 1800 is ignored and one at 1801 runs.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            noDoubleClick()
        }
    }

    /**
     * 设置防重复点击的onClick
     */
    abstract fun noDoubleClick()
}
