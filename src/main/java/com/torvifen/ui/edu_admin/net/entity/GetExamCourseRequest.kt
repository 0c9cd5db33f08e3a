/*
 * Request body carrying a batch id and exam date, extending BaseRequest2.
 */
package com.torvifen.ui.edu_admin.net.entity

import com.torvifen.common.base.BaseRequest2

data class GetExamCourseRequest(
    val batchId: String,
    val examDate: String
) : BaseRequest2()
