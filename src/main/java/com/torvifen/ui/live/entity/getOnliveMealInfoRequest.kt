/*
 * Bundles the meal, type, class, sort and paging parameters as mutable fields of a BaseRequest
 * subtype.
 */
package com.torvifen.ui.live.entity

import com.torvifen.common.base.BaseRequest

data class getOnliveMealInfoRequest(
    var mealGuid: String,
    var type: String,
    var classTypeID: String,
    var sort: String,
    var pageIndex: Int,
    var pageSize: Int
) : BaseRequest()
