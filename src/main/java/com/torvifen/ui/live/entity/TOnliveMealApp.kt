package com.torvifen.ui.live.entity

import java.io.Serializable

/**
 * Serializable, so any added property must also be serializable; TeacherName and the class-type
 * fields stay mutable.
 */
data class TOnliveMealApp(
    val ClassNum: String,
    val LiveType: String,
    val MealApplyTypeName: String,
    val MealBeginDate: String,
    val MealBeginTime: String,
    val MealGuid: String?,
    val MealName: String,
    val UndoneClassNum: Int,
    val Week: Int,

    val imgUrl: String,
    val liveUrl: String,
    val roomNumber: String,
    var TeacherName: String,

    var ClassTypeName: String?,
    var ClassTypeID: String?,
):Serializable
