package com.torvifen.ui.home.entity

import com.edu.hxdd_player.bean.parameters.GetChapter
import java.io.Serializable

/**
 * Serializable only works if every non-null field is too, so GetChapter, MoocParam and ShikekParam
 * must be Serializable or writing throws NotSerializableException.
 */
data class TExamCourse(
    var EndDate: String?,
    var ExamCourseType: String?,//	课程类型
    var ExamUrl: String?, //考试链接
    var ImgUrl: String?,//	课程图片链接
    var ModuleName: String?,
    var StartDate: String?,
    var Type: String?,
    var coursewareType: String?,//课件类型
    var examTimes: String?,//	剩余考次
    var learnDuration: Int?,//	累计学习时长（秒）
    var learnTime: Int?,//	今天学习时长（秒）

    var showLanguageButton: Boolean?,//	是否显示双语按钮
    var cws_param: GetChapter?,
    var mooc_param: MoocParam?,
    var shikek_param: ShikekParam?,
    var courseName: String?,//	课程名称
    var coursecode: String?,
    var StemCode: String?,
    var course_id: String?,
    var studentCourseID: String?,//	考试课程编码
    var Oz_Id: String?,
    var OpenClassType: String?,	//课堂类型
    var Version: String?,
    var ModleCode: String?,//科目编码
    var jobCode: String?, //	//职业编码
    var PastYearCode: String?,
    var ExamCount: String?,//考试次数
    var AssignmentDuration: String?,
    var ExamCourseCount: Int?,//	累计考次
    var IsAI:Int=0//0:不是ai智课程，1:是ai智课程

): Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and copy() resets it
     * to "".
     */
    var ZKResourceGuid: String? = ""//专科课程编号

}
