package com.torvifen.ui.mine.api.entity

/**
 * WDCount is 0 until set, which reads the same as no unread messages.
 */
class NotReadNumberResult {
    var WDCount: Int = 0  // 未读消息条数
}
