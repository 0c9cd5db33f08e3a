package com.torvifen.ui.live.entity

/**
 * Every property is mutable, so changing one alters hashCode and breaks hashed lookups.
 */
data class GetLiveListResult(
    var ClassBeginDate: String,
    var ClassBeginTime: String,
    var ClassEndDate: String,
    var ClassName: String,
    var ClassTimeSpan: String,
    var LiveState: String,
    var LiveType: String,
    var TeacherName: String,
    var imgUrl: String,
    var liveUrl: String,
    var Week: Int,
    var ClassTypeName:String
)
