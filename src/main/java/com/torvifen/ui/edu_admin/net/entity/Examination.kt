package com.torvifen.ui.edu_admin.net.entity

import com.google.gson.annotations.SerializedName
/**
 * Equality compares courseList element-wise, ignoring each Course's choose flag.
 */
data class Examination(
    @SerializedName("CourseList") val courseList: List<Course>,
    @SerializedName("ExaminationDate") val examinationDate: String
)
