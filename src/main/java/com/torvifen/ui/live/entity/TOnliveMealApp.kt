/*
 * Holds one live meal record that Gson fills from JSON, matching each annotated field to its
 * capitalized key; imgUrl, liveUrl and roomNumber have no annotation, so they match keys spelled
 * exactly as the field names. Serializable lets whole instances be written with Java
 * serialization.
 */
package com.torvifen.ui.live.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only mealGuid, classTypeName and classTypeID are nullable, and only teacherName and the two
 * class type fields can be reassigned after parsing.
 */
data class TOnliveMealApp(
    @SerializedName("ClassNum") val classNum: String,
    @SerializedName("LiveType") val liveType: String,
    @SerializedName("MealApplyTypeName") val mealApplyTypeName: String,
    @SerializedName("MealBeginDate") val mealBeginDate: String,
    @SerializedName("MealBeginTime") val mealBeginTime: String,
    @SerializedName("MealGuid") val mealGuid: String?,
    @SerializedName("MealName") val mealName: String,
    @SerializedName("UndoneClassNum") val undoneClassNum: Int,
    @SerializedName("Week") val week: Int,

    val imgUrl: String,
    val liveUrl: String,
    val roomNumber: String,
    @SerializedName("TeacherName") var teacherName: String,

    @SerializedName("ClassTypeName") var classTypeName: String?,
    @SerializedName("ClassTypeID") var classTypeID: String?,
):Serializable
