/*
 * Holds one course's data, read from JSON with Gson key mapping and passed around as a
 * Serializable object, and builds a display name from the course name and its alias.
 */
package com.torvifen.ui.home.entity

import com.google.gson.annotations.SerializedName
import android.text.TextUtils
import java.io.Serializable

/**
 * Properties marked with SerializedName read capitalized JSON keys such as StemCode; the others
 * use their property names as the key.
 */
data class TCourseInfoApp(
    var studentCourseID: String?,
    var revision: String?,
    var CatalogTitle: String?,
    var isHisVersion: String?,
    @SerializedName("StemCode") var stemCode: String?,
    var courseName: String?,
    var course_id: String?,
    var coursecode: String?,
    var imageURL: String?,
    var majorName: String?,
    var major_id: Int?,
    var oz_id: String?,
    var t_ExamCourseList: List<TExamCourse>?,
    var version: String?,
    var mark1: String?,
    var courseType_id: String?,
    var Term: Int?,
    @SerializedName("ModleCode") var modleCode: String?,
    var jobCode: String?,
    @SerializedName("PastYearCode") var pastYearCode: String?,
    @SerializedName("OpenClassType") var openClassType: String?,
    @SerializedName("CourseStatus") var courseStatus: Int,

    var ZKResourceGuid: String?,
    var AliasName: String?,//课程名称的别名

) : Serializable {
    /**
     * The value is worked out again on each read and is not stored.
     */
    val courseNameShow: String get() {

        // TextUtils.isEmpty counts null and "" as empty; for example, courseName "Math" with
        // AliasName "A" gives "Math(A)", and a null courseName shows as "null".
        return if (!TextUtils.isEmpty(AliasName)){
            "$courseName($AliasName)"
        }else{
            "$courseName"
        }
    }
}
