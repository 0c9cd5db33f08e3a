package com.torvifen.ui.newai.subpage

import com.torvifen.ui.newai.bean.NewBaseRequest
import com.torvifen.utils.DataBeanUtils

class GetExamUrlRequest:NewBaseRequest() {
    var examCourseType:String = ""
    var ModuleCode:String = ""
    var ExamCount:String = ""
    var AssignmentDuration:String = ""
    /**
     * Filled from the major data at construction; NewExamVideoActivity sets only examCourseType
     * and ModuleCode, leaving the other fields empty.
     */
    var version:String = DataBeanUtils.getMajorData().version_Id.toString()
}
