package com.torvifen.ui.firstPage.entity

import com.google.gson.annotations.SerializedName

/**
 * 餐次出勤信息
 */
data class GetScheduleQRCodeResult(
    /**
     * 餐次开始日期
     */
    @SerializedName("ClassBeginDate") val classBeginDate: String,
    /**
     * 餐次开始时间
     */
    @SerializedName("ClassBeginTime") val classBeginTime: String,
    /**
     * 餐次结束日期
     */
    val ClassEndDate: String,
    /**
     * 班级名称
     */
    @SerializedName("ClassName") val className: String,
    /**
     * 签到状态
     */
    @SerializedName("IsSign") val isSign: Int,
    /**
     * 餐次名称
     */
    @SerializedName("MealName") val mealName: String,
    /**
     * 餐次id
     */
    @SerializedName("MealGuid") val mealGuid: String,
    /**
     * 教室名称
     */
    @SerializedName("RoomName") val roomName: String,
    /**
     * 老师姓名
     */
    @SerializedName("TeacherName") val teacherName: String,
    /**
     * 请假状态
     */
    @SerializedName("QjStatus") val qjStatus: String,
    /**
     * 范围
     */
    @SerializedName("Range") var range: Int,
    /**
     * 经度
     */
    @SerializedName("Longitude") val longitude: Double,
    /**
     * 纬度
     */
    @SerializedName("Latitude") val latitude: Double,
    /**
     * 签到类型
     */
    @SerializedName("SignInType") var signInType: String,
    @SerializedName("IsGathered") var isGathered: String,
    /**
     * 班级id
     */
    @SerializedName("ClassGuid") var classGuid: String
)
