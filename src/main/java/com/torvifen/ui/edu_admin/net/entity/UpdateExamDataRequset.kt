/*
 * Bundles a batch id, exam date, remark and CourseX list on top of BaseRequest.
 */
package com.torvifen.ui.edu_admin.net.entity

import com.torvifen.common.base.BaseRequest

data class UpdateExamDataRequset(
    val batchId: String,
    val examDate: String,
    val remark: String,
    var data: List<CourseX>
) : BaseRequest()
