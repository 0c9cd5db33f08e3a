/*
 * Holds a question-bank course entry that Gson fills, plus a derived display name. Only five
 * fields use SerializedName; the rest keep capitalized names that match the JSON keys.
 */
package com.torvifen.ui.home.entity

import com.google.gson.annotations.SerializedName
import android.text.TextUtils

data class GetQuestionBankResult(
    val CourseCode: String,
    val CourseId: Int,
    @SerializedName("CourseName") val courseName: String,
    @SerializedName("ExamUrl") val examUrl: String,
    @SerializedName("ImageURL") val imageURL: String,
    val MajorId: Int,
    val MajorName: String,
    val Revision: String,
    val Version: String,
    @SerializedName("CourseTypeId") val courseTypeId: String,
    val AliasName: String
) {
//    显示名称=课程名称+别名
    val courseNameShow: String get() {
        // TextUtils.isEmpty treats null and "" alike, so an empty alias gives the bare name;
        // courseName "A" with AliasName "B" gives "A(B)".
        return if (TextUtils.isEmpty(AliasName)) {
            courseName
        } else {
            "$courseName($AliasName)"
        }
    }
}
