/*
 * Gson writes course-detail JSON keys into nullable strings that start empty, so any key the
 * response omits still reads as an empty string.
 */
package com.torvifen.ui.home.entity

import com.google.gson.annotations.SerializedName
class GetCourseDetailsBean {
    /**
     * No SerializedName here, so Gson matches this flag only by its field name; it defaults to
     * false.
     */
    var showLanguageButton : Boolean = false

    @SerializedName("ModuleName") var moduleName: String? = ""
    @SerializedName("ImgUrl") var imgUrl: String? = "" // 课程图片

    /**
     * The key is spelled ModleCode and must match the JSON exactly.
     */
    @SerializedName("ModleCode") var modleCode: String? = ""
    @SerializedName("CourseCode") var courseCode: String? = ""
    @SerializedName("CourseName") var courseName: String? = "" //课程名称
    @SerializedName("Revision") var revision: String? = ""
    @SerializedName("ExamCourseType") var examCourseType: String? = ""
    @SerializedName("Type") var type: String? = ""
    @SerializedName("ExamUrl") var examUrl: String? = ""
    @SerializedName("StartDate") var startDate: String? = ""
    @SerializedName("EndDate") var endDate: String? = ""
    @SerializedName("Version") var version: String? = ""
}
