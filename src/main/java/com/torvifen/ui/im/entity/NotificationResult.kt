package com.torvifen.ui.im.entity

/**
 * Property names mix styles; name-based JSON mapping needs each one to match its response key
 * exactly.
 */
data class NotificationResult(
    val ID: String,
    val MessageTitle: String,
    val message_id: String,
    val redirectURL: String,
    val sendTime: String,
    val statusID: String
)
