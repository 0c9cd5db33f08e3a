/*
 * Holds a course's code, id, name and creation date as a BaseRequest2-based request.
 */
package com.torvifen.ui.home.entity

import com.torvifen.common.base.BaseRequest2

data class getLearnReportKjInfoRequest(
    var courseCode: String,
    var course_id: String,
    var courseName: String,
    var createDate: String
) : BaseRequest2()
