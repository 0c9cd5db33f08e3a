/*
 * Request for an exam URL that carries course type, module, version, exam count and assignment
 * duration as strings, and extends BaseRequest2.
 */
package com.torvifen.ui.study.net.entity

import com.torvifen.common.base.BaseRequest2

data class GetExamUrlRequest(
    val ExamCourseType: String,
    val ModuleCode: String,
    val Oz_Id: String,
    val Version: String,
    val ExamCount: String,
    val  AssignmentDuration:String
) : BaseRequest2()
