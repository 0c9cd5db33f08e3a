package com.torvifen.ui.live.entity

/**
 * Every field is non-null, and dates, counts and flags such as BeginDate, ExamCount and IsDelete
 * are Strings, so callers parse them.
 */
data class getAssignmentCodeListResult(
        /**课件组ID*/
        var AssignmentGuid: String,
        var MealGuid: String,
        var ClassTypeID: String,
        var ClassOzId: String,
        var AssignmentCodeType: String,
        /**套餐码*/
        var AssignmentCode: String,
        /**课件时长*/
        var AssignmentDuration: Int,
        /**开始生效时间*/
        var BeginDate: String,
        /**结束生效时间*/
        var EndDate: String,
        var ExamCount: String,
        var IsDelete: String,
        /**本数据加入时间*/
        var CreateDate: String,
        /**课件组名称*/
        var AssignmentName: String,
        var IsDisable: String,
        var ExamDate: String
)
