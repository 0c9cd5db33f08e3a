/*
 * Wraps a single student course ID in a BaseRequest2-based request.
 */
package com.torvifen.ui.home.entity

import com.torvifen.common.base.BaseRequest2

data class getTeachingMaterialsListRequest(
    val studentCourseID: String
) : BaseRequest2()
