/*
 * Holds a course's chapter counts, study count, date range and TLearnReportKjInfoApp list, with
 * @SerializedName mapping the dates to capitalized StartDate and EndDate keys.
 */
package com.torvifen.ui.home.entity

import com.google.gson.annotations.SerializedName
data class getLearnReportKjInfoResult(
    var chaptersCompletedNumber: Int,
    var courseName: String,
    var studentCourseID: String,
    var generalChapter: Int,
    var revision: String,
    @SerializedName("StartDate") var startDate: String,
    @SerializedName("EndDate") var endDate: String,
    var studiesNumber: Int,
    var t_LearnReportKjInfo_app: List<TLearnReportKjInfoApp>
)
