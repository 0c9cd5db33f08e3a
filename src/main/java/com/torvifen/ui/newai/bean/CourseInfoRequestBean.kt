package com.torvifen.ui.newai.bean

/**
 * Inherits courseName, courseWareCode, revision, majorId and versionId.
 */
class CourseInfoRequestBean: GetExamFilingPeriodListRequest() {
    var isFailure = 0  //  是否刷新学习计划 0 否1是
    var selfStudy  = 0  //  自定义学习计划 0 否1是
    var examPeriod : String?  = ""
}
