package com.torvifen.ui.live.entity

/**
 * Only isChoose is mutable, and it defaults to 0 when omitted.
 */
data class getOnliveCalendarResult(
    val Date: String,
    val IsMonth: Int,
    val Qty: Int,
    var isChoose: Int = 0
)
