package com.torvifen.utils

/** Drops a second tap that comes within MIN_INTERVAL of the one before. */
object ClickUtils {
    private const val MIN_INTERVAL = 500L
    private var lastClickTime = 0L

    @JvmStatic
    @JvmOverloads
    fun canClick(interval: Long = MIN_INTERVAL): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < interval) {
            return false
        }
        lastClickTime = now
        return true
    }
}
