/*
 * Calendar request carrying only dateTime, without the paging fields of the info request.
 */
package com.torvifen.ui.live.entity

import com.torvifen.common.base.BaseRequest

data class getOnliveCalendarRequest(
    val dateTime: String
) : BaseRequest()
