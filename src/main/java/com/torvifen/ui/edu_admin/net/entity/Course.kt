package com.torvifen.ui.edu_admin.net.entity

data class Course(
    val CourseName: String,
    val ExaminationTime: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var choose: Boolean=false
}
