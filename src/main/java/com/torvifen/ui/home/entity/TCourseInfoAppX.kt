package com.torvifen.ui.home.entity

import android.os.Parcelable
import android.text.TextUtils
import kotlinx.parcelize.Parcelize

/**
 * 学习报告中一门课程：type 1 课件学习，其他为考试
 */
@Parcelize
data class TCourseInfoAppX(
    var type: String,
    var courseName: String,
    var AliasName: String?,
    var courseCode: String,
    var course_id: String,
    var examType: String,
    var revision: String?,
    var generalChapter: Int,
    var chaptersCompletedNumber: Int,
    var studiesNumber: Int,
    var testPaperNumber: Int,
    var testPaperCompletedNumber: Int,
    var exercisesNumber: Int
) : Parcelable {
    val courseNameShow: String
        get() = if (!TextUtils.isEmpty(AliasName)) "$courseName($AliasName)" else courseName
}
