package com.torvifen.ui.edu_admin.net.entity

data class GetExamCourseResult(
    val CourseList: List<CourseX>,
    val ExamTimeStr:String,
    val ExamUnit: Int,
    val ExamUnitStr: String,
    val ExamState: Int
){
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; copies start false.
     */
    var recyclerVisiable = false
}
