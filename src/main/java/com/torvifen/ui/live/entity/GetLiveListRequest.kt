/*
 * Paged list request with a search keyValue; pageSize is text, pageIndex an Int.
 */
package com.torvifen.ui.live.entity

import com.torvifen.common.base.BaseRequest

data class GetLiveListRequest (
    val keyValue: String,
    val pageIndex: Int,
    val pageSize: String
) : BaseRequest()
