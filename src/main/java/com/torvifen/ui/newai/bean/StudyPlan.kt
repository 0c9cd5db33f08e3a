/*
 * Holds one user's study plan for a course revision and exam date, typed as a NewBaseRequest.
 */
package com.torvifen.ui.newai.bean

/**
 * As a data class, its equals, hashCode and copy use only these constructor properties, not state
 * inherited from NewBaseRequest. The var fields (weekly study days, duration, points, begin and
 * end times, state) can be edited in place.
 */
data class StudyPlan(
    val id: Long, //计划主键ID
    val userId: String,//用户ID
    val isFirstExam: Int, //是否首考
    var weekStudyDate: String,                                                                                                 //每周学习时间圈
    val studyDays: Int, //预计每天学习天数
    val studyTimePeriod: String, //预计时段
    var studyDuration: Int, //每天学习时长(单位分钟)

    val studyModel: Int,    //		学习模式：1代表轻度模式、2标准模式、3冲刺模式

    var studyPoint: Int,   //每天学习知识点

    var studyBeginTime: String?, //学习开始时间
    var studyEndTime: String?, //学习结束时间

    val courseId: Long,
    val revision: String, //课件版本
    val examDate: String, //考试日期
    val createTime: String?, //创建时间

    val courseName: String,
    /**
     * 是否修改过，0：默认未修改课件，1：修改过
     */
    var state: Int,

    val provinceId: Int,
    val courseWareCode: String,
    val ozId: Int,
    val isRegister: Int
) : NewBaseRequest()
