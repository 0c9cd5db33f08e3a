package com.torvifen.ui.changeOrderMajor.entity

/**
 * Describe:变更详情页-原专业 新专业
 */
data class TStopStudyByZzyAndZcpMajorInfoApp(
    @com.google.gson.annotations.SerializedName("BkSchool") val bkSchool: String,
    val majorName: String,
    val title: String
)
