/*
 * Gson-mapped entry of the message list; only the title is read from a differently named JSON key.
 */
package com.torvifen.ui.im.entity

import com.google.gson.annotations.SerializedName

data class NotificationResult(
    val ID: String,
    @SerializedName("MessageTitle") val messageTitle: String,
    val message_id: String,
    val redirectURL: String,
    val sendTime: String,
    val statusID: String
)
