package com.torvifen.ui.home.entity

import android.text.TextUtils
import java.io.Serializable

/**
 * Java serialization fails unless every field value, including each exam course, is serializable
 * too.
 */
data class TCourseInfoApp(
    var studentCourseID: String?,
    var revision: String?,
    var CatalogTitle: String?,
    var isHisVersion: String?,
    var StemCode: String?,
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
    var ModleCode: String?,
    var jobCode: String?,
    var PastYearCode: String?,
    var OpenClassType: String?,
    var CourseStatus: Int,

    var ZKResourceGuid: String?,
    var AliasName: String?,//课程名称的别名

) : Serializable {
    fun getCourseNameShow():String{

        // Null or empty alias shows the bare name; a null courseName prints as "null". "Math" with
        // alias "A" gives "Math(A)".
        return if (!TextUtils.isEmpty(AliasName)){
            "$courseName($AliasName)"
        }else{
            "$courseName"
        }
    }
}
