package com.torvifen.ui.home.entity

/**
 * 学习报告考试信息
 */
data class TLearnReportExamInfoApp(
    //考试名称
    val examName: String,
    //成绩
    val score: String,
    val state: Int
)
