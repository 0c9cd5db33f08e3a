/*
 * Holds one live-session list entry: URLs, names, room number, raw and text start and end dates,
 * and an Int isLive flag.
 */
package com.torvifen.ui.live.entity

data class LiveListResult(
    var imgUrl: String,
    var isLive: Int,
    var liveContent: String,
    var liveEndDate: String,
    var liveEndDateText: String,
    var liveName: String,
    var liveStartDate: String,
    var liveStartDateText: String,
    var liveUrl: String,
    var liveUser: String,
    var roomNumber: String
)
