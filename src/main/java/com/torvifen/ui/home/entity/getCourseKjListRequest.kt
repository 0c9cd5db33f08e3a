package com.torvifen.ui.home.entity

import com.torvifen.common.base.BaseRequest2

/**
 * 获取课件列表
 */
data class getCourseKjListRequest(
    val course_id : String,
    var courseName: String,
    var courseCode: String

): BaseRequest2()
