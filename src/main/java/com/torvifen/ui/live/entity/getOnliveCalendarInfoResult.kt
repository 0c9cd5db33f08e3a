/*
 * Pairs a row count with the TLiveInfoApp list returned for the calendar.
 */
package com.torvifen.ui.live.entity

data class getOnliveCalendarInfoResult(
        /**记录条数*/
        val rowCount: Int,
        val t_LiveInfo_app: List<TLiveInfoApp>
)
