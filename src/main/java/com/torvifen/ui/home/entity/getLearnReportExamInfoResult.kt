/*
 * Exam report result holding exercise and test-paper counts plus a list of per-exam entries.
 */
package com.torvifen.ui.home.entity

data class getLearnReportExamInfoResult (
    val exercisesNumber: Int,
    val t_LearnReportExamInfo_app: List<TLearnReportExamInfoApp>,
    val testPaperCompletedNumber: Int,
    val testPaperNumber: Int
)
