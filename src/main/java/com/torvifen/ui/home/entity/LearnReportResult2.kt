/*
 * Holds a learn report's Int version flag, remarks and list of course modules.
 */
package com.torvifen.ui.home.entity

data class LearnReportResult2(
    var isHisVersion: Int,
    //    "remarks": "备注",
    var remarks: String,
    //    "t_CourseList_app": []
    var t_CourseList_app: List<TCourseApp>,
)
