/*
 * Describes one assignment code record returned by the server and decoded with Gson; each property
 * is bound to a PascalCase JSON key through its SerializedName annotation.
 */
package com.torvifen.ui.live.entity

import com.google.gson.annotations.SerializedName
/**
 * Every value except assignmentDuration is kept as a string, so dates such as beginDate and flags
 * such as isDelete must be parsed by the caller; properties are var and can change after decoding.
 */
data class getAssignmentCodeListResult(
        /**课件组ID*/
        @SerializedName("AssignmentGuid") var assignmentGuid: String,
        @SerializedName("MealGuid") var mealGuid: String,
        @SerializedName("ClassTypeID") var classTypeID: String,
        @SerializedName("ClassOzId") var classOzId: String,
        @SerializedName("AssignmentCodeType") var assignmentCodeType: String,
        /**套餐码*/
        @SerializedName("AssignmentCode") var assignmentCode: String,
        /**课件时长*/
        @SerializedName("AssignmentDuration") var assignmentDuration: Int,
        /**开始生效时间*/
        @SerializedName("BeginDate") var beginDate: String,
        /**结束生效时间*/
        @SerializedName("EndDate") var endDate: String,
        @SerializedName("ExamCount") var examCount: String,
        @SerializedName("IsDelete") var isDelete: String,
        /**本数据加入时间*/
        @SerializedName("CreateDate") var createDate: String,
        /**课件组名称*/
        @SerializedName("AssignmentName") var assignmentName: String,
        @SerializedName("IsDisable") var isDisable: String,
        @SerializedName("ExamDate") var examDate: String
)
