/*
 * Gson-mapped course name and exam time, with a local selection flag.
 */
package com.torvifen.ui.edu_admin.net.entity

import com.google.gson.annotations.SerializedName
data class Course(
    @SerializedName("CourseName") val courseName: String,
    @SerializedName("ExaminationTime") val examinationTime: String
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var choose: Boolean=false
}
