package com.torvifen.ui.newai.bean

import java.io.Serializable

/**
 * 课程列表数据
 */
class PlanCourseBean(
    val netCourseId: Int?,
    val courseId: Int?,
    var courseCode: String?,
    val courseName: String?,
    val courseTypeName: String?,
    val coursePoint: String?,
    val courseStudyTypeName: String?,
    val openState: Int?,
    val gradeScore: String?,
    val isPlan: Int?,   //是否设置计划0，是1，否
    val haveScore: Int?,
    val revisionList: List<RevisionList>?,
    var checked: Boolean = false
) : Serializable
