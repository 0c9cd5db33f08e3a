/*
 * Holds one schedule record from the server. Gson fills it by matching the PascalCase JSON keys
 * named in each SerializedName annotation onto the camelCase properties.
 */
package com.torvifen.ui.live.entity

import com.google.gson.annotations.SerializedName
/**
 * AuditState arrives as an Int, while QjStatus and both class dates stay as unparsed strings.
 */
data class GetScheduleRecordInfoResult(
    @SerializedName("AuditState") val auditState: Int,
    @SerializedName("ClassBeginDate") val classBeginDate: String,
    @SerializedName("ClassEndDate") val classEndDate: String,
    @SerializedName("ClassGuid") val classGuid: String,
    @SerializedName("ClassName") val className: String,
    @SerializedName("QjStatus") val qjStatus: String,
    @SerializedName("Remarks") val remarks: String,
    @SerializedName("ScheduleClassName") val scheduleClassName: String
)
