package com.torvifen.ui.changeOrderMajor.entity

/**
 * Describe:变更详情页-原专业 新专业
 */
data class TStopStudyByZzyAndZcpMajorInfoApp(
    val BkSchool: String,
    val majorName: String,
    val title: String
)
