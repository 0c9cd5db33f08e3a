/*
 * Adds an AI courseware flag, read from settings at construction ("null" text if unset), and
 * netCourseId.
 */
package com.torvifen.ui.newai.bean

import com.torvifen.utils.DataBeanUtils

/*
今日课程请求类
 */
class GetCourseInfoRequest: NewBaseRequest() {
    var    isOpenAICourseware :String? = "${DataBeanUtils.getAiSetResult()?.isOpenAICourseware}"
    var   netCourseId :String? =""
}
