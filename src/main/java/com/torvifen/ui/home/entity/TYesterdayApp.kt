/*
 * Holds one course study record read from JSON by Gson, with learning duration and time counts,
 * course and class identifiers, a start and end date, and three optional nested parameter objects.
 */
package com.torvifen.ui.home.entity

import com.google.gson.annotations.SerializedName
import com.edu.hxdd_player.bean.parameters.GetChapter
import java.io.Serializable

/**
 * Gson matches JSON keys to property names, except that StemCode, StartDate and EndDate map
 * through SerializedName; Java serialization needs every non-null nested parameter object to be
 * serializable too.
 */
data class TYesterdayApp (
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
    var OpenClassType: String,
    var Oz_Id: String
) : Serializable
