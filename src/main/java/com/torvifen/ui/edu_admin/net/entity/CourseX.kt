package com.torvifen.ui.edu_admin.net.entity

data class CourseX(
    var CourseId: Int,
    var CourseName: String,
    var IsExam: Int,
    var IsPass: Int,
    var IsLock: Int,
    var ExamUnit: Int
) {
    /**
     * Outside the constructor, so equals, hashCode and copy ignore the selection.
     */
    var choose: Boolean=false
}
