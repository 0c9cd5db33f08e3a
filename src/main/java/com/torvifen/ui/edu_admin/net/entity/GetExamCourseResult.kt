/*
 * Gson-mapped exam course response with capitalized JSON keys.
 */
package com.torvifen.ui.edu_admin.net.entity

import com.google.gson.annotations.SerializedName
data class GetExamCourseResult(
    @SerializedName("CourseList") val courseList: List<CourseX>,
    @SerializedName("ExamTimeStr") val examTimeStr:String,
    @SerializedName("ExamUnit") val examUnit: Int,
    @SerializedName("ExamUnitStr") val examUnitStr: String,
    @SerializedName("ExamState") val examState: Int
){
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; starts false.
     */
    var recyclerVisiable = false
}
