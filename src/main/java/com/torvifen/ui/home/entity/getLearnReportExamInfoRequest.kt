/*
 * Request that sends a course code and exam type and extends BaseRequest2.
 */
package com.torvifen.ui.home.entity

import com.torvifen.common.base.BaseRequest2

data class getLearnReportExamInfoRequest(
    val courseCode : String,
    val examType: String

): BaseRequest2()
