package com.torvifen.ui.home.entity

import android.text.TextUtils

data class GetQuestionBankResult(
    val CourseCode: String,
    val CourseId: Int,
    val CourseName: String,
    val ExamUrl: String,
    val ImageURL: String,
    val MajorId: Int,
    val MajorName: String,
    val Revision: String,
    val Version: String,
    val CourseTypeId: String,
    val AliasName: String
) {
//    显示名称=课程名称+别名
    fun getCourseNameShow(): String {
        // An empty alias shows the plain name, e.g. "Math"; alias "A" gives "Math(A)".
        return if (TextUtils.isEmpty(AliasName)) {
            CourseName
        } else {
            "$CourseName($AliasName)"
        }
    }
}
