package com.torvifen.ui.edu_admin.net.entity

/**
 * All fields are read-only and non-null; data-class equality compares every one.
 */
data class GetStudentPaperResult (
    val BkSchool: String,
    val IsUpload: Int,
    val educationName: String,
    val majorName: String,
    val version_id: Int
)
