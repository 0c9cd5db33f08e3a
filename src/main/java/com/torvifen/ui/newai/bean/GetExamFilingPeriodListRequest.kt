/*
 * Adds course name, courseware code and revision to the base request.
 */
package com.torvifen.ui.newai.bean

/*
 * 考试计划请求类
 */
open class GetExamFilingPeriodListRequest: NewBaseRequest() {
    var courseName : String? =""
    var courseWareCode :String? = ""
    var revision :String? =""
}
