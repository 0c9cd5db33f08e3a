package com.torvifen.ui.newai.bean

import java.io.Serializable

class GetCourseInfoBean(
    val contentId: Int,
    val contentType: String, //内容类型 : 1: 高分教材  2: 考试真题 3： 考试计划 4 章节练习 5: 强化练习 6 AI讲座  7 直播课 8 考点专题  9 压题卷  20 考前培训班  29 作业 40今日课程
    val isAI: Int,
    val contentImg: String,
    val contentImg2: String,
    val reminder  : Int, //1 提醒 0 不提醒
    val sort : Int,
    val enable : Int,  //0 锁定 1 解锁


    val coursewareCode: String,  //课件云课件码
    val courseId: Int,
    val examCourseCount: Int,  //  考试计划课程数量
    val isCenter: Int,        //0 不加入中心  1  加入中心  是否加入服务中心，如果加入，是作为公共内容展示，课程随机，非加入中心阅读课件，为特定课程
): Serializable
