package com.torvifen.ui.home.entity

/**
 * studentCourseID shares its name with the field getTeachingMaterialsListRequest sends.
 */
data class getLearnReportKjInfoResult(
    var chaptersCompletedNumber: Int,
    var courseName: String,
    var studentCourseID: String,
    var generalChapter: Int,
    var revision: String,
    var StartDate: String,
    var EndDate: String,
    var studiesNumber: Int,
    var t_LearnReportKjInfo_app: List<TLearnReportKjInfoApp>
)
