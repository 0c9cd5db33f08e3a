package com.torvifen.ui.mine.entity

/**
 * 未读信息数量
 */
class NotReadNumberResult {
    /**
     * Starts at zero, so an unset count means no unread messages.
     */
    var WDCount = 0
}
