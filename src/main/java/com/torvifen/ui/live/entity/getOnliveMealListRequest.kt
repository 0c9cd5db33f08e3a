/*
 * Request payload with a keyword, page index, page size as a string, and type, extending
 * BaseRequest.
 */
package com.torvifen.ui.live.entity

import com.torvifen.common.base.BaseRequest

data class getOnliveMealListRequest(
    val keyValue: String,
    val pageIndex: Int,
    val pageSize: String,
    val type: String
): BaseRequest()
