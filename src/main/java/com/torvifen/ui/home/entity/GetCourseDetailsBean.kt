package com.torvifen.ui.home.entity

/**
 * Text fields start as empty strings and become null only when assigned null.
 */
class GetCourseDetailsBean {
    var showLanguageButton : Boolean = false

    var ModuleName: String? = ""
    var ImgUrl: String? = "" // 课程图片

    var ModleCode: String? = ""
    var CourseCode: String? = ""
    var CourseName: String? = "" //课程名称
    var Revision: String? = ""
    var ExamCourseType: String? = ""
    var Type: String? = ""
    var ExamUrl: String? = ""
    var StartDate: String? = ""
    var EndDate: String? = ""
    var Version: String? = ""
}
