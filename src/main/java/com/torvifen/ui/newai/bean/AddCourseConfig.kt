package com.torvifen.ui.newai.bean

/**
 * One entry per course and textbook revision; provinceId is the only non-null field.
 */
class AddCourseConfig {
    var studyEndTime : String? = ""//学习结束时间，目标时间 (选择的考试时间)
    var examDate : String? = ""//考试计划
    var provinceId : String = ""//目标省份ID
    var courseId : Int? = 0//选择的课程Id
    var courseWareCode : String? = ""//选择的课程云课件码
    var courseName : String? = ""//课程名称
    var revision : String? = ""//教材版本
}
