package com.torvifen.ui.newai.subpage

import com.torvifen.ui.newai.bean.NewBaseRequest
import com.torvifen.utils.DataBeanUtils

class CourseInfoDetailsRequestBean : NewBaseRequest() {
    var netCourseId:String = ""
    var contentId:String = ""
    var coursewareCode:String = ""
    /**
     * Read once at construction; if getAiSetResult returns null, the safe call yields null and
     * toString stores the text "null".
     */
    var isOpenAICourseware:String  = DataBeanUtils.getAiSetResult()?.isOpenAICourseware.toString()
}
