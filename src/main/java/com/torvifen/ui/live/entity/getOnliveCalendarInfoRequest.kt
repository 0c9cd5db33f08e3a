/*
 * Paged calendar request for dateTime; pageSize is a String, unlike pageIndex.
 */
package com.torvifen.ui.live.entity

import com.torvifen.common.base.BaseRequest

data class getOnliveCalendarInfoRequest(
    val dateTime: String,
    val pageIndex: Int,
    val pageSize: String
) : BaseRequest()
