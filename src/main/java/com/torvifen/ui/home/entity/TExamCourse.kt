/*
 * Holds one exam course record as Gson reads it from JSON. Properties with @SerializedName map to
 * capitalized JSON keys, and the others use their own property names as keys. It implements
 * Serializable, so the nested GetChapter, MoocParam and ShikekParam values must also be
 * Serializable for the whole object to be written.
 */
package com.torvifen.ui.home.entity

import com.google.gson.annotations.SerializedName
import com.edu.hxdd_player.bean.parameters.GetChapter
import java.io.Serializable

/**
 * Every constructor property except isAI is nullable with no default. Dates stay unparsed strings,
 * and learnDuration and learnTime count seconds.
 */
data class TExamCourse(
    @SerializedName("EndDate") var endDate: String?,
    @SerializedName("ExamCourseType") var examCourseType: String?,//	课程类型
    @SerializedName("ExamUrl") var examUrl: String?, //考试链接
    @SerializedName("ImgUrl") var imgUrl: String?,//	课程图片链接
    @SerializedName("ModuleName") var moduleName: String?,
    @SerializedName("StartDate") var startDate: String?,
    @SerializedName("Type") var type: String?,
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
    @SerializedName("StemCode") var stemCode: String?,
    var course_id: String?,
    var studentCourseID: String?,//	考试课程编码
    @SerializedName("Oz_Id") var oz_Id: String?,
    @SerializedName("OpenClassType") var openClassType: String?,	//课堂类型
    @SerializedName("Version") var version: String?,
    @SerializedName("ModleCode") var modleCode: String?,//科目编码
    var jobCode: String?, //	//职业编码
    @SerializedName("PastYearCode") var pastYearCode: String?,
    @SerializedName("ExamCount") var examCount: String?,//考试次数
    @SerializedName("AssignmentDuration") var assignmentDuration: String?,
    @SerializedName("ExamCourseCount") var examCourseCount: Int?,//	累计考次
    @SerializedName("IsAI") var isAI:Int=0//0:不是ai智课程，1:是ai智课程

): Serializable {
    // Declared in the body, so equals, hashCode, toString, copy and the component functions leave
    // it out.
    var ZKResourceGuid: String? = ""//专科课程编号

}
