/*
 * Holds one course record whose capitalized JSON keys, such as StemCode and OpenClassType, map to
 * camelCase properties through Gson's @SerializedName. The per-player parameter objects travel
 * inside it. Because it implements Serializable, every nested type must also be serializable at
 * runtime.
 */
package com.torvifen.ui.home.entity

import com.google.gson.annotations.SerializedName
import android.text.TextUtils
import com.edu.hxdd_player.bean.parameters.GetChapter
import java.io.Serializable

data class TNowadaysApp(
    var studentCourseID: String?,
    var revision: String?,
    var CatalogTitle: String?,
    var courseName: String?,
    var imgUrl: String?,
    var learnDuration: Int,
    var learnTime: Int,
    var mark1: String,
    @SerializedName("StemCode") var stemCode: String?,
    var cws_param: GetChapter?,
    var mooc_param: MoocParam?,
    var shikek_param: ShikekParam?,
    @SerializedName("StartDate") var startDate: String,
    @SerializedName("EndDate") var endDate: String,
    var courseCodeN: String,
    @SerializedName("OpenClassType") var openClassType: String,
    @SerializedName("Oz_Id") var oz_Id: String,
    @SerializedName("IsAI") var isAI: Int,
    var isHisVersion: String?,
    var AliasName: String
): Serializable {

    // Course name with the alias appended in parentheses when an alias is set
    val courseNameShow: String
        get() = if (!TextUtils.isEmpty(AliasName)) {
            // For example, courseName "Math" and AliasName "Lab" give "Math(Lab)". A null
            // courseName becomes the text "null" in both branches.
            courseName+"("+AliasName+")"
        } else courseName.toString()

}
