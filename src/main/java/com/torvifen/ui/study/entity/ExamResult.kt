/*
 * One exam entry from getExamCourseList; every field, dates included, is a String.
 */
package com.torvifen.ui.study.entity

data class ExamResult(
    var ButtonName:String,
    var EndDate: String,
    var ExamUrl: String,
    var StartDate: String,
    var Type: String,
    var examTimes: String
)
