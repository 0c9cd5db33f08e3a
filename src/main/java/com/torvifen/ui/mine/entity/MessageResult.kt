package com.torvifen.ui.mine.entity

/**
 * All six fields are mutable, and equality compares every one of them.
 */
data class MessageResult(var ID: String,
                         var MessageTitle: String,
                         var message_id: String,
                         var redirectURL: String,
                         var sendTime: String,
                         var statusID: String)
