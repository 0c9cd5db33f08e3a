/*
 * Holds a course name with total and today's study seconds.
 */
package com.torvifen.ui.home.entity

data class TKjxxCourseApp(
    var courseName:String, //	课程名称
    var learnDuration:Int,//	累计学习时长（秒）
    var learnTime:Int,	//今天学习时长（秒）
)
