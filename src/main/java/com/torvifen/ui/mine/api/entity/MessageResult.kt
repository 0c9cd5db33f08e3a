package com.torvifen.ui.mine.api.entity

/**
 * Equality and hashCode cover all six fields, not only ID.
 */
data class MessageResult(var ID: String, @com.google.gson.annotations.SerializedName("MessageTitle") var messageTitle: String,
                         var message_id: String,
                         var redirectURL: String, var sendTime: String,
                         var statusID: String)
