package com.torvifen.ui.firstPage.entity

/**
 * 餐次出勤信息
 */
data class GetScheduleQRCodeResult(
    /**
     * 餐次开始日期
     */
    val ClassBeginDate: String,
    /**
     * 餐次开始时间
     */
    val ClassBeginTime: String,
    /**
     * 餐次结束日期
     */
    val ClassEndDate: String,
    /**
     * 班级名称
     */
    val ClassName: String,
    /**
     * 签到状态
     */
    val IsSign: Int,
    /**
     * 餐次名称
     */
    val MealName: String,
    /**
     * 餐次id
     */
    val MealGuid: String,
    /**
     * 教室名称
     */
    val RoomName: String,
    /**
     * 老师姓名
     */
    val TeacherName: String,
    /**
     * 请假状态
     */
    val QjStatus: String,
    /**
     * 范围
     */
    var Range: Int,
    /**
     * 经度
     */
    val Longitude: Double,
    /**
     * 纬度
     */
    val Latitude: Double,
    /**
     * 签到类型
     */
    var SignInType: String,
    var IsGathered: String,
    /**
     * 班级id
     */
    var ClassGuid: String
)
