package com.torvifen.ui.live.entity

/**
 * liveUrl is the only nullable field, so a missing stream link must be handled. The var fields can
 * be reassigned after construction; the val ones cannot.
 */
data class getOnliveMealInfoResult(
    val ClassBeginDate: String,
    val ClassBeginTime: String,
    val ClassEndDate: String,
    val ClassName: String,
    val ClassTimeSpan: String,
    val LiveState: String,
    val LiveType: String,
    val TeacherName: String,
    val Week: Int,
    val imgUrl: String,
    val liveUrl: String?,
    var IsEvaluate: String,
    var ClassGuid: String,
    var MealGuid: String,
    var EnrollId: String,
    var RoomAddr: String,
    var RoomName: String,
    var IsSupPlayback: String,
    var IsClassFile: String,

    var ClassTypeName: String,
    var ClassTypeID: String,
    var AssignmentCode: String,
    var IsClickMyAssignment: Boolean,
    var ExamUrl: String,
    var BrushQuestionsUrl: String,
)
