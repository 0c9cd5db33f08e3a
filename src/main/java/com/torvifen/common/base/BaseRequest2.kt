/*
 * Adds version, major, type and AI-courseware fields, each read from DataBeanUtils when the
 * request is constructed.
 */
package com.torvifen.common.base

import com.torvifen.utils.DataBeanUtils

open class BaseRequest2:BaseRequest() {
    var version_id:String=DataBeanUtils.getMajorData().version_Id.toString()
    var major_id:String = DataBeanUtils.getMajorData().major_Id.toString()
    var type:String = DataBeanUtils.getMajorData().type.toString()
    /**
     * If getAiSetResult returns null, the safe call makes this the string "null".
     */
    var isOpenAICourseware: String = DataBeanUtils.getAiSetResult()?.isOpenAICourseware.toString()
}
