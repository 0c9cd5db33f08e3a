package com.torvifen.ui.newai.subpage

import com.torvifen.common.base.BaseRequest2

/**
 * Extends BaseRequest2 rather than NewBaseRequest; string fields default empty, while isPZ and
 * courseId default to 0.
 */
class DailyCourseRequest : BaseRequest2() {

    var dailyResourceCode: String = ""
    var coursename: String = ""
    var catalogId:String = ""
    var userType:String = ""
    var examDate:String = ""
    var isPZ:Int = 0
    var courseId:Int=0

}
