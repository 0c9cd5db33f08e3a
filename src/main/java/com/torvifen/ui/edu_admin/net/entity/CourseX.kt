/*
 * Gson-mapped course with an id, a name and int exam, pass, lock and unit values, plus a local
 * selection flag.
 */
package com.torvifen.ui.edu_admin.net.entity

import com.google.gson.annotations.SerializedName
data class CourseX(
    var CourseId: Int,
    @SerializedName("CourseName") var courseName: String,
    @SerializedName("IsExam") var isExam: Int,
    @SerializedName("IsPass") var isPass: Int,
    @SerializedName("IsLock") var isLock: Int,
    @SerializedName("ExamUnit") var examUnit: Int
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var choose: Boolean=false
}
