/*
 * Holds one live class entry, with Gson mapping capitalized JSON keys onto camelCase properties.
 */
package com.torvifen.ui.live.entity

import com.google.gson.annotations.SerializedName
/**
 * imgUrl and liveUrl lack SerializedName, so Gson matches them by property name unless a naming
 * policy is set; week is the only Int.
 */
data class GetLiveListResult(
    @SerializedName("ClassBeginDate") var classBeginDate: String,
    @SerializedName("ClassBeginTime") var classBeginTime: String,
    @SerializedName("ClassEndDate") var classEndDate: String,
    @SerializedName("ClassName") var className: String,
    @SerializedName("ClassTimeSpan") var classTimeSpan: String,
    @SerializedName("LiveState") var liveState: String,
    @SerializedName("LiveType") var liveType: String,
    @SerializedName("TeacherName") var teacherName: String,
    var imgUrl: String,
    var liveUrl: String,
    @SerializedName("Week") var week: Int,
    @SerializedName("ClassTypeName") var classTypeName:String
)
