/*
 * Request carrying study plan settings on top of BaseRequest; every field starts at 0 or an empty
 * string until the caller sets it.
 */
package com.torvifen.ui.newai.popup.bean

import com.torvifen.common.base.BaseRequest

class AddBaseConfigRequest : BaseRequest() {
    /**
     * 是否首次考试
     */
    var isFirstExam  = 0
    /**
     * 每周学习日期
     */
    var weekStudyDate: String = ""
    /**
     * 学习时段
     */
    var studyTimePeriod:String = ""
    /**
     * 每天学习时长
     */
    var studyDuration:Int = 0
    /**
     * 学习整体时长
     */
    var studyDays= 0
    /**
     * 学习模式
     */
    var studyModel = 0
}
