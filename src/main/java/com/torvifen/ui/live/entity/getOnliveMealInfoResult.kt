/*
 * Holds one record of live class details parsed from JSON by Gson. Each @SerializedName maps a
 * capitalized JSON key onto a camelCase property, while imgUrl and liveUrl have no annotation and
 * so are matched under their own names.
 */
package com.torvifen.ui.live.entity

import com.google.gson.annotations.SerializedName
/**
 * Flags such as IsEvaluate, IsSupPlayback and IsClassFile arrive as strings, so callers compare
 * text. Only isClickMyAssignment is a Boolean and week an Int. liveUrl is the one nullable field,
 * and the var properties can be reassigned after parsing.
 */
data class getOnliveMealInfoResult(
    @SerializedName("ClassBeginDate") val classBeginDate: String,
    @SerializedName("ClassBeginTime") val classBeginTime: String,
    @SerializedName("ClassEndDate") val classEndDate: String,
    @SerializedName("ClassName") val className: String,
    @SerializedName("ClassTimeSpan") val classTimeSpan: String,
    @SerializedName("LiveState") val liveState: String,
    @SerializedName("LiveType") val liveType: String,
    @SerializedName("TeacherName") val teacherName: String,
    @SerializedName("Week") val week: Int,
    val imgUrl: String,
    val liveUrl: String?,
    @SerializedName("IsEvaluate") var isEvaluate: String,
    @SerializedName("ClassGuid") var classGuid: String,
    @SerializedName("MealGuid") var mealGuid: String,
    @SerializedName("EnrollId") var enrollId: String,
    @SerializedName("RoomAddr") var roomAddr: String,
    @SerializedName("RoomName") var roomName: String,
    @SerializedName("IsSupPlayback") var isSupPlayback: String,
    @SerializedName("IsClassFile") var isClassFile: String,

    @SerializedName("ClassTypeName") var classTypeName: String,
    @SerializedName("ClassTypeID") var classTypeID: String,
    @SerializedName("AssignmentCode") var assignmentCode: String,
    @SerializedName("IsClickMyAssignment") var isClickMyAssignment: Boolean,
    @SerializedName("ExamUrl") var examUrl: String,
    @SerializedName("BrushQuestionsUrl") var brushQuestionsUrl: String,
)
