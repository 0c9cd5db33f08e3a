package com.torvifen.ui.edu_admin.net.entity

/**
 * Equality compares CourseList element-wise, ignoring each Course's choose flag.
 */
data class Examination(
    val CourseList: List<Course>,
    val ExaminationDate: String
)
