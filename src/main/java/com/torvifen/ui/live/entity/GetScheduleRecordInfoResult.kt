package com.torvifen.ui.live.entity

/**
 * Every field is non-null and the begin and end dates stay as plain strings, so no date parsing
 * happens here.
 */
data class GetScheduleRecordInfoResult(
    val AuditState: Int,
    val ClassBeginDate: String,
    val ClassEndDate: String,
    val ClassGuid: String,
    val ClassName: String,
    val QjStatus: String,
    val Remarks: String,
    val ScheduleClassName: String
)
