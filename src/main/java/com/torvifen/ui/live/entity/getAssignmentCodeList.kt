/*
 * Request parameters for a paged list filtered by meal and class type.
 */
package com.torvifen.ui.live.entity

import com.torvifen.common.base.BaseRequest

data class getAssignmentCodeList(
    val assignmentCodeType:String,
    val mealGuid:String,
    val classTypeID:String,
    val pageIndex:Int,
    val pageSize:String
): BaseRequest()
